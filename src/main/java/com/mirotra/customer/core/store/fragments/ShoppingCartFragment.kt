/*
 * Shows the shopping cart for the order exposed by the parent fragment's OrderHost and forwards
 * cart actions to that host's OrderView. When the view is created, it loads the locally stored
 * order, fills each item's category name and currency from the store menu, fetches the tenant,
 * checks whether the store allows payment, and then shows either the item list or the empty state.
 * Clearing the cart removes the local order and nulls draftOrder, so onPause has nothing to cache
 * again. orderModel is injected in onCreate and stateLayout is built in onViewCreated; both are
 * dereferenced with !! afterwards, so that order of calls must hold.
 */
package com.mirotra.customer.core.store.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotra.customer.R
import app.ui.binding.CheckoutScreenBinding
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.AnimationHelper
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.helpers.Navigator
import com.mirotra.customer.core.common.helpers.StateViewController
import com.mirotra.customer.core.common.utils.CryptoUtils
import com.mirotra.customer.core.order.model.OrderModel
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.network.dtos.OrderItem
import com.mirotra.customer.core.order.presenters.OrderView
import com.mirotra.customer.core.payment.storages.CardsLocalStorage
import com.mirotra.customer.core.store.adapters.OrderItemsAdapter
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto
import com.mirotra.customer.core.store.network.dtos.StoreFullDto
import com.mirotra.customer.core.store.network.dtos.TenantFullDto
import com.mirotra.customer.core.store.network.dtos.TenantLessDto
import analytics.Analytics
import config.DebugFlags
import host.OrderHost
import menu.MenuRepository
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ShoppingCartFragment : BaseFragment() {

    /**
     * Nulled in onDestroyView, so every asynchronous callback reaches the views through safe calls
     * and does nothing once the view is gone.
     */
    private var binding: CheckoutScreenBinding? = null

    /**
     * Injected in onCreate; onViewCreated, onPause and the clear paths dereference it with !!.
     */
    @JvmField
    @Inject
    var orderModel: OrderModel? = null
    private val paymentStorage: CardsLocalStorage by lazy { CardsLocalStorage() }

    /**
     * The getter reads parentFragment again on every access, so it gives null with no parent. A
     * parent that is not an OrderHost makes the cast throw.
     */
    private val presenter: OrderView?
        get() = (parentFragment as OrderHost?)?.getOrderView()

    override fun getLogTag(): String =
        TAG

    private var stateLayout: StateViewController? = null
    /**
     * Set by the load chain in onViewCreated. refreshDraftOrder or the copy branch in showOrder
     * can replace it, and the clear paths set it to null.
     */
    private var draftOrder: OrderDto? = null
    /**
     * Filled by flatMapOrder and passed on by editItem; it stays null until the load chain reaches
     * that step.
     */
    private var tenant: TenantFullDto? = null

    override fun allowsSwipeBack(): Boolean =
        super.allowsSwipeBack()

    // A store without a tenant counts as available
    private fun isPaymentAvailable(storeId: String?): Single<Boolean> =
        Application.getAppComponent().getStoreSource().getStore(storeId).map { storeFullDto: StoreFullDto ->
            val tenant: TenantLessDto? = storeFullDto.tenant
            // Otherwise the result follows the tenant's isTenantless flag.
            tenant == null || tenant.isTenantless
        }

    override fun onViewReady(view: View) {
        // The order id sent to analytics is read right after the refresh starts. Because the
        // refresh result is observed on the main thread, this is the draft held before the result
        // arrives, or an empty string when there is none.
        binding?.secondaryButton?.setOnClickListener {
            refreshDraftOrder()
            if (DebugFlags.isAnalyticsEnabled()) {
                Analytics.trackCartConfirmed(draftOrder?.orderId ?: "")
            }
        }
        // Checkout only calls the host's onEmpty through checkout().
        view.findViewById<Button>(R.id.continueButton)?.setOnClickListener {
            checkout()
        }
        view.findViewById<TextView>(R.id.title)?.setText(R.string.cart_is_empty_message)
        view.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.cart_is_empty)

        view.findViewById<Button>(R.id.continueButton)?.setText(R.string.cart_checkout)

        view.findViewById<View>(R.id.viewMenuButton)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before onViewCreated uses orderModel.
        Application.getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckoutScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The draft is cached before its unavailable items are cleared, so cacheOrder is called
        // while that list still holds them.
        draftOrder?.let {
            orderModel!!.cacheOrder(it)
            Logger.info(logTag, "Save the current draft order status")
            if (it.unavailableOrderItems != null) {
                draftOrder!!.unavailableOrderItems.clear()
                Logger.info(logTag, "Clear unavailable order items")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when the host supplies a store id; its result is only logged.
        loadPaymentInstruments()

        Analytics.trackScreen("mirotra.customer.cart.list.common")

        stateLayout = StateViewController.Builder()
            .emptyView(view.findViewById(R.id.emptyState))
            .loadingView(view.findViewById(R.id.loadingState))
            .offlineView(view.findViewById(R.id.offlineState))
            .errorView(view.findViewById(R.id.errorState))
            .inAnimation(R.anim.quick_fade_in)
            .outAnimation(R.anim.quick_fade_out)
            .build()

        requireActivity().setTitle(R.string.shopping_cart_title)

        val orderId = presenter?.getOrderId()
        val storeId = presenter?.getStoreId()

        // Each step passes the order on: category names and currency first, then the tenant
        // lookup, then the payment check. An error at any step goes to onOrderLoadError.
        orderModel!!.getLocalOrder(orderId)
            .flatMap { order -> loadCategoryNames(storeId, order) }
            .flatMap { order -> flatMapOrder(order) }
            .flatMap { order ->
                draftOrder = order
                // Stores the loaded order so showOrder, onPause and the buttons can use it.
                if (draftOrder != null)
                    Analytics.trackCartViewed(draftOrder!!)
                if (order != null) {
                    isPaymentAvailable(draftOrder!!.storeId)
                } else {
                    // With no order, payment availability is checked against the host's store id
                    // instead of the order's.
                    isPaymentAvailable(storeId)
                }
            }
            .subscribe({ paymentAvailable -> showOrder(draftOrder, paymentAvailable) }) { onOrderLoadError(it) }

        binding?.secondaryButton?.setText(if (PosAccount.isLogged()) R.string.reorder else R.string.add_items)

        // In both branches the primary button ends in clearCartWithAnalytics, because onRetryClick
        // only calls it. The editable branch also shows the buttons panel.
        if (presenter?.isEditable == true) {
            view.findViewById<View>(R.id.buttons)?.visibility = View.VISIBLE
            view.findViewById<View>(R.id.viewMenuButton)?.visibility = View.GONE
            binding?.primaryButton?.setOnClickListener { onRetryClick() }
        } else {
            view.findViewById<View>(R.id.viewMenuButton)?.visibility = View.GONE
            binding?.primaryButton?.setOnClickListener { clearCartWithAnalytics() }
        }
    }

    // Fills category name and currency of each order item from the store menu
    private fun loadCategoryNames(storeId: String?, orderDto: OrderDto): Single<OrderDto> {
        // Items are changed in place. An empty or null item list returns the order unchanged.
        return MenuRepository.getInstance().getMenuCategories(storeId)
            .flatMap { menuCategoryDtos: List<MenuCategoryDto> ->
                if (!CryptoUtils.isEmpty(orderDto.orderItems)) {
                    for (item in orderDto.orderItems!!) {
                        for (category in menuCategoryDtos) {
                            for (menuItem in category.menuItems) {
                                // break leaves only the innermost loop, so the remaining
                                // categories are still scanned, and a later category that holds
                                // the same menu item id overwrites categoryName.
                                if (menuItem.menuItemId == item.menuItemId) {
                                    item.categoryName = category.name
                                    // Currency is copied only when the order's store tenant has
                                    // one; otherwise the item keeps its own.
                                    if (orderDto.store?.tenant?.currency != null)
                                        item.currency = orderDto.store.tenant.currency
                                    break
                                }
                            }
                        }
                    }
                }
                Single.just(orderDto)
            }
    }

    private fun flatMapOrder(order: OrderDto): Single<OrderDto> {
        // Stores the tenant as a side effect and passes the order through unchanged.
        return Application.getAppComponent().accountSource.getTenant(true)
            .flatMap { tenant: TenantFullDto? ->
                this@ShoppingCartFragment.tenant = tenant
                Single.just(order)
            }
    }

    private fun showOrder(order: OrderDto?, paymentAvailable: Boolean) {
        // Content is shown when any items or unavailable items exist. For example, 0 items and 2
        // unavailable still shows the list, with the secondary button disabled.
        if (order != null && (order.itemsCount != 0 || order.unavailableItemsCount != 0)) {
            binding?.secondaryButton?.isEnabled = order.itemsCount > 0

            // A null dateCreated counts as 0, so the order looks older than a day. An order
            // created 25 hours ago gives 90,000,000 > 86,400,000, which takes the copy branch.
            val needsToCopy = System.currentTimeMillis() - (order.dateCreated?.time ?: 0L) > ONE_DAY_IN_MILLIS
            var orderToShow: OrderDto? = order
            if (needsToCopy) {
                // In this branch draftOrder is replaced while the list still shows the original
                // order. The other branch leaves draftOrder alone and shows the result of
                // getOrCopyOrder.
                draftOrder = orderModel?.getOrCopyOrder(order.orderId, true)
                presenter?.getOrderDate(order.orderId)
            } else {
                orderToShow = orderModel?.getOrCopyOrder(order.orderId, false)
            }
            binding?.listView?.layoutManager = LinearLayoutManager(context)
            val adapter = OrderItemsAdapter(context, orderToShow, paymentAvailable)
            adapter.setOnClearListener { onCartCleared() }
            adapter.setOnEditListener { orderItem -> editItem(orderItem) }
            adapter.setOnRemoveListener { orderItem -> removeItem(orderItem) }
            binding?.listView?.adapter = adapter
            // stateLayout is built in onViewCreated before the load chain is subscribed.
            stateLayout!!.showContent()
            binding?.container?.let { AnimationHelper.animate(it, null, R.anim.fade_in) }
        } else {
            stateLayout!!.showEmpty()
            // Nothing is hidden on container if this runs after onDestroyView has
            // nulled the binding.
            binding?.container?.visibility = View.GONE
        }
    }


    private fun onCartCleared() {
        resetCart()
    }

    private fun resetCart() {

        // Removes the stored order by the host's current order id, then nulls draftOrder so
        // onPause does not cache it again.
        orderModel!!.removeOrder(this.presenter?.getOrderId())

        this@ShoppingCartFragment.draftOrder = null

        stateLayout!!.showEmpty()
    }

    private fun clearCartWithAnalytics() {

        // Same steps as resetCart, plus a cart-cleared analytics event.
        this@ShoppingCartFragment.orderModel!!.removeOrder(presenter?.getOrderId())

        this@ShoppingCartFragment.draftOrder = null

        Analytics.trackCartCleared()

        stateLayout!!.showEmpty()
    }

    private fun refreshDraftOrder() {
        // Sends the current draft to the host. On success the returned order replaces the draft,
        // is cached, and the host is notified. Nothing happens when there is no host.
        presenter?.loadOrder(draftOrder)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { order ->
                    this@ShoppingCartFragment.draftOrder = order
                    orderModel?.cacheOrder(this@ShoppingCartFragment.draftOrder)
                    presenter?.onNewOrder()
                }
            ) { onRefreshError(it) }
    }

    private fun onRefreshError(e: Throwable) {
        Logger.error(logTag, e.message)
        // Unlike onOrderLoadError, this leaves the container visible.
        stateLayout!!.showEmpty()
    }

    private fun onRetryClick() {
        clearCartWithAnalytics()
    }

    private fun onOrderLoadError(throwable: Throwable) {
        Logger.error(logTag, throwable.message)
        stateLayout!!.showEmpty()
        binding?.container?.visibility = View.GONE
    }

    private fun checkout() {
        presenter?.onEmpty()
    }

    private fun editItem(orderItem: OrderItem) {
        // Passes the tenant from flatMapOrder, or null if it was never loaded.
        presenter?.editOrderItem(orderItem, tenant)
    }

    private fun removeItem(orderItem: OrderItem) {
        presenter?.removeOrderItem(orderItem)
    }

    private fun startPayment() {
        val accountSource = Application.getAppComponent().accountSource
        // Uses the account's default store id when one exists, otherwise the host's store id.
        // Either one being null throws at the !! calls.
        val tenantId = if (accountSource.hasDefaultStore()) {
            accountSource.getDefaultStoreId()
        } else {
            presenter?.getStoreId()!!
        }

        Navigator.openPayment(requireActivity(), tenantId!!)
    }

    private fun loadPaymentInstruments() {
        // The load runs on the io scheduler and its outcome is logged on the main thread. loaded!!
        // throws inside onNext if the storage emits null.
        presenter?.getStoreId()?.let { storeId ->
            paymentStorage.loadPaymentInstruments(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    if (loaded!!) {
                        Logger.debug(TAG, "Payment instruments loaded successfully")
                    } else {
                        Logger.error(TAG, "Failed to load payment instruments")
                    }
                }, {
                    logPaymentLoadError(it)
                })
        }
    }

    private fun logPaymentLoadError(e: Throwable) {
        Logger.error(TAG, "Error loading payment instruments + $e")
    }

    companion object {
        private const val TAG = "ShoppingCartFragment"
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        private const val ONE_DAY_IN_MILLIS = 86400000L
        @JvmStatic
        fun newInstance() = createFragment()

        @JvmStatic
        fun createFragment(): ShoppingCartFragment {
            val bundle = Bundle()
            // Stores the checkout layout id in the arguments under the key layoutIdArg.
            bundle.putInt("layoutIdArg", R.layout.checkout_screen)
            val fragment = ShoppingCartFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
