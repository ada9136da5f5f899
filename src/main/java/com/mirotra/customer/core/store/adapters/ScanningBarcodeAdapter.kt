/*
 * RecyclerView adapter that lists scanned order items, each row showing an image or the name's
 * first letter, the name, and a price. Binding reads the item from listItems and, by position, a
 * flag from listAnimation that decides whether the row fades in. The price comes from the store's
 * menu item in MenuModel when one is found. Tapping a row's thumbnail removes the item through
 * StoreCartViewModel and fades the row out. After a delay it notifies the adapter, then asks the
 * activity to refresh and reset its scanned items.
 */
package com.mirotra.customer.core.store.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.order.network.dtos.OrderItem
import com.mirotra.customer.core.store.activities.ScanningBarcodeActivity
import com.mirotra.customer.core.store.network.dtos.MenuItemDto
import com.mirotra.customer.core.store.network.dtos.StoreFullDto
import app.ui.binding.CardItemBinding
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.order.MenuModel
import app.order.StoreCartViewModel

class ScanningBarcodeAdapter(
    private val activity: ScanningBarcodeActivity,
    private var listItems: ArrayList<OrderItem> = ArrayList(),
    private var store: StoreFullDto,
    private var viewModel: StoreCartViewModel,
    private var listAnimation: MutableMap<Int, Boolean>
): RecyclerView.Adapter<ScanningBarcodeAdapter.ScanningViewHolder>() {

    fun bindItem(holder: ScanningViewHolder, position: Int) {
        val item = listItems[position]
        // A position with no entry in listAnimation is treated as true, so only an explicit false
        // stops the fade-in.
        val animate: Boolean = listAnimation[position] ?: true
        holder.bind(item, store, viewModel, position, this, animate)
    }

    class ScanningViewHolder(
        private val activity: ScanningBarcodeActivity,
        private val binding: CardItemBinding
    ): RecyclerView.ViewHolder(binding.rootCard) {
        fun bind(item: OrderItem, store: StoreFullDto, viewModel: StoreCartViewModel, position: Int, adapter: ScanningBarcodeAdapter, animate: Boolean) {
            val imageId = item.image?.imageId
            if (imageId != null) {
                binding.iconImage.visibility = View.VISIBLE
                // Clears any initial letter left in the title, since a recycled holder may have
                // shown one.
                binding.titleText.text = null
                ImageLoader.loadScaledImage(imageId, 75, true).placeholder(R.drawable.no_image)
                    .into(binding.iconImage)
            }
            else {
                binding.iconImage.visibility = View.INVISIBLE
                // With no image, the name's first character fills the title. An empty name leaves
                // the title blank.
                binding.titleText.text = if (item.name.isNotEmpty()) item.name.substring(0, 1) else null
            }
            binding.durationText.text = item.name

            val menuItem: MenuItemDto? = MenuModel.getInstance().getMenuItem(store.id, item.menuItemId)
            val price: BigDecimal
            val calculatedTotalPrice: BigDecimal? = item.totalPrice
            // Price order: the menu item's price when MenuModel has one; otherwise totalPrice;
            // otherwise localBasePrice; otherwise zero. For example, with no menu item and a
            // totalPrice of 12.50, the row shows 12.50.
            if (menuItem == null && calculatedTotalPrice != null) {
                price = calculatedTotalPrice
            } else {
                if (menuItem != null)
                    price = menuItem.price
                else price = item.localBasePrice ?: BigDecimal.ZERO
            }
            // The !! throws if the store's tenant or its currency is null.
            var text = CustomerFormatHelper.formatPrice(price, store.tenant?.currency!!, false)
            // Only quantities above one get a suffix. A quantity of 3 turns the formatted price P
            // into "P x 3".
            if (item.quantity.toInt() > 1) {
                text = "$text x ${item.quantity}"
            }
            binding.subtitleText.text = text
            // The listener captures the item and the position passed at bind time, and those are
            // used when the tap is handled.
            binding.thumbnail.setOnClickListener {
                onRemoveClicked(viewModel, item, this, adapter, position)
            }

            // Launches a coroutine on the main thread that starts the fade_in animation on the
            // card. Nothing runs after its 400 ms delay.
            if (animate) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Fade the row in
                    val itemAnimator = DefaultItemAnimator()
                    itemAnimator.supportsChangeAnimations = false
                    binding.rootCard.animate()
                    binding.rootCard.startAnimation(
                            AnimationUtils.loadAnimation(
                                    binding.rootCard.context,
                                    R.anim.fade_in
                            )
                    )
                    delay(400)
                }
            }
        }

        /**
         * Removes the item, plays fade_out, then tells the adapter whether the row is gone or
         * changed, and asks the activity and view model to refresh.
         */
        private fun onRemoveClicked(viewModel: StoreCartViewModel, item: OrderItem, holder: ScanningViewHolder, adapter: ScanningBarcodeAdapter, position: Int) {
            // The removal happens before the animation, so the quantity checked after the delay
            // already reflects it.
            viewModel.removeItem(item)
            //This trick makes a row smoothly fade away, than it gets removed.
            //Check ScanningViewHolder.bind()
            CoroutineScope(Dispatchers.Main).launch {
                val itemAnimator = DefaultItemAnimator()
                itemAnimator.supportsChangeAnimations = false
                holder.binding.rootCard.animate()
                holder.binding.rootCard.startAnimation(
                    AnimationUtils.loadAnimation(
                        holder.binding.rootCard.context,
                        R.anim.fade_out
                    )
                )
                // Waits 500 ms so the fade-out can play before the adapter is notified.
                delay(500)
                // At quantity zero the row is reported removed. Otherwise it is reported changed
                // with the item as payload, but only if the view model still holds that menu item.
                if (viewModel.getQuantity(item) == 0) {
                    adapter.notifyItemRemoved(position)
                }
                else {
                    if (viewModel.getItem(item.menuItemId) != null) {
                        adapter.notifyItemChanged(position, item)
                    }
                }
                // The activity refresh and scanned-item reset run before the view model refreshes
                // its items.
                holder.activity.refreshView()
                holder.activity.resetScannedItems()
                viewModel.refreshItems()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScanningViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardItemBinding.inflate(inflater, parent, false)
        // Each holder gets the activity so that removal can call refreshView and resetScannedItems
        // on it.
        return ScanningViewHolder(activity, binding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ScanningViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
