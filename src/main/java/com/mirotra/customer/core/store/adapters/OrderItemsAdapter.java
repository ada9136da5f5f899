/*
 * Renders an order as a RecyclerView list: one row per ordered item, then one row per unavailable
 * item, with a total-row holder type also defined. ViewType maps each row kind to a layout and a
 * holder factory, and every holder binds from the same shared OrderDto passed to the adapter.
 * Ordered-item rows change item quantities in place, checking stock limits through the MenuModel
 * menu for the order's store. Each plus or minus click goes back through the adapter's removeItem,
 * which drops rows whose quantity fell to zero and fires the empty callback once no rows of either
 * kind remain. Edit and delete actions are handed to listeners set by the owning screen.
 */
package com.mirotra.customer.core.store.adapters;

import app.order.MenuModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.misc.NutritionViewBuilder;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.UnavailableModifierItem;
import com.mirotra.customer.core.order.network.dtos.UnavailableOrderItem;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

/**
 * The order is held by reference: quantity changes and row removals are made on that same object,
 * so the code that created the adapter sees them.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final OrderDto order;
    private final boolean editable;
    /**
     * Nothing in this class assigns this field; it is expected to be filled by the app component's
     * inject call in the constructor, and removeItem uses it.
     */
    OrderModel orderSession;
    private callbacks.ItemOwner<OrderItem> deleteListener;
    private callbacks.ItemOwner<OrderItem> editListener;
    /**
     * Called from removeItem once both the ordered and the unavailable item counts reach zero; it
     * is set through setEmptyCallback or setOnClearListener.
     */
    private callbacks.Callback2 emptyCallback;

    public OrderItemsAdapter(Context context, OrderDto order, boolean editable) {
        this.context = context;
        this.order = order;
        this.editable = editable;
        Application.getAppComponent().inject(this);
    }

    /**
     * Runs after every plus and minus click. A row is removed only when its quantity has dropped
     * below 1; otherwise only the last row is refreshed.
     */
    private void removeItem(OrderItem item) {
        if (item.quantity < 1 && order.orderItems != null) {
            // The index is taken before removing, because notifyItemRemoved needs the item's old
            // position and indexOf can no longer find it afterwards.
            int itemIndex = order.orderItems.indexOf(item);
            order.orderItems.remove(item);
            // Hands the shrunken order to the session before the list is told about the removal.
            orderSession.getOrCreateDraftOrder(order);
            notifyItemRemoved(itemIndex);
            // Counts both row kinds, so an order left with only unavailable items still keeps the
            // screen from being treated as empty.
            if (order.getItemsCount() == 0 && order.getUnavailableItemsCount() == 0) {
                emptyCallback.call();
            }
        }
        // Rebinds the row at the last position after every quantity change, even when nothing was
        // removed.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 ordered items and 2 unavailable ones give 5 rows, at positions 0 to 4.
        return order.getItemsCount() + order.getUnavailableItemsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map in order: with 3 ordered and 2 unavailable items, 0 to 2 are ORDER_ITEM, 3
        // and 4 are UNAVAILABLE_ORDER_ITEM, and 5 or more is TOTAL. Without unavailable items,
        // every position below the sum is ORDER_ITEM.
        if(position >= order.getItemsCount() + order.getUnavailableItemsCount()) {
            return ViewType.TOTAL.id;
        } else if (order.hasUnavailableItems() && position >= order.getItemsCount()) {
            return ViewType.UNAVAILABLE_ORDER_ITEM.id;
        } else {
            return ViewType.ORDER_ITEM.id;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through ViewType, and all
        // of those holders extend this file's BaseViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(order, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The int view type is turned back into its ViewType by id. The layout is inflated with
        // attachToRoot false because RecyclerView adds the row view itself.
        ViewType type = ViewType.getById(viewType);
        return type.getViewHolder(LayoutInflater.from(context).inflate(type.layoutRes, parent, false), this);
    }

    public void setEditListener(callbacks.ItemOwner<OrderItem> editListener) {
        this.editListener = editListener;
    }

    public void setDeleteListener(callbacks.ItemOwner<OrderItem> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEmptyCallback(callbacks.Callback2 emptyCallback) {
        this.emptyCallback = emptyCallback;
    }

    private static class OrderItemViewHolder extends BaseViewHolder {

        private View rowView;
        ImageView imageView;
        TextView initialView;
        TextView nameView;
        TextView descriptionView;
        TextView noteView;
        TextView totalPriceView;
        TextView quantityView;
        Button plusButton;
        Button minusButton;
        ImageButton menuButton;
        ImageView infoButton;
        /**
         * Shared by the menu button and the row click, so a click on either one blocks both for a
         * second. It lives on the holder, so it carries over when the holder is rebound to another
         * item.
         */
        private long lastClickTime = 0;
        /**
         * Kept so the next bind can detach the listener added by this one.
         */
        private View.OnLayoutChangeListener descriptionLayoutListener;

        OrderItemViewHolder(View view, OrderItemsAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(R.id.imageView);
            nameView = (TextView) findView(R.id.nameView);
            initialView = (TextView) findView(R.id.initialView);
            descriptionView = (TextView) findView(R.id.descriptionView);
            noteView = (TextView) findView(R.id.noteView);
            totalPriceView = (TextView) findView(R.id.totalPriceView);
            minusButton = (Button) findView(R.id.minusButton);
            plusButton = (Button) findView(R.id.plusButton);
            quantityView = (TextView) findView(R.id.quantityView);
            menuButton = (ImageButton) findView(R.id.menuButton);
            rowView = findView(R.id.rowView);
            infoButton = (ImageView) findView(R.id.infoButton);
        }

        @Override
        void bind(OrderDto order, int position) {
            // Position indexes orderItems directly, since ordered items fill the first rows.
            OrderItem item = order.orderItems != null ? order.orderItems.get(position) : null;
            if (item == null) return;

            nameView.setText(item.name);
            // The first character of the name is shown as a letter avatar; an empty or null name
            // gives an empty avatar.
            String initLetter = TextUtils.isEmpty(item.name) ? "" : item.name.substring(0, 1);
            initialView.setText(initLetter);

            // The info button appears only when at least one nutrition total is set and not "0";
            // tapping it opens the nutrition dialog built in showDeleteDialog.
            if (!hasNoNutrition(item)) {
                infoButton.setVisibility(View.VISIBLE);
                infoButton.setOnClickListener(view -> showDeleteDialog(view.getContext(), item));
            } else {
                infoButton.setVisibility(View.GONE);
            }

            if (descriptionLayoutListener != null) {
                descriptionView.removeOnLayoutChangeListener(descriptionLayoutListener);
                descriptionLayoutListener = null;
            }
            if (TextUtils.isEmpty(item.description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                // The description text puts the formatted base-price line above the item's
                // description text.
                String text = itemView.getContext().getString(R.string.pref_item_price, CustomerFormatHelper.formatPrice(item.localBasePrice)) + "\n" + item.description;
                descriptionView.setText(text);
                descriptionView.setVisibility(View.VISIBLE);
                // Items with modifiers always show the full description. Items without them are
                // capped at three lines with an expand chevron.
                if (item.getModifierCount() > 0) {
                    descriptionView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    descriptionView.setMaxLines(3);
                    // In right-to-left locales the chevron goes in the start (left) drawable slot,
                    // otherwise in the end (right) slot.
                    boolean isRTL = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
                    Drawable dUp = DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_up, R.color.txtSecondary);
                    Drawable dDown = DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_down, R.color.txtThird);
                    if (isRTL) {
                        // Max lines was set to 3 just above, so this first pass always picks the
                        // up chevron from the txtSecondary tint.
                        descriptionView.setCompoundDrawablesWithIntrinsicBounds(descriptionView.getMaxLines() == 3 ? dUp : dDown, null, null, null);
                    } else {
                        descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, descriptionView.getMaxLines() == 3 ? dUp : dDown, null);
                    }
                    // Line count is only known after layout, so the chevron and the expand toggle
                    // are set up here. The previous bind's listener is removed first; otherwise it stays,
                    // so a recycled row gathers several of them.
                    descriptionLayoutListener = (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                        // Only descriptions that reach three or more lines after layout get a
                        // chevron update, and only these get the tap-to-toggle listener.
                        if (descriptionView.getLineCount() >= 3) {
                            if (descriptionView.getMaxLines() == 3) {
                                // compact description
                                Drawable dDownCompact = DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_up, R.color.txtSecondary);
                                if (isRTL) {
                                    descriptionView.setCompoundDrawablesWithIntrinsicBounds(dDownCompact, null, null, null);
                                } else {
                                    descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, dDownCompact, null);
                                }
                                // ViewUtils.toggleMaxLines switches the line cap on tap; the
                                // layout pass that follows runs this listener again and swaps the
                                // chevron.
                                descriptionView.setOnClickListener(v -> ViewUtils.toggleMaxLines(descriptionView, 3));
                            } else {
                                // full description
                                Drawable dUpFull = DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_down, R.color.txtThird);
                                if (isRTL) {
                                    descriptionView.setCompoundDrawablesWithIntrinsicBounds(dUpFull, null, null, null);
                                } else {
                                    descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, dUpFull, null);
                                }
                            }
                        }
                    };
                    descriptionView.addOnLayoutChangeListener(descriptionLayoutListener);
                }
            }

            if (TextUtils.isEmpty(item.note)) {
                noteView.setVisibility(View.GONE);
            } else {
                noteView.setText(item.note);
                noteView.setVisibility(View.VISIBLE);
            }

            // A recycled row may still hold the previous item's bitmap, so the letter avatar is
            // shown again before the new image loads.
            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
                initialView.setVisibility(View.VISIBLE);
            }

            // ImageLoadCallback receives the avatar view, so the load result decides what happens
            // to the avatar; without an image id the old image is cleared.
            if (item.image != null && item.image.imageId != null) {
                ImageLoader.load(item.image.imageId, 70, true)
                        .placeholder(R.color.txtWhite)
                        .into(imageView, new ImageLoadCallback(initialView));
            } else {
                imageView.setImageDrawable(null);
            }

            // The plus button is enabled from a silent stock check; minus stays disabled at zero.
            plusButton.setEnabled(canChangeQuantity(order, item, false));
            minusButton.setEnabled(item.quantity > 0);

            // Line total is the unit total times quantity: 2.50 times 3 shows 7.50.
            totalPriceView.setText(CustomerFormatHelper.formatPrice(item.localTotalPrice.multiply(BigDecimal.valueOf(item.quantity))));
            quantityView.setText(String.valueOf(item.quantity));

            plusButton.setOnClickListener(view -> {
                // The first check is silent and decides whether to increment. The second check
                // runs on the new quantity with show_error true. With 3 in stock and quantity 2,
                // the first passes and quantity becomes 3. The second then fails, so a limit toast
                // appears and plus is disabled.
                if (canChangeQuantity(order, item, false)) {
                    item.quantity++;
                }
                if (canChangeQuantity(order, item, true)) {
                    plusButton.setEnabled(true);
                } else {
                    plusButton.setEnabled(false);
                }
                quantityView.setText(String.valueOf(item.quantity));
                totalPriceView.setText(CustomerFormatHelper.formatPrice(item.localTotalPrice.multiply(BigDecimal.valueOf(item.quantity))));

                minusButton.setEnabled(true);
                // The add event is tracked on every plus click, and removeItem only refreshes the
                // last row here because quantity is at least 1.
                analytics.Analytics.trackItemAdded(item, item.currency);
                adapter.removeItem(item);
            });
            minusButton.setOnClickListener(view -> {
                // Quantity never goes below zero, and the remove event is tracked only when a
                // decrement actually happened.
                if (item.quantity > 0) {
                    item.quantity--;
                    analytics.Analytics.trackItemRemoved(item);
                }

                if (item.quantity == 0) {
                    minusButton.setEnabled(false);
                }

                quantityView.setText(String.valueOf(item.quantity));
                totalPriceView.setText(CustomerFormatHelper.formatPrice(item.localTotalPrice.multiply(BigDecimal.valueOf(item.quantity))));

                // At zero, removeItem takes this row out of the list.
                adapter.removeItem(item);
                // A lower quantity can fall back under a stock limit, so plus is re-checked
                // silently after the decrement.
                if (canChangeQuantity(order, item, false)) {
                    plusButton.setEnabled(true);
                } else {
                    plusButton.setEnabled(false);
                }
            });

            // The menu button appears only for editable adapters; its click goes to the delete
            // listener.
            menuButton.setVisibility(adapter.editable ? View.VISIBLE : View.GONE);
            menuButton.setOnClickListener(view -> {
                // Prevent multiple clicks.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                if (adapter.deleteListener != null)
                    adapter.deleteListener.onItem(item);
            });
            rowView.setOnClickListener(view -> {
                // Prevent multiple clicks.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                if (adapter.editListener != null)
                    adapter.editListener.onItem(item);
            });
        }

        private boolean hasNoNutrition(OrderItem item) {
            // True only when all four totals are null or exactly "0". Calories "120" or even "0.0"
            // count as nutrition data and show the info button.
            return (item.totalKiloCalories == null || item.totalKiloCalories.equals("0"))
                && (item.totalProtein == null || item.totalProtein.equals("0"))
                && (item.totalCarbohydrate == null || item.totalCarbohydrate.equals("0"))
                && (item.totalFat == null || item.totalFat.equals("0"));
        }

        private boolean canChangeQuantity(OrderDto order, OrderItem item, boolean show_error) {
            // Limits come from the store's menu copy in MenuModel. The quantity map is built from
            // every ordered item and looked up by modifier id below.
            MenuItemDto menuItem = MenuModel.getInstance().getMenuItem(order.store.id, item.menuItemId);
            Map<String, Integer> itemQuantityMap = order.getItemQuantities(order.orderItems);
            // An item missing from the menu has no known limits, so any quantity change is
            // allowed.
            if (menuItem == null) return true;
            if (menuItem.hasStopListInfo()) {
                // Plus is refused once the row's own quantity reaches the stock-list amount: with
                // 5 available and quantity 5, no more can be added.
                if (item.quantity >= menuItem.getAvailableQuantity()) {
                    if (show_error) {
                        ToastHelper.show(adapter.context, StringResources.format(R.string.order_item_limit_error_msg, menuItem.name, menuItem.getAvailableQuantity()));
                    }
                    return false;
                }
            }
            if (menuItem.relatedModifiers != null) {
                for (MenuRelatedModifierResponseDto relatedModifier : menuItem.relatedModifiers) {
                    // A related modifier missing from the map counts as 0. Example: modifier
                    // quantity 1 plus 4 already in the order gives 5, which reaches an
                    // availability of 5 and refuses.
                    int modifierQuantity = itemQuantityMap.containsKey(relatedModifier.relatedModifierId) ? itemQuantityMap.get(relatedModifier.relatedModifierId) : 0;
                    int totalQuantity = relatedModifier.quantity + modifierQuantity;
                    if (relatedModifier.hasStopListInfo()) {
                        if (totalQuantity >= relatedModifier.getAvailableQuantity()) {
                            if (show_error) {
                                ToastHelper.show(adapter.context, StringResources.format(R.string.order_item_limit_error_msg, relatedModifier.name, relatedModifier.getAvailableQuantity()));
                            }
                            return false;
                        }
                    }
                }
            }
            if (menuItem.modifierGroups != null) {
                for (int groupIndex = 0; groupIndex < menuItem.modifierGroups.size(); groupIndex++) {

                    for (int modifierIndex = 0; modifierIndex < menuItem.modifierGroups.get(groupIndex).children.size(); modifierIndex++) {
                        if (menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).hasStopListInfo()) {
                            // Unlike related modifiers, group modifiers are checked only when
                            // their id already appears in the order's quantity map.
                            if (itemQuantityMap.containsKey(menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).modifierId)) {
                                int modifierQuantity = itemQuantityMap.get(menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).modifierId);
                                int totalQuantity = menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).quantity + modifierQuantity;

                                // Same rule as above: the modifier's own quantity plus the order's
                                // count for it must stay below what is available.
                                if (totalQuantity >= menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).getAvailableQuantity()) {
                                    if (show_error) {
                                        ToastHelper.show(adapter.context, StringResources.format(R.string.order_item_limit_error_msg, menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).name, menuItem.modifierGroups.get(groupIndex).children.get(modifierIndex).getAvailableQuantity()));
                                    }
                                    return false;
                                }
                            }
                        }
                    }

                }
            }
            return true;
        }

        private void showDeleteDialog(Context context, OrderItem item) {
            // The dialog has no buttons and shows the item's nutrition view under the
            // nutrition_per_100g title.
            new MaterialAlertDialogBuilder(context, R.style.AlertDialog)
                    .setTitle(R.string.nutrition_per_100g)
                    .setIcon(DrawableHelper.getDrawable(R.drawable.ic_graphic_info, null))
                    .setView(NutritionViewBuilder.build(context, item))
                    .show();
        }
    }

    private static class UnavailableItemViewHolder extends BaseViewHolder {

        ImageView imageView;
        TextView initialView;
        TextView nameView;
        TextView modifiersView;
        TextView priceView;

        UnavailableItemViewHolder(View view, OrderItemsAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(R.id.imageView);
            nameView = (TextView) findView(R.id.nameView);
            initialView = (TextView) findView(R.id.initialView);
            priceView = (TextView) findView(R.id.totalPriceView);
            modifiersView = (TextView) findView(R.id.descriptionView);
        }

        @Override
        void bind(OrderDto order, int position) {
            // Unavailable rows follow the ordered ones, so their list index is offset: with 3
            // ordered items, position 4 reads unavailableOrderItems index 1.
            int realPosition = position - order.getItemsCount();
            UnavailableOrderItem item = order.unavailableOrderItems != null ? order.unavailableOrderItems.get(realPosition) : null;
            if (item == null) return;

            nameView.setText(item.name);

            String initLetter = TextUtils.isEmpty(item.name) ? "" : item.name.substring(0, 1);
            initialView.setText(initLetter);

            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
                initialView.setVisibility(View.VISIBLE);
            }

            if (item.image != null && item.image.imageId != null) {
                ImageLoader
                        .load(item.image.imageId, 70, true)
                        .placeholder(R.color.txtWhite)
                        .into(imageView, new ImageLoadCallback(initialView));
            } else {
                imageView.setImageDrawable(null);
            }

            // Common modifier names come first, then related ones, all joined by commas, for
            // example "Cheese, Bacon".
            StringBuilder texts = new StringBuilder();
            if (item.commonModifiers != null) {
                for (UnavailableModifierItem itemMDF : item.commonModifiers) {
                    // avoid a leading comma
                    if (texts.length() > 0) {
                        texts.append(", ");
                    }
                    texts.append(itemMDF.name);
                }
            }
            if (item.relatedModifiers != null) {
                for (UnavailableModifierItem itemMDF : item.relatedModifiers) {
                    // avoid a leading comma when there are no common modifiers
                    if (texts.length() > 0) {
                        texts.append(", ");
                    }
                    texts.append(itemMDF.name);
                }
            }
            // With no modifier names, the row says the whole item was removed; otherwise it lists
            // the removed modifiers.
            if (CryptoUtils.isEmpty(texts)) {
                modifiersView.setText(StringResources.getString(R.string.order_item_removed_unavailable));
            } else {
                modifiersView.setText(StringResources.format(R.string.removed_menuitem_modifiers_text, texts.toString()));
            }
        }
    }

    private static class TotalViewHolder extends BaseViewHolder {

        TextView quantityView;
        TextView totalView;

        TotalViewHolder(View view, OrderItemsAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void init() {
            quantityView = (TextView) findView(R.id.totalQuantityView);
            totalView = (TextView) findView(R.id.totalView);
        }

        @Override
        void bind(OrderDto order, int position) {
            // The total quantity both picks the plural form and fills the number in the string.
            String quantityText = adapter.context.getResources().getQuantityString(R.plurals.item_items, order.getTotalQuantity(), order.getTotalQuantity());
            quantityView.setText(quantityText);
            // The order total is formatted with the order's store.
            totalView.setText(CustomerFormatHelper.formatTotal(order.getLocalTotal(), order.store));
        }
    }

    abstract static class BaseViewHolder extends com.mirotra.customer.core.common.adapters.BaseViewHolder {
        /**
         * The holders are static classes, so they reach the adapter's context, listeners, editable
         * flag and removeItem through this reference.
         */
        protected final OrderItemsAdapter adapter;
        BaseViewHolder(View view, OrderItemsAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        /**
         * Each holder receives the whole order plus the adapter position and works out its own
         * list index from them.
         */
        abstract void bind(OrderDto order, int position);
    }

    enum ViewType {
        ORDER_ITEM(R.layout.order_item) {
            @Override
            BaseViewHolder getViewHolder(View view, OrderItemsAdapter adapter) {
                return new OrderItemViewHolder(view, adapter);
            }
        },
        UNAVAILABLE_ORDER_ITEM(R.layout.unavailable_order_item) {
            @Override
            BaseViewHolder getViewHolder(View view, OrderItemsAdapter adapter) {
                return new UnavailableItemViewHolder(view, adapter);
            }
        },
        TOTAL(R.layout.order_total) {
            @Override
            BaseViewHolder getViewHolder(View view, OrderItemsAdapter adapter) {
                return new TotalViewHolder(view, adapter);
            }
        };

        /**
         * The value returned from getItemViewType and passed back into onCreateViewHolder.
         */
        public int id;
        private final int layoutRes;

        ViewType(int layoutRes) {
            this.layoutRes = layoutRes;
            // Ids follow declaration order from 0: ORDER_ITEM gets 0, UNAVAILABLE_ORDER_ITEM 1 and
            // TOTAL 2.
            this.id = IdCounter.nextId++;
        }

        // enum constructors cannot touch the enum's own static fields, so the counter lives here
        private static class IdCounter {
            public static int nextId;
        }

        /**
         * Linear search over the three constants; an id matching none returns null.
         */
        public static ViewType getById(int id) {
            for(ViewType type : ViewType.values()) {
                if(id == type.id) return type;
            }
            return null;
        }

        abstract BaseViewHolder getViewHolder(View view, OrderItemsAdapter adapter);
    }

    // The listeners under the names the cart screen sets them by.
    public void setOnClearListener(callbacks.Callback2 clearListener) {
        // The clear listener is the same empty callback that removeItem fires once the last row is
        // gone.
        setEmptyCallback(clearListener);
    }

    public void setOnEditListener(callbacks.ItemOwner<OrderItem> editListener) {
        setEditListener(editListener);
    }

    public void setOnRemoveListener(callbacks.ItemOwner<OrderItem> removeListener) {
        setDeleteListener(removeListener);
    }
}
