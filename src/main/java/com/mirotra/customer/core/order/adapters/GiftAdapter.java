/*
 * Turns a list of promotions into a flat list of rows: one header per promotion, followed by one
 * row per free item, and lets the user raise or lower each item's chosen quantity. The gifts list
 * tracks the chosen items and is rewritten by updateGiftQuantity and onAddToCart. After each
 * button-driven change the OnGiftChangedListener, if one is set, is notified. If an increase hits
 * an item with modifiers, a MenuItemFragment opens instead, and its onAddToCart callback appends
 * the configured item to gifts. Row view types map to GiftType constants, which also pick the
 * layout and the holder class.
 */
package com.mirotra.customer.core.order.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.fragments.OrderFreeItemsFragment;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.store.fragments.MenuItemFragment;
import com.mirotra.customer.core.store.network.dtos.AvailableGiftItemResponseDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter implements MenuItemFragment.OnAddToCartListener {

    /**
     * Flat row list in display order, replaced as a whole by buildItems.
     */
    private List<GiftEntry> items = new ArrayList<>();
    OrderFreeItemsFragment fragment;
    /**
     * The chosen gift lines. A decrement replaces this field with a new list, so any reference to
     * the old list stops seeing later changes.
     */
    public List<GiftItemResponseDto> gifts;
    public OnGiftChangedListener listener;
    private final StoreFullDto store;
    /**
     * Cap on the total selected count across all free items. bind disables increase once it is
     * reached, unless the item has a known availability, which takes over.
     */
    public int maxQty;

    public GiftAdapter(List<AvailableGiftsResponseDto> promos, OrderFreeItemsFragment fragment, StoreFullDto store, List<GiftItemResponseDto> gifts, int maxQty) {
        this.fragment = fragment;
        this.store = store;
        this.gifts = gifts;
        this.maxQty = maxQty;
        buildItems(promos);
    }

    /**
     * Example: promo A with two free items and promo B with one give five rows: A, A1, A2, B, B1.
     * Every promo must have a non-null availableGiftItemDtos list. The adapter is not notified, so
     * a call after construction needs a separate notify.
     */
    public void buildItems(List<AvailableGiftsResponseDto> promos) {
        List<GiftEntry> items = new ArrayList<>();

        for (AvailableGiftsResponseDto promo : promos) {
            items.add(new GiftEntry(promo));
            for (AvailableGiftItemResponseDto freeItem : promo.availableGiftItemDtos) {
                items.add(new GiftEntry(promo, freeItem));
            }
        }

        this.items = items;
    }

    /**
     * One row: a promotion header with item null, or a free item together with its promo.
     */
    private static class GiftEntry {
        public GiftType type;
        public AvailableGiftsResponseDto promo;
        public AvailableGiftItemResponseDto item;

        GiftEntry(AvailableGiftsResponseDto promo) {
            this.promo = promo;
            type = GiftType.PROMO_NAME;
        }

        GiftEntry(AvailableGiftsResponseDto promo, AvailableGiftItemResponseDto item) {
            this.promo = promo;
            this.item = item;
            type = GiftType.FREE_ITEM;
        }

        /**
         * Both methods defer to Object, so two entries are equal only when they are the same
         * instance.
         */
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    public void bindItem(GiftViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The row's GiftType id becomes the view type, and onCreateViewHolder maps it back through
        // getById.
        return items.get(position).type.id;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GiftType type = GiftType.getById(viewType);
        View itemView = LayoutInflater.from(fragment.requireContext()).inflate(type.layoutRes, parent, false);
        return type.getViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((GiftViewHolder) holder), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnGiftChangedListener {
        void onGiftsChanged();
    }

    /**
     * Updates the chosen quantity for one free item and syncs the gifts list with it. A qty above
     * the item's quantity only disables the increase button; otherwise matching gifts are
     * looked for and the first is decremented, and dropped when it reaches 0.
     */
    private void updateGiftQuantity(FreeItemViewHolder holder, GiftEntry entry, int qty) {
        int itemIndex = -1;
        // The FreeItemViewHolder buttons pass quantity + 1 or quantity - 1. So an increase always
        // takes this branch, and a decrease always takes the else branch.
        if (entry.item.quantity < qty) {
            holder.increaseButton.setEnabled(false);
        } else {
            holder.increaseButton.setEnabled(true);
            List<GiftItemResponseDto> gftItms = new ArrayList<>();
            // Copies gifts line by line. Only the first line with the same non-empty menuItemId
            // and a positive quantity is decremented, and it is dropped when it reaches 0.
            // Example: [X:2, Y:1, X:1] for item X becomes [X:1, Y:1, X:1] with itemIndex 0. A
            // matching line already at 0, met before any decrement, is dropped without counting as
            // the match. Null lines are kept.
            for (int i = 0; gifts.size() > i; i++) {
                if (itemIndex == -1 && gifts.get(i) != null && !CryptoUtils.isNullOrEmpty(gifts.get(i).menuItemId) && gifts.get(i).menuItemId.equals(entry.item.menuItemId)) {
                    if (gifts.get(i).quantity > 0) {
                        gifts.get(i).quantity--;
                        itemIndex = i;
                        if (gifts.get(i).quantity > 0) {
                            gftItms.add(gifts.get(i));
                        }
                    }
                } else {
                    gftItms.add(gifts.get(i));
                }
            }
            gifts = gftItms;
        }

        // The count is taken before and after setGiftItemQuantity, so comparing the two shows
        // whether the total selection grew.
        int initialSelectedQty = getSelectedCount();
        entry.promo.setGiftItemQuantity(entry.item.menuItemId, qty);
        holder.quantityText.setText(String.valueOf(entry.item.quantity));
        holder.decreaseButton.setEnabled(entry.item.quantity > 0);

        int alteredSelectedQty = getSelectedCount();
        // True only if the total grew and the promo was below its maxItemsQty before the change.
        boolean isArrowIncrease =
                alteredSelectedQty > initialSelectedQty
                        && initialSelectedQty < entry.promo.maxItemsQty;
        // A growing selection on an item with related modifiers or modifier groups opens the
        // configuration screen. gifts is then updated later, through onAddToCart.
        boolean selectModifier = !(CryptoUtils.isCollectionEmpty(entry.item.relatedModifiers) &&
                CryptoUtils.isCollectionEmpty(entry.item.modifierGroups))
                && isArrowIncrease;
        // With no listener set, this whole block is skipped: no modifier screen opens and no line
        // is added to gifts.
        if (listener != null) {
            if (selectModifier) {
                MenuItemFragment menuItemFragment =
                        MenuItemFragment.newInstance(
                                JsonUtils.getGson().toJson(entry.item),
                                store,
                                null,
                                this);
                // commitAllowingStateLoss lets the transaction run even after the fragment's state
                // was saved, at the risk of losing the added fragment if the state is restored.
                fragment.getChildFragmentManager()
                        .beginTransaction()
                        .add(menuItemFragment, "MenuItemFragment")
                        .commitAllowingStateLoss();
            } else {

                // -1 means no line was decremented above. For the button callers that is always
                // the case on an increase, so the item is added or bumped here.
                if (itemIndex == -1) {


                    boolean edit = true;
                    // Adds one to every line with the same menuItemId. Only when no such line
                    // exists is a new line built from the promo and the item.
                    for (GiftItemResponseDto itemResponseDto : gifts) {
                        if (itemResponseDto != null && itemResponseDto.menuItemId.equals(entry.item.menuItemId)) {
                            itemResponseDto.quantity += 1;
                            edit = false;
                        }
                    }

                    if (edit) {
                        GiftItemResponseDto giftInfo = GiftItemResponseDto.fromAvailableGift(entry.promo.promoId, entry.item);
                        if (giftInfo != null) {
                            giftInfo.quantity = 1;
                        }
                        // The result is appended whether or not fromAvailableGift returned null;
                        // only a non-null line gets quantity 1.
                        gifts.add(giftInfo);
                    }
                }
            }
            // Runs on every button-driven change while a listener is set, including when the
            // modifier screen opened and gifts has not changed yet.
            listener.onGiftsChanged();
        }
    }

    /**
     * Sums quantity over free-item rows only, skipping header rows because their item is null.
     * Example: rows A, A1 with 2 and A2 with 1 give 3.
     */
    private int getSelectedCount() {
        int count = 0;
        for (GiftEntry item : items) {
            if (item.item == null) {
                continue;
            }
            count += item.item.quantity;
        }
        return count;
    }

    @Override
    public void onAddToCart(MenuItemVo itemVo) {
        if (items != null) {
            GiftItemResponseDto response = new GiftItemResponseDto();
            for (GiftEntry giftEntry : items) {
                if (giftEntry.item != null && giftEntry.item.menuItemId.equals(itemVo.menuItemId)) {
                    response = GiftItemResponseDto.fromMenuItem(giftEntry.promo.promoId, itemVo);
                }
            }
            if(response!=null) {
                response.quantity = 1;
            }
            gifts.add(response);

        }

    }

    /**
     * Each constant pairs a view type id with a layout and builds its own holder type. Ids must
     * stay distinct, because getById returns the first match.
     */
    enum GiftType {
        PROMO_NAME(0, 2131558716) {
            @Override
            GiftViewHolder getViewHolder(View view, GiftAdapter adapter) {
                return new PromoNameViewHolder(view, adapter);
            }
        },

        FREE_ITEM(1, 2131558650) {
            @Override
            GiftViewHolder getViewHolder(View view, GiftAdapter adapter) {
                return new FreeItemViewHolder(view, adapter);
            }
        },
        ;

        private final int layoutRes;
        public final int id;

        /**
         * values() is copied once, so getById does not allocate a new array on every lookup.
         */
        private static final GiftType[] cValues = values();

        GiftType(int id, int layoutRes) {
            this.id = id;
            this.layoutRes = layoutRes;
        }

        public static GiftType getById(int id) {
            for (GiftType s : cValues) {
                if (id == s.id) {
                    return s;
                }
            }
            // Returns null for an id that no constant has.
            return null;
        }

        abstract GiftViewHolder getViewHolder(View view, GiftAdapter adapter);
    }

    /**
     * Base holder that gives every row type the adapter and a bind method for its entry.
     */
    static abstract class GiftViewHolder extends BaseViewHolder {
        protected final GiftAdapter adapter;

        public GiftViewHolder(View itemView, GiftAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        public abstract void bind(GiftEntry item);
    }

    public static class PromoNameViewHolder extends GiftViewHolder {
        GiftAdapter giftAdapter;
        TextView promoName;
        TextView maxQtyText;

        PromoNameViewHolder(View containerView, GiftAdapter adapter) {
            super(containerView, adapter);
            this.giftAdapter = adapter;
        }

        @Override
        protected void init() {
            promoName = (TextView) findView(R.id.promotionNameText);
            maxQtyText = (TextView) findView(R.id.maxQtyText);
        }

        @Override
        public void bind(GiftEntry entry) {
            promoName.setText(entry.promo.promoName);
            // Fills the promo's maxItemsQty into a formatted string from the application
            // resources.
            maxQtyText.setText(Application.getInstance().getResources().getString(2131952386, entry.promo.maxItemsQty));
        }
    }

    /**
     * Row for one free item: its name, initial, image, chosen quantity and availability, with
     * buttons to add or remove one.
     */
    static class FreeItemViewHolder extends GiftViewHolder {
        GiftAdapter giftAdapter;

        ImageView image;
        Button increaseButton;
        Button decreaseButton;
        TextView quantityText;
        TextView nameText;
        TextView availableText;
        View availableContainer;
        TextView initialText;
        /**
         * Entry from the latest bind. The click listeners read it when clicked, so a recycled
         * holder acts on the row it currently shows.
         */
        private GiftEntry entry;

        FreeItemViewHolder(View itemView, GiftAdapter adapter) {
            super(itemView, adapter);
            this.giftAdapter = adapter;
        }

        @Override
        protected void init() {

            image = (ImageView) findView(R.id.itemImage);
            increaseButton = (Button) findView(R.id.increaseButton);
            decreaseButton = (Button) findView(R.id.decreaseButton);
            quantityText = (TextView) findView(R.id.quantityText);
            nameText = (TextView) findView(R.id.menuItemNameText);
            availableText = (TextView) findView(R.id.availableText);
            initialText = (TextView) findView(R.id.initial);
            availableContainer = findView(R.id.availableContainer);
            // The listeners are attached once in init and pass the current quantity plus or minus
            // one to updateGiftQuantity.
            increaseButton.setOnClickListener(v ->
                    giftAdapter.updateGiftQuantity(this, entry, entry.item.quantity + 1));

            decreaseButton.setOnClickListener(v ->
                    giftAdapter.updateGiftQuantity(this, entry, entry.item.quantity - 1));


        }

        @Override
        public void bind(GiftEntry entry) {
            if (entry == null)
                return;
            // Counts the chosen quantity over every row, not just this one.
            int selectedQty = giftAdapter.getSelectedCount();
            this.entry = entry;
            String name = entry.item.name;
            nameText.setText(name);

            // First character of the name, or empty when the name is null or empty.
            String fi = TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
            initialText.setText(fi);
            quantityText.setText(String.valueOf(entry.item.quantity));


            // Default rule: increase is allowed while the total selection is below maxQty.
            increaseButton.setEnabled(selectedQty < giftAdapter.maxQty);

            // A known availability overrides the rule above: increase is allowed only while
            // availableItemsQty is greater than the chosen quantity. Example: 3 available and 3
            // chosen disables it.
            if(entry.item.availableItemsQty!=null) {

                availableText.setVisibility(View.VISIBLE);
                // At 0 the container is hidden and a fixed message replaces the count.
                if (entry.item.availableItemsQty == 0) {
                    availableContainer.setVisibility(View.GONE);
                    availableText.setText(giftAdapter.fragment.getResources().getString(2131952559));
                }
                else{
                    availableContainer.setVisibility(View.VISIBLE);
                    availableText.setText(availableText.getResources().getString(2131952386, entry.item.availableItemsQty));
                }
                increaseButton.setEnabled(entry.item.availableItemsQty > entry.item.quantity);
            }
            else{
                // With unknown availability the container stays, and the text is made INVISIBLE,
                // so it still takes up its space.
                availableContainer.setVisibility(View.VISIBLE);
                availableText.setVisibility(View.INVISIBLE);

            }

                // Decrease is possible only while at least one unit is chosen.
                decreaseButton.setEnabled(entry.item.quantity > 0);


            // The initial is shown when the image view already holds a bitmap drawable; otherwise
            // its visibility is left unchanged.
            Drawable drawable = image.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                initialText.setVisibility(View.VISIBLE);
            }

            // Only an image with a non-null imageId is loaded, with a placeholder and initialText
            // passed to ImageLoadCallback. Otherwise the image view is cleared so a recycled
            // holder does not keep the previous picture.
            if(entry.item.image != null && entry.item.image.imageId != null) {
                ImageLoader.load(
                        entry.item.image.imageId,
                        70,
                        true)
                        .placeholder(2131100953)
                        .into(image, new ImageLoadCallback(initialText));
            } else {
                image.setImageDrawable(null);
            }
        }
    }
}
