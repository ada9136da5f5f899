/*
 * Shows one menu item in a bottom sheet and lets the customer choose a weight and modifiers before
 * adding it to an order. onCreate rebuilds the item, the store and any existing order line from
 * JSON arguments. onViewCreated fills the header, badges and tags, builds modifier rows through
 * addModifierGroup and buildModifierViews, and prices the item through updatePrice. Each modifier
 * row stores refresh lambdas on its ModifierItem; toggleModifier changes the shared
 * ModifierSelectionState and then fires them, which revalidates the list and recomputes the price.
 * addToCart validates weight and selections and hands the result to the presenter, the parent
 * fragment or the static cart listener.
 */
package com.mirotra.customer.core.store.fragments;

import analytics.Analytics;

import dialog.AlertDialogBuilder;

import callbacks.Callback2;

import app.modifier.ItemPrice;
import app.modifier.ModifierItem;
import app.modifier.ModifierTotals;
import app.modifier.ModifierViewGroupKey;

import ordering.modifiers.ModifierSelectionState;

import presenter.PresenterProvider;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.misc.NutritionViewBuilder;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.Allergen;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CollectionUtils;
import com.mirotra.customer.core.common.utils.DisplayUtils;
import com.mirotra.customer.core.common.utils.UnitUtils;
import com.mirotra.customer.core.common.views.CircleView;
import com.mirotra.customer.core.common.views.MarginUtils;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.store.adapters.StoreImagePagerAdapter;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.TagsDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A BottomSheetDialogFragment whose view state lives in the fields below. The views are bound in
 * onViewCreated, so methods that touch priceText, weightInput or the buttons assume it has run.
 */
public class MenuItemFragment extends BottomSheetDialogFragment {
    public static final String TAG = "MenuItemFragment";

    /**
     * Static, so every instance shares it and each newInstance call replaces it. A non-null value
     * also switches onViewCreated and addToCart onto the modifier-selecting, validating path even
     * when inline editing is off.
     */
    public static OnAddToCartListener cartListener;
    /**
     * Top-level modifiers of every group, in the order the groups were added. Nested sub-modifiers
     * stay inside their parents' subModifiers and are reached by recursion. The list is cleared
     * before the groups are rebuilt and is used for pricing, group syncing and add-to-cart
     * validation.
     */
    private final List<ModifierItem> modifierItems = new ArrayList<>();

    private Button addToCartButton;
    private MenuItemVo menuItem;
    /**
     * Existing order line being edited, or null for a fresh item. When it is null, the weight
     * comes from weightInput and the button shows the add-to-cart text. When it is set, its weight
     * and modifiers are reused.
     */
    private OrderItem orderItem;
    private StoreFullDto store;
    private TextView priceText;
    private TextView promoPriceText;
    private TextView orderQuantityText;
    private TextView zeroQuantityError;
    private LinearLayout orderedItemsCard;
    private LinearLayout detailsLayout;
    private NestedScrollView scrollView;
    /**
     * Selection counts shared by all modifier rows. It stays null when onViewCreated skips the
     * modifier section, which is why the first price then falls back to zero totals.
     */
    private ModifierSelectionState modifierState;
    private String weightUnit;
    private EditText weightInput;
    /**
     * Assigned only once the dialog is shown and the design bottom sheet is found; it is null
     * before that.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Height of scrollView, measured in a post after the dialog shows. It stays 0 until then,
     * which shifts the target computed in scrollToView.
     */
    private int scrollViewHeight;
    /**
     * Last weight multiplier chosen by updatePrice: the typed value, 1, or the order line's
     * weight. addToCart passes it to addItemToOrder for items without modifiers.
     */
    private BigDecimal weight;

    /**
     * Left null when the store, its tenant or the tenant's currency is missing from the arguments;
     * it is passed to every price formatter.
     */
    private AvailableCurrency currency;

    /**
     * Order-quantity increment control enabled and disabled by onQuantityChanged. Plural modifier
     * rows declare local buttons with the same name, which shadow this field inside
     * buildModifierViews.
     */
    private AppCompatButton incrementButton;

    /**
     * Inflates one tag card and appends it to tagsContainer. A tag with an image id shows only the
     * icon, with the tag name as its tooltip. Any other tag shows only its name, on a card tinted
     * with the tag color.
     */
    private void addTagChip(TagsDto tag, FlexboxLayout tagsContainer) {
        MaterialCardView chip = (MaterialCardView) LayoutInflater.from(tagsContainer.getContext()).inflate(R.layout.view_menu_item_tag, tagsContainer, false);

        ImageView tagIcon = chip.findViewById(R.id.tagIcon);
        TextView tagText = chip.findViewById(R.id.tagText);

        if (tag.image != null && tag.image.imageId != null) {
            tagText.setVisibility(View.GONE);

            ImageLoader.load(tag.image.imageId, 21, true)
                    .placeholder(R.color.img_placeholder)
                    .error(R.color.img_placeholder)
                    .into(tagIcon);
            tagIcon.setTooltipText(tag.name);
        } else {
            tagIcon.setVisibility(View.GONE);
            tagText.setText(tag.name);
            // A color of 0 is treated as unset and replaced by the default blue tint resource.
            if (tag.color == 0) {
                chip.setCardBackgroundColor(tagsContainer.getContext().getResources().getColor(R.color.moc_blue_20));
            } else {
                chip.setCardBackgroundColor(tag.color);
            }
        }

        // FlexboxLayoutManager params keep the chip at its content width and a fixed height of 21
        // dp, converted to pixels.
        ViewGroup.MarginLayoutParams chipParams = new FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                UnitUtils.dpToPx(21.0F)
        );
        chipParams.setMargins(12, 12, 12, 12);
        chip.setLayoutParams(chipParams);
        tagsContainer.addView(chip);
    }

    /**
     * Pixel threshold used in onCreateDialog: the bottom sheet callback is attached only when the
     * details layout is less than this much taller than the scroll view.
     */
    private final int maxHeightDelta = 300;

    /**
     * Adds to count how many more units of the modifier are selected now than orderModifiers
     * already holds. A null or empty list returns count unchanged. A modifier absent from the list
     * adds its whole selected quantity.
     */
    private int countModifierQuantity(List<OrderingModifierRequestDto> orderModifiers, ModifierItem modifier, int count) {
        if (CollectionUtils.isCollectionEmpty(orderModifiers)) {
            return count;
        }

        for (OrderingModifierRequestDto orderModifier : orderModifiers) {
            // Only the first entry with a matching id is used. Example: count 5, the order holds 2
            // and the selection is 3, giving 5 + (3 - 2) = 6. A smaller selection makes the delta
            // negative.
            if (orderModifier.modifierId.equals(modifier.getModifierId())) {
                return count + (modifier.getSelectedQuantity() - orderModifier.quantity);
            }
        }

        return count + modifier.getSelectedQuantity();
    }

    /**
     * Extends alreadyOrderedCount with the units this sheet would add. Under an
     * OrderHolderFragment parent it adds only the change against the matching order line, so units
     * already in that line are not counted twice. Under a MenuHolderFragment parent it adds the
     * full current selection. Any other parent returns the count unchanged.
     */
    private int countOrderedQuantity(OrderDto activeOrder, ModifierItem modifier, int alreadyOrderedCount) {
        if (getParentFragment() instanceof OrderHolderFragment && activeOrder != null && activeOrder.orderItems != null) {
            for (OrderItem item : activeOrder.orderItems) {
                // Both the common and the related modifier lists of the matching line are checked,
                // since the modifier id may sit in either.
                if (item.orderItemId.equals(orderItem.orderItemId)) {
                    alreadyOrderedCount = countModifierQuantity(item.commonModifiers, modifier, alreadyOrderedCount);
                    alreadyOrderedCount = countModifierQuantity(item.relatedModifiers, modifier, alreadyOrderedCount);
                }
            }
        } else if (getParentFragment() instanceof MenuHolderFragment) {
            // From the menu there is no existing line to subtract, so every selected unit counts
            // as new.
            alreadyOrderedCount += modifier.getSelectedQuantity();
        }
        return alreadyOrderedCount;
    }

    /**
     * Receives the item after addToCart passes its checks, just before the sheet dismisses.
     */
    public interface OnAddToCartListener {
        void onAddToCart(MenuItemVo item);
    }

    /**
     * Checks weightInput only for a fresh item: empty text or a lone dot fails, and the
     * zero-quantity error view is shown or hidden to match. With an order line it returns true and
     * leaves the error view alone. addToCart later reads that view's visibility, so the side
     * effect matters.
     */
    private boolean validateWeightInput() {
        boolean canValidate = true;
        if (orderItem == null) {
            final String inputQuantity = weightInput.getText().toString();
            // A lone dot is rejected because updatePrice passes the text to new BigDecimal, which
            // cannot parse it.
            if (TextUtils.isEmpty(inputQuantity) || inputQuantity.equals(".")) {
                canValidate = false;
            }
            zeroQuantityError.setVisibility(canValidate ? View.GONE : View.VISIBLE);
        }
        return canValidate;
    }

    /**
     * Walks one modifier list and reports each child's check through its primaryLimit callback,
     * which buildModifierViews wires to the list's rule hint. It returns false at the first child
     * whose sub-modifier check returns false or whose isValidQuantity result is true. An empty
     * list returns true.
     */
    private boolean validateSelections(List<ModifierItem> modifiers, boolean forAddToCart) {
        for (ModifierItem child : modifiers) {
            boolean goValidate = true;
            // Sub-modifiers are checked only in add-to-cart mode and only under a selected parent,
            // so an unselected option's children are never examined.
            if (forAddToCart && child.getSelectedQuantity() > 0 && !CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                goValidate = validateSelections(child.subModifiers, true);
            }

            if (!goValidate) {
                return false;
            }

            // Keyed modifiers read their count from the shared state's quantityByKey map, so
            // children that build the same key read the same stored count. Other modifiers use
            // their own quantity, and a missing key counts as 0.
            final Integer quantity = child.hasGroupKey() ? modifierState.quantityByKey.get(child.buildKey(modifierState)) : child.getQuantity();
            int toValidate = (quantity == null) ? 0 : quantity;
            // buildModifierViews sets primaryLimit only on the first modifier of each list, so for
            // the other modifiers this step is skipped.
            if (child.primaryLimit != null) {
                child.primaryLimit.accept(child.isValidQuantity(toValidate));
            }

            if (child.isValidQuantity(toValidate)) {
                return false;
            }
        }
        return true;
    }

    // Clears every selected modifier of the same group, including nested selected ones
    private void syncModifierGroup(ModifierItem item, List<ModifierItem> modifiers) {
        for (ModifierItem other : modifiers) {
            // Group ids are matched case-insensitively. The item belongs to its own group, so it
            // is cleared too before toggleModifier adds it back.
            if (other.getGroupId().equalsIgnoreCase(item.getGroupId())) {
                other.clear(modifierState);
            }

            // Recursion goes only into selected parents, so unselected branches keep whatever
            // selections their children hold.
            if (!CollectionUtils.isCollectionEmpty(other.subModifiers) && other.getSelectedQuantity() > 0) {
                syncModifierGroup(item, other.subModifiers);
            }
        }
    }

    /**
     * Decides whether one more unit may be added. Related modifiers pass their (id, view number)
     * key and group maximum to isQuantityAvailable and also need canIncrease. Common modifiers
     * need room under their own cap and canSelectMore from their group. Anything else is always
     * selectable.
     */
    private boolean canSelectModifier(ModifierItem item) {
        if (item.relatedModifier != null) {
            return modifierState.isQuantityAvailable(new ModifierViewGroupKey(item.relatedModifier.relatedModifierId, item.relatedModifier.viewNumber),
                    item.relatedModifier.getGroupMaxQuantity())
                    && item.relatedModifier.canIncrease();
        } else if (item.commonModifier != null) {
            // A maxNumberSelections of 0 passes this half of the check for any quantity. Example:
            // quantity 2 with a cap of 2 fails, while with a cap of 0 it passes and only the
            // group's canSelectMore decides.
            return (item.commonModifier.quantity < item.commonModifier.maxNumberSelections || item.commonModifier.maxNumberSelections == 0) &&
                    item.commonModifierGroup.canSelectMore();
        } else
            return true;
    }

    /**
     * Writes the regular and promo prices. For weightable items both base prices are scaled by the
     * weight, then primaryAmount is added to the price and secondaryAmount to the effective price.
     * The regular price is struck through, and the promo shown, whenever it is higher. Nothing
     * changes if either base price is null.
     */
    private void updatePrice(MenuItemVo menuItem, ModifierTotals amounts, boolean forceRefresh) {
        BigDecimal price = menuItem.price;
        BigDecimal effectivePrice = menuItem.getEffectivePrice();

        if (effectivePrice != null && price != null) {
            if (menuItem.weightable) {
                // forceRefresh skips validateWeightInput entirely, so the first render uses a
                // weight of 1 and does not toggle the error view. Invalid input later also falls
                // back to 1.
                if (orderItem == null) {
                    BigDecimal multiplier = BigDecimal.ONE;
                    if (!forceRefresh && validateWeightInput()) {
                        multiplier = new BigDecimal(weightInput.getText().toString());
                    }
                    weight = multiplier;
                } else {
                    weight = orderItem.weight;
                }

                // Example: price 10, effective price 8 and weight 2.5 give 25 and 20. Adding
                // primary 3 and secondary 3 gives 28 and 23, so 28 is struck through and 23 is
                // shown as the promo.
                effectivePrice = effectivePrice.multiply(weight);
                price = price.multiply(weight);
            }

            // Modifier totals are added after the weight scaling, so modifiers are priced per
            // item, not per unit of weight.
            BigDecimal itemPrice = price.add(amounts.primaryAmount);
            BigDecimal itemEffectivePrice = effectivePrice.add(amounts.secondaryAmount);

            // The strike-through flag is set or cleared with bit operations, so any other paint
            // flags on the text stay as they were.
            priceText.setPaintFlags(itemPrice.compareTo(itemEffectivePrice) > 0 ?
                    priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG :
                    priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            promoPriceText.setVisibility(itemPrice.compareTo(itemEffectivePrice) > 0 ? View.VISIBLE : View.GONE);

            // The regular price uses the same from-price fallback, based on
            // menuItem.getTotalPrice().
            if (itemPrice.compareTo(BigDecimal.ZERO) > 0) {
                priceText.setText(CustomerFormatHelper.formatPrice(itemPrice, currency, true));
            } else {
                priceText.setText(getString(R.string.store_menu_item__from, CustomerFormatHelper.formatPrice(menuItem.getTotalPrice(), currency, true)));
            }

            // если ценник по модификаторам получился 0, показываем "от цена"
            if (itemEffectivePrice.compareTo(BigDecimal.ZERO) > 0) {
                promoPriceText.setText(CustomerFormatHelper.formatPrice(itemEffectivePrice, currency, true));
            } else {
                promoPriceText.setText(getString(R.string.store_menu_item__from, CustomerFormatHelper.formatPrice(menuItem.getMinPromoPrice(), currency, true)));
            }
        }
    }

    /**
     * Forwards the checked state to secondaryLimit, which buildModifierViews sets on a parent so
     * its sub-modifier section shows or hides. Modifiers without it are ignored.
     */
    private void notifyCheckedChanged(ModifierItem modifier, boolean isChecked) {
        if (modifier.secondaryLimit != null) {
            modifier.secondaryLimit.accept(isChecked);
        }
    }

    /**
     * Adds or removes one unit of the item in the shared state, then runs its secondaryAmount
     * handler so every row of its list refreshes and the price is recalculated. Removal always
     * decrements. Adding is refused with a toast when a stop-listed item has no stock left for one
     * more unit.
     */
    private void toggleModifier(ModifierItem item, boolean isActive) {
        if (isActive) {
            // A minimal quantity of 1 makes the group single-choice here: every modifier sharing
            // the group id, nested selected ones included, is cleared before this one is added.
            if (item.getMinimalQuantity() == 1) {
                syncModifierGroup(item, modifierItems);
            }

            if (item.hasStopList()) {
                // Units already in the store's active order, looked up by modifier id, form the
                // base of the stock count.
                OrderDto activeOrder = Application.getInstance().getOrderManager().getStoreOrder(store.id, true);

                int alreadyOrderedCount = 0;

                if (activeOrder != null && activeOrder.orderItems != null) {
                    Map<String, Integer> itemQuantities = activeOrder.getItemQuantities(activeOrder.orderItems);
                    if (itemQuantities.containsKey(item.getModifierId())) {
                        alreadyOrderedCount = itemQuantities.get(item.getModifierId());
                    }
                }

                // Example: available quantity 5, the order map holds 3 and the sheet, opened from
                // the menu, has 1 selected. The count is 4, so another unit is allowed. With 2
                // selected the count would be 5 and the toast is shown instead.
                alreadyOrderedCount = countOrderedQuantity(activeOrder, item, alreadyOrderedCount);
                if (alreadyOrderedCount < item.getAvailableQuantity()) {
                    item.add(modifierState);
                } else {
                    ToastHelper.show(getContext(), getString(R.string.order_cart_insufficient_item,
                            item.getItemName(),
                            item.getAvailableQuantity()));
                }
            } else {
                item.add(modifierState);
            }
        } else {
            item.decrement(modifierState);
        }

        // secondaryAmount is the updateHandler assigned in buildModifierViews, so this line
        // assumes the item's views have been built.
        item.secondaryAmount.call();
    }

    /**
     * Replaces the static listener for all instances, not just the next one.
     */
    public static void setCartListener(OnAddToCartListener cartListener) {
        MenuItemFragment.cartListener = cartListener;
    }

    /**
     * Writes the store and the order line to the arguments as JSON so onCreate can rebuild them if
     * the fragment is recreated; the menu item already arrives as JSON. The listener goes into the
     * static field, not the bundle.
     */
    public static MenuItemFragment newInstance(String menuItemDtoJson, StoreFullDto store, OrderItem orderItem, OnAddToCartListener listener) {
        setCartListener(listener);

        final MenuItemFragment fragment = new MenuItemFragment();
        final Bundle args = new Bundle();
        args.putString("menuItem", menuItemDtoJson);
        args.putString("store_dto", JsonUtils.getGson().toJson(store));
        // Gson writes a null order line as the JSON literal null, and onCreate reads that back as
        // null, which keeps the fresh-item path.
        args.putString("order_item", JsonUtils.getGson().toJson(orderItem));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds the views for one modifier list in this order: an optional group title in root, rows
     * of modifier views in table, a rule hint, and a wrapper holding table that is added to root.
     * It then makes one recursive call for each child with sub-modifiers, and those sections
     * follow in root. isVisible true marks a nested list, which stays hidden until parentItem is
     * selected. Each child's primaryAmount redraws its own row, and its secondaryAmount is the
     * shared updateHandler.
     */
    @SuppressLint("StringFormatMatches")
    private void buildModifierViews(LinearLayout root, LayoutInflater inflater, LinearLayout table,
                                    List<ModifierItem> modifiers, boolean isVisible, ModifierItem parentItem) {
        // Shared by every child of this list. It redraws each sibling row, reruns the rule check
        // without recursing into sub-modifiers, then reprices from all top-level modifiers.
        Callback2 updateHandler = () -> {
            for (ModifierItem pchild : modifiers) {
                if (pchild.primaryAmount != null) {
                    pchild.primaryAmount.call();
                }
            }

            validateSelections(modifiers, false);
            updatePrice(menuItem, ModifierSelectionState.calculatePrice(modifierItems, menuItem.awardsInfo), false);
        };

        // The title comes from the first modifier, so all entries of a list are taken to share one
        // group name. An empty list gets no title.
        final CharSequence label = modifiers.isEmpty() ? "" : modifiers.get(0).getGroupName();

        if (!TextUtils.isEmpty(label)) {
            TextView ruleHintTV = new TextView(getContext());
            ruleHintTV.setText(label);
            ruleHintTV.setTextAppearance(getContext(), R.style.CustomerApp_TextViewMedium_Bold);
            root.addView(ruleHintTV);
        }

        // Rows are filled left to right. Non-simple layouts start a new row at every index
        // divisible by 3. Simple chips wrap by a rough width of name length plus 4 per chip.
        LinearLayout currentRowLL = null;
        int currentRowWidth = 0;

        for (int i = 0; i < modifiers.size(); i++) {
            final ModifierItem child = modifiers.get(i);
            child.secondaryAmount = updateHandler;

            if (child.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE) {
                // Example with chip names of 6, 5, 6 and 7 letters. The first chip opens a row and
                // resets the width to 0, and the next two bring it to 9 and then 19. The fourth
                // reaches 30, over 25, so it opens a new row. A chip that opens a row is not
                // counted in that row's width.
                currentRowWidth += child.getItemName().length() + 4;
            }

            if (currentRowLL == null || (i % 3 == 0 &&
                    child.menuData != ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE) ||
                    (child.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE && currentRowWidth > 25)) {
                if (currentRowLL != null) {
                    table.addView(currentRowLL);
                }

                currentRowLL = new LinearLayout(getContext());

                // A weight sum of 3 matches the three-per-row rule for non-simple layouts.
                if (child.menuData != ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE) {
                    currentRowLL.setWeightSum(3);
                }

                currentRowLL.setOrientation(LinearLayout.HORIZONTAL);
                currentRowLL.setPadding(4, 0, 4, 0);
                currentRowLL.setGravity(Gravity.CENTER_HORIZONTAL);
                currentRowWidth = 0;
            }

            // The layout resource comes from the modifier's menuData, and the view type must match
            // the branch below; the default branch casts it to Chip.
            final View modifierItem = inflater.inflate(child.menuData.layoutId, table, false);
            String childName = child.getItemName();

            // Plural rows have plus and minus buttons and a quantity label. Increment is enabled
            // while canSelectModifier allows it and, for stop-listed items, while stock exceeds
            // the selected count. Decrement needs at least one unit selected.
            if (child.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL) {
                MarginUtils.setMargins(modifierItem, 8, 4, 8, 4);
                ImageView chevron = modifierItem.findViewById(R.id.modifier_item_plural_image);
                TextView dummyLetter = modifierItem.findViewById(R.id.modifier_item_plural_letter);
                Button decrementButton = modifierItem.findViewById(R.id.modifier_item_plural_minus);
                Button incrementButton = modifierItem.findViewById(R.id.modifier_item_plural_plus);
                TextView quantityTV = modifierItem.findViewById(R.id.modifier_item_plural_quantity);
                TextView additionalPrice = modifierItem.findViewById(R.id.item_modifier_plus_price);
                ImageView pluralNutritionButton = modifierItem.findViewById(R.id.item_info_button);
                TextView weightText = modifierItem.findViewById(R.id.item_left_quantity_hint);
                TextView hint = modifierItem.findViewById(R.id.item_cart_remains_hint);
                additionalPrice.setTextColor(getResources().getColor(child.isRequired() ?
                        R.color.moc_red_100 : R.color.moc_grey_80));
                if (!child.getHidePrice()) {
                    additionalPrice.setText(CustomerFormatHelper.formatModifierPrice(
                            child.getAmount(),
                            currency,
                            true));
                } else {
                    additionalPrice.setVisibility(View.GONE);
                }
                // updateHandler reruns this after any change in the list, so the enabled states
                // follow selections made in sibling rows.
                child.primaryAmount = () -> {
                    decrementButton.setEnabled(child.getSelectedQuantity() >= 1);
                    if (child.hasStopList())
                        incrementButton.setEnabled(canSelectModifier(child) && child.getAvailableQuantity() > 0
                                && child.getAvailableQuantity() > child.getSelectedQuantity());
                    else
                        incrementButton.setEnabled(canSelectModifier(child));
                    quantityTV.setText(child.getQuantityText());
                };
                decrementButton.setEnabled(child.getSelectedQuantity() > 0);
                // Example for a stop-listed modifier: with 3 available, 2 selected keeps increment
                // enabled, but 3 selected disables it even if the group still has room.
                if (child.hasStopList())
                    incrementButton.setEnabled(canSelectModifier(child) && child.getAvailableQuantity() > 0
                            && child.getAvailableQuantity() > child.getSelectedQuantity());
                else
                    incrementButton.setEnabled(canSelectModifier(child));
                decrementButton.setOnClickListener((clck) -> {
                    toggleModifier(child, false);
                });
                incrementButton.setOnClickListener((clck) -> {
                    toggleModifier(child, true);
                });
                quantityTV.setText(child.getQuantityText());
                TextView modifierNameTV = modifierItem.findViewById(R.id.modifier_item_plural_name);

                // An empty name gives an empty placeholder letter instead of failing on
                // subSequence.
                final String letter = TextUtils.isEmpty(childName) ? "" : childName.subSequence(0, 1).toString();
                dummyLetter.setText(letter);
                // Only expanded modifiers show the image and the letter; all others hide both.
                if (child.expanded) {
                    if (child.getImageId() != null) {
                        ImageLoader.load(child.getImageId(), 80, true)
                                .placeholder(R.color.img_placeholder)
                                .error(R.color.img_placeholder)
                                .into(chevron, new ImageLoadCallback(dummyLetter));
                    } else {
                        chevron.setImageDrawable(null);
                    }
                } else {
                    chevron.setVisibility(View.GONE);
                    dummyLetter.setVisibility(View.GONE);
                }
                modifierNameTV.setText(childName);
                bindInfoButton(child, pluralNutritionButton);
                // A stop-listed modifier with no stock has every control disabled and shows the
                // out-of-stock hint. With stock, it shows the quantity left and its unit instead.
                // Rows that are not stop-listed hide both texts.
                if (child.hasStopList()) {
                    if (child.getAvailableQuantity() == 0) {
                        weightText.setVisibility(View.INVISIBLE);
                        incrementButton.setEnabled(false);
                        decrementButton.setEnabled(false);
                        quantityTV.setEnabled(false);
                        hint.setVisibility(View.VISIBLE);
                    } else {
                        hint.setVisibility(View.GONE);
                        weightText.setText(getString(R.string.item_left_quantity_hint, child.getAvailableQuantity(), getString(child.getUnitAbbreviation())));
                    }
                } else {
                    hint.setVisibility(View.GONE);
                    weightText.setVisibility(View.GONE);
                }
            } else if (child.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL) {
                // Non-plural rows toggle a single selection through a check mark, driven by taps
                // on the surrounding toggle field.
                MarginUtils.setMargins(modifierItem, 8, 4, 8, 4);
                ImageView chevron = modifierItem.findViewById(R.id.modifier_item_plural_image);
                TextView dummyLetter = modifierItem.findViewById(R.id.modifier_item_plural_letter);
                CircleView checkMark = modifierItem.findViewById(R.id.modifier_item_non_plural_check
                );
                TextView additionalPrice = modifierItem.findViewById(R.id.item_modifier_plus_price);
                TextView modifierNameTV = modifierItem.findViewById(R.id.modifier_item_plural_name);
                ImageView nonPluralNutritionButton = modifierItem.findViewById(R.id.item_info_button);
                TextView weightText = modifierItem.findViewById(R.id.item_left_quantity_hint);
                TextView hint = modifierItem.findViewById(R.id.item_cart_remains_hint);
                if (!child.getHidePrice()) {
                    additionalPrice.setTextColor(getResources().getColor(child.isRequired() ?
                            R.color.moc_red_100 : R.color.moc_grey_80));
                } else {
                    additionalPrice.setVisibility(View.GONE);
                }
                // The price text is set even when hidden, so getHidePrice only controls visibility
                // here. The required-modifier color is applied only when the price is shown.
                additionalPrice.setText(CustomerFormatHelper.formatModifierPrice(
                        child.getAmount(),
                        currency,
                        true));
                View toggleField = modifierItem.findViewById(R.id.modifier_non_plural_ll);
                // For stop-listed modifiers the mark stays cleared when stock is 0, even if a
                // selection exists. A change also reaches the sub-modifier section through
                // notifyCheckedChanged.
                child.primaryAmount = () -> {
                    if (child.hasStopList()) {
                        checkMark.setChecked(child.getSelectedQuantity() > 0 && child.getAvailableQuantity() > 0);
                    } else {
                        checkMark.setChecked(child.getSelectedQuantity() > 0);
                    }
                    if (!CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                        notifyCheckedChanged(child, child.getSelectedQuantity() > 0);
                    }
                };
                checkMark.setChecked(child.getSelectedQuantity() > 0);

                // On the first build secondaryLimit is not yet set, because the recursive call
                // later assigns it. The nested section's starting visibility therefore comes from
                // the parent's selected quantity.
                if (!CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                    notifyCheckedChanged(child, child.getSelectedQuantity() > 0);
                }

                // Taps on the row use the mark's current state as the selection before the tap.
                toggleField.setOnClickListener((clck) -> {
                    // In a group with a maximum of 1 and a minimum of 0 or 1, tapping an unchecked
                    // row selects it. Tapping a checked row deselects it only when the modifier is
                    // not paid. Otherwise the mark is rederived from the state: checked only if
                    // selected and the group minimum is 1.
                    if ((child.getGroupMinQuantity() == 0 || child.getGroupMinQuantity() == 1) && child.getGroupMaxQuantity() == 1) {
                        if (checkMark.isChecked()) {
                            if (!child.isPaid()) {
                                toggleModifier(child, !checkMark.isChecked());
                            } else {
                                checkMark.setChecked(child.getSelectedQuantity() > 0 && child.getGroupMinQuantity() == 1);
                            }

                        } else {
                            toggleModifier(child, !checkMark.isChecked());
                        }
                    } else {
                        // In other groups an unchecked row is added only if canSelectModifier
                        // allows it. Otherwise one unit is removed if any is selected, and the
                        // mark is cleared.
                        if (!checkMark.isChecked() && canSelectModifier(child)) {
                            toggleModifier(child, !checkMark.isChecked());
                        } else {
                            if (child.getSelectedQuantity() > 0) {
                                toggleModifier(child, false);
                            }

                            checkMark.setChecked(false);
                        }
                    }
                });

                final String letter = TextUtils.isEmpty(childName) ? "" : childName.subSequence(0, 1).toString();
                dummyLetter.setText(letter);

                if (child.expanded) {
                    if (child.getImageId() != null) {
                        ImageLoader.load(child.getImageId(), 80, true)
                                .placeholder(R.color.img_placeholder)
                                .error(R.color.img_placeholder)
                                .into(chevron, new ImageLoadCallback(dummyLetter));
                    } else {
                        chevron.setImageDrawable(null);
                    }
                } else {
                    // Without the image column the name gets a top margin of 20 dp, converted to
                    // pixels.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) modifierNameTV.getLayoutParams();
                    layoutParams.setMargins(0, (int) DisplayUtils.dipToPixels(dummyLetter.getContext(), 20), 0, 0);
                    modifierNameTV.setLayoutParams(layoutParams);
                    chevron.setVisibility(View.GONE);
                    dummyLetter.setVisibility(View.GONE);
                }

                modifierNameTV.setText(childName);
                bindInfoButton(child, nonPluralNutritionButton);
                if (child.hasStopList()) {
                    if (child.getAvailableQuantity() == 0) {
                        weightText.setVisibility(View.INVISIBLE);
                        checkMark.setEnabled(false);
                        hint.setVisibility(View.VISIBLE);
                        toggleField.setEnabled(false);
                    } else {
                        hint.setVisibility(View.GONE);
                        weightText.setText(getString(R.string.item_left_quantity_hint, child.getAvailableQuantity(), getString(child.getUnitAbbreviation())));
                    }
                } else {
                    hint.setVisibility(View.GONE);
                    weightText.setVisibility(View.GONE);
                }
            } else {
                // Simple layouts are Chip views with tighter margins; their checked state follows
                // whether any unit is selected.
                MarginUtils.setMargins(modifierItem, 2, 4, 2, 4);
                child.primaryAmount = () -> {
                    ((Chip) modifierItem).setChecked(child.getSelectedQuantity() > 0);

                    if (!CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                        notifyCheckedChanged(child, child.getSelectedQuantity() > 0);
                    }
                };

                Chip modifierChip = (Chip) modifierItem;
                modifierChip.setChecked(child.getSelectedQuantity() > 0);
                if (child.hasStopList()) {
                    // Stop-listed chips show the name with the remaining stock and unit. At 0
                    // stock the chip is disabled and greyed.
                    modifierChip.setText(CustomerFormatHelper.formatStockLabel(childName, child.getAvailableQuantity(), child.getUnitAbbreviation()));
                    if (child.getAvailableQuantity() == 0) {
                        modifierItem.setEnabled(false);
                        ((Chip) modifierItem).setChipBackgroundColorResource(R.color.moc_grey_20);
                    }
                } else {
                    modifierChip.setText(childName);
                }

                if (!CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                    notifyCheckedChanged(child, child.getSelectedQuantity() > 0);
                }

                // The chip's isChecked value at click time is passed straight to toggleModifier as
                // isActive, whereas the check-mark rows pass the negation of their mark.
                modifierItem.setOnClickListener((clck) -> {
                    // In a single-choice group (maximum 1, minimum 0 or 1), a checked chip adds a
                    // unit and an unchecked free chip removes one. An unchecked paid chip keeps
                    // its state and is rechecked only if it is still selected and the group
                    // minimum is 1.
                    if ((child.getGroupMinQuantity() == 0 || child.getGroupMinQuantity() == 1) && child.getGroupMaxQuantity() == 1) {
                        if (((Chip) modifierItem).isChecked()) {
                            toggleModifier(child, ((Chip) modifierItem).isChecked());
                        } else {
                            if (!child.isPaid()) {
                                toggleModifier(child, ((Chip) modifierItem).isChecked());
                            } else {
                                ((Chip) modifierItem).setChecked(child.getSelectedQuantity() > 0 && child.getGroupMinQuantity() == 1);
                            }
                        }
                    } else {
                        // Other groups add a unit only while canSelectModifier allows. Otherwise a
                        // selected unit is removed and the chip is unchecked, so a refused
                        // selection does not stay checked.
                        if (((Chip) modifierItem).isChecked() && canSelectModifier(child)) {
                            toggleModifier(child, ((Chip) modifierItem).isChecked());
                        } else {
                            if (child.getSelectedQuantity() > 0) {
                                toggleModifier(child, false);
                            }

                            ((Chip) modifierItem).setChecked(false);
                        }
                    }
                });
            }

            // currentRowLL is non-null here because the first iteration always opens a row.
            currentRowLL.addView(modifierItem);
        }

        if (currentRowLL != null) {
            table.addView(currentRowLL);
        }

        // The rule label also comes from the first modifier and is built from the current state.
        // It starts hidden and is revealed through primaryLimit.
        String childRuleLabel = modifiers.isEmpty() ? "" : modifiers.get(0).getLabel(modifierState);
        if (!TextUtils.isEmpty(childRuleLabel)) {
            TextView ruleHintTV = new TextView(getContext());
            ruleHintTV.setText(childRuleLabel);
            ruleHintTV.setVisibility(View.GONE);
            ruleHintTV.setTextColor(getResources().getColor(R.color.moc_grey_100));
            table.addView(ruleHintTV);

            if (!modifiers.isEmpty()) {
                // validateSelections passes the same isValidQuantity result it tests. A value of
                // true shows the hint and, after a post, scrolls to it.
                modifiers.get(0).primaryLimit = given -> {
                    boolean visible = (Boolean) given;
                    ruleHintTV.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (visible) {
                        ruleHintTV.post(() -> scrollToView(ruleHintTV));
                    }
                };
            }
        }

        // Wrapper holding the rows and the inflated rule hint layout; View.generateViewId gives
        // each wrapper its own id.
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(LinearLayout.VERTICAL);
        l.setId(View.generateViewId());
        // Top-level lists pass isVisible false and are always shown. A nested list is hidden while
        // its parent has 0 units selected and shown once the parent has 1 or more.
        l.setVisibility((isVisible && (parentItem == null || parentItem.getSelectedQuantity() == 0)) ? View.GONE : View.VISIBLE);
        View ruleHint = inflater.inflate(R.layout.uicomp_modifier_rule_hint, l, false);
        l.addView(table);
        l.addView(ruleHint);
        root.addView(l);

        if (parentItem != null) {
            // Lets the parent's checked-state changes show or hide this section, scrolling to it
            // when it appears.
            parentItem.secondaryLimit = (given) -> {
                boolean visible = (Boolean) given;
                l.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    l.post(() -> scrollToView(l));
                }
            };
        }

        // Nested lists are built after this list's wrapper, so in root each sub-modifier section
        // follows its parent's whole list rather than the parent's row.
        for (ModifierItem child : modifiers) {
            if (!CollectionUtils.isCollectionEmpty(child.subModifiers)) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                buildModifierViews(root, inflater, linearLayout, child.subModifiers, true, child);
            }
        }
    }

    /**
     * Only top-level lists are recorded in modifierItems; nested lists are reached through
     * subModifiers.
     */
    private void addModifierGroup(LinearLayout root, LayoutInflater inflater, List<ModifierItem> modifierList) {
        modifierItems.addAll(modifierList);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        buildModifierViews(root, inflater, linearLayout, modifierList, false, null);
    }

    /**
     * True when the item has no related modifiers and the common group list is either null or
     * holds only empty groups.
     */
    private boolean hasNoModifiers() {
        if (menuItem.modifierGroups == null) {
            return menuItem.relatedModifiers.isEmpty();
        }

        boolean hasNoModifiers = true;

        // Any related modifier is enough to count as having modifiers, without checking the common
        // groups.
        if (!menuItem.relatedModifiers.isEmpty()) {
            hasNoModifiers = false;
        } else {
            for (MenuCommonModifierGroupResponseDto modifierGroup : menuItem.modifierGroups) {
                if (!modifierGroup.children.isEmpty()) {
                    hasNoModifiers = false;
                    break;
                }
            }
        }

        return hasNoModifiers;
    }

    /**
     * Rebuilds the menu item, the store with its currency and the optional order line from the
     * JSON arguments written by newInstance. Missing or empty menu JSON leaves menuItem null,
     * which onViewCreated checks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        final Bundle args = getArguments();

        if (args != null) {
            String orderItemJson = args.getString("order_item");
            String menuItemJson = args.getString("menuItem");
            String storeJson = args.getString("store_dto");

            if (!TextUtils.isEmpty(menuItemJson)) {
                final MenuItemDto menuItemDto = JsonUtils.getGson().fromJson(menuItemJson, MenuItemDto.class);

                if (menuItemDto != null) {
                    menuItem = new MenuItemVo(menuItemDto);
                }
            }

            orderItem = JsonUtils.getGson().fromJson(orderItemJson, OrderItem.class);

            if (!TextUtils.isEmpty(storeJson)) {
                store = JsonUtils.getGson().fromJson(storeJson, StoreFullDto.class);
                if (store != null && store.tenant != null && store.tenant.currency != null) {
                    currency = store.tenant.currency;
                }
            }
        }
    }

    /**
     * Only inflates the layout; the views are bound in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_menu_item, container, false);

    }

    /**
     * Configures the sheet once it is shown. Its peek height is set to the full screen height so
     * the collapsed state shows as much as fits. Two chained posts then measure the scroll view
     * and the details layout after layout has run.
     */
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        bottomSheetDialog.setOnShowListener(dialog -> {
            final BottomSheetDialog d = (BottomSheetDialog) dialog;
            final FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

                bottomSheetBehavior.setPeekHeight(screenHeight);

                // scrollViewHeight is also used by scrollToView, so it is stored in the field
                // rather than kept local.
                scrollView.post(() -> {
                    scrollViewHeight = scrollView.getHeight();

                    detailsLayout.post(() -> {
                        final int measuredHeight = detailsLayout.getHeight();
                        final BottomSheetStateCallback bsCallback = new BottomSheetStateCallback(MenuItemFragment.this);
                        // Example: a details layout 1200 px tall in a 1000 px scroll view differs
                        // by 200, which is under 300, so the state callback is added. At 1400 px
                        // it is not.
                        if (bottomSheetBehavior != null && (measuredHeight - scrollViewHeight < maxHeightDelta)) {
                            bottomSheetBehavior.addBottomSheetCallback(bsCallback);
                        }
                    });
                });
            }
        });

        return bottomSheetDialog;
    }

    /**
     * Binds every view and fills it from menuItem; most of the work is skipped when menuItem is
     * null. The modifier section appears when the item does not hide modifiers and either inline
     * editing is on or a cart listener is set. The price is drawn once at the end with
     * forceRefresh true, so the weight input is not validated yet.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("mirotra.customer.menuItem.details");

        final TextView itemName = view.findViewById(R.id.item_name);
        final TextView itemVolume = view.findViewById(R.id.item_volume_unit_label);
        final LinearLayout badgesContainer = view.findViewById(R.id.item_badges_container);
        final FlexboxLayout badgesLayout = view.findViewById(R.id.uicomp_badges_layout);
        final TextView itemDummyName = view.findViewById(R.id.item_name_avatar);
        priceText = view.findViewById(R.id.item_price);
        promoPriceText = view.findViewById(R.id.item_promo_price);
        final TextView itemDescription = view.findViewById(R.id.item_description);
        final View pointsView = view.findViewById(R.id.item_points_quota);

        addToCartButton = view.findViewById(R.id.btn_add_to_cart);
        // The add button checks stock limits first, while the increment button below calls
        // addToCart directly.
        addToCartButton.setOnClickListener((clck) -> {
            if (checkOrderLimits()) {
                addToCart();
            }
        });
        // Hidden when there is no store or the store cannot create orders.
        addToCartButton.setVisibility(store != null && store.canCreateOrder() ? View.VISIBLE : View.GONE);
        orderedItemsCard = view.findViewById(R.id.ordered_items_card);

        final LinearLayout modifiersContainer = view.findViewById(R.id.item_modifiers_container);
        final View weightContainer = view.findViewById(R.id.ll_item_weight_container);

        weightInput = view.findViewById(R.id.et_item_weight);

        scrollView = view.findViewById(R.id.item_details_scroll);
        detailsLayout = view.findViewById(R.id.item_details_layout);

        orderQuantityText = view.findViewById(R.id.order_quantity);
        zeroQuantityError = view.findViewById(R.id.zero_quantity_error);
        final AppCompatButton deleteItem = view.findViewById(R.id.delete_order_item);

        final ImageView popular = view.findViewById(R.id.popular_item_image);
        final ImageView newItem = view.findViewById(R.id.new_item_image);
        final ViewPager itemImage = view.findViewById(R.id.my_image);
        final ImageView itemInfoButton = view.findViewById(R.id.item_info_button);
        final FlexboxLayout tagsContainer = view.findViewById(R.id.tags_container);
        final TextView itemStop = view.findViewById(R.id.item_left_quantity_hint);

        // Removes the item through the presenter if one is found; the sheet stays open.
        deleteItem.setOnClickListener((clck) -> {
            final StoreMenuPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.removeItem(menuItem);
            }
        });
        incrementButton = view.findViewById(R.id.increment_order_item);
        popular.setVisibility(View.GONE);
        newItem.setVisibility(View.GONE);
        incrementButton.setOnClickListener((clck) -> {
            addToCart();
        });

        // The pager gets an adapter only when a main image id exists, and it is filled from the
        // images list. The letter placeholder is hidden only when that list is non-empty.
        if (menuItem != null && menuItem.image != null && menuItem.image.imageId != null) {
            List<String> imagesIds = new ArrayList<>();
            if (menuItem.images != null && menuItem.images.size() > 0) {
                for (int i = 0; i < menuItem.images.size(); i++)
                    imagesIds.add(menuItem.images.get(i).imageId);
                itemDummyName.setVisibility(View.GONE);
            }

            itemImage.setAdapter(new StoreImagePagerAdapter(imagesIds));
        }

        if (menuItem != null) {
            itemName.setText(menuItem.getDisplayName(requireContext()));

            // The badge row appears when there is a non-zero net weight, an allergen or a badge.
            // Otherwise it is hidden along with the info button, which the next block may show
            // again.
            if (menuItem.netWeight != null && menuItem.netWeight.compareTo(BigDecimal.ZERO) != 0 ||
                    !CollectionUtils.isCollectionEmpty(menuItem.allergens) || !menuItem.hasNoBadges()) {
                badgesContainer.setVisibility(View.VISIBLE);

                String netWeight = CustomerFormatHelper.formatNetWeight(
                        requireContext(),
                        menuItem.netWeight,
                        menuItem.uom,
                        menuItem.volumeUom);

                // An empty formatted weight hides the volume label.
                if (!netWeight.equals("")) {
                    itemVolume.setText(netWeight);
                } else {
                    itemVolume.setVisibility(View.GONE);
                }

                badgesLayout.setVisibility(CollectionUtils.isCollectionEmpty(menuItem.allergens) && menuItem.hasNoBadges() ? View.GONE : View.VISIBLE);

                // Allergen icons replace any existing badge views, and other badges are appended
                // after them. When there are no allergens the layout is not cleared first.
                if (!CollectionUtils.isCollectionEmpty(menuItem.allergens)) {
                    badgesLayout.removeAllViews();
                    for (Allergen allergen : menuItem.allergens) {
                        ImageView imageView = new ImageView(requireContext());
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                UnitUtils.dpToPx(32.0F),
                                UnitUtils.dpToPx(32.0F)
                        ));
                        imageView.setPadding(4, 0, 4, 0);
                        imageView.setTooltipText(allergen.tooltip);
                        imageView.setImageResource(allergen.drawableRes);
                        badgesLayout.addView(imageView);
                    }
                }

                if (!menuItem.hasNoBadges()) {
                    for (MenuItemVo.MenuItemBadge badge : menuItem.getBadges()) {
                        // NEW and POPULAR badges switch on their own image views. Any other badge
                        // becomes a 32 dp icon with its tooltip.
                        if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.NEW.getTypeBitSettings()) {
                            newItem.setVisibility(View.VISIBLE);
                        } else if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.POPULAR.getTypeBitSettings()) {
                            popular.setVisibility(View.VISIBLE);
                        } else {
                            ImageView imageView = new ImageView(requireContext());
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                    UnitUtils.dpToPx(32.0F),
                                    UnitUtils.dpToPx(32.0F)
                            ));
                            imageView.setPadding(4, 0, 4, 0);
                            imageView.setTooltipText(badge.getTooltip());
                            imageView.setImageResource(badge.getDrawableRes());
                            badgesLayout.addView(imageView);
                        }
                    }
                }
            } else {
                badgesContainer.setVisibility(View.GONE);
                itemInfoButton.setVisibility(View.GONE);
            }

            // The info button needs either a non-zero net weight together with nutrition details,
            // or nutrition info on its own.
            if (menuItem.netWeight != null && menuItem.netWeight.compareTo(BigDecimal.ZERO) != 0 && menuItem.hasNutritionDetails() ||
                    menuItem.hasNutritionInfo()) {
                itemInfoButton.setVisibility(View.VISIBLE);
                itemInfoButton.setOnClickListener(this::showInfoDialog);
            } else {
                itemInfoButton.setVisibility(View.GONE);
            }

            weightContainer.setVisibility(View.GONE);
            zeroQuantityError.setVisibility(View.GONE);
            // The weight input is offered only in inline mode without a cart listener, and only
            // for a fresh weightable item. Its hint uses the volume unit when set, otherwise the
            // weight unit, and a blank when neither exists.
            if ((AppSettingsHelper.isInlineWeightAndModifiers() && cartListener == null)) {
                weightContainer.setVisibility(menuItem.weightable && orderItem == null ? View.VISIBLE : View.GONE);

                if (menuItem.weightable && orderItem == null) {

                    UnitsOfMeasure uom = menuItem.volumeUom != null ? menuItem.volumeUom : menuItem.uom;
                    String quantitySingular = uom != null ? getString(uom.measurementRes) : " ";
                    String quantityPlural = uom != null ? getString(uom.abbreviationRes) : " ";

                    weightInput.setHint(getString(R.string.item_quantity_input_hint, quantitySingular, quantityPlural));
                    weightInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit reprices. updatePrice revalidates the text and falls back
                            // to a weight of 1 when it is empty or a lone dot.
                            updatePrice(menuItem, ModifierSelectionState.calculatePrice(modifierItems, menuItem.awardsInfo), false);
                        }
                    });
                }
            }

            if ((!menuItem.hidesModifiers() && AppSettingsHelper.isInlineWeightAndModifiers()) ||
                    (!menuItem.hidesModifiers() && cartListener != null)) {

                // sort modifiers by their view number, descending
                Collections.sort(menuItem.relatedModifiers, (o1, o2) -> o2.viewNumber.compareTo(o1.viewNumber));
                // The state starts from the menu's related modifiers, common groups and awards
                // info; for an existing order line it is then seeded from that line.
                modifierState = new ModifierSelectionState(menuItem.relatedModifiers, menuItem.modifierGroups, menuItem.awardsInfo);

                if (orderItem != null) {
                    // pre-select the common modifiers already chosen in the order item
                    if (!CollectionUtils.isCollectionEmpty(orderItem.commonModifiers)) {
                        // Quantities from the order line are written into the menu DTOs. The break
                        // leaves only the inner loop, so a modifier id that appears in several
                        // groups is set in each one, and each of those groups' totals grows by
                        // that quantity.
                        for (OrderingModifierRequestDto requestDto : orderItem.commonModifiers) {
                            for (MenuCommonModifierGroupResponseDto modifiersGroup : menuItem.modifierGroups) {
                                for (MenuCommonModifierResponseDto child : modifiersGroup.children) {
                                    if (child.modifierId.equalsIgnoreCase(requestDto.modifierId)) {
                                        child.quantity = requestDto.quantity;
                                        modifiersGroup.quantity += requestDto.quantity;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // If the order line cannot be applied under the root key, a fresh state is
                    // built from the same lists, which now carry the quantities copied above.
                    if (!modifierState.applyItem(orderItem, modifierState.keyForName("rootKey"))) {
                        modifierState = new ModifierSelectionState(menuItem.relatedModifiers, menuItem.modifierGroups, menuItem.awardsInfo);
                    }
                }
                // Passes each related modifier's quantity, and its children's, to
                // incrementQuantity; this runs after any reset above.
                registerRelatedModifiers(menuItem.relatedModifiers);

                modifiersContainer.setVisibility(View.VISIBLE);
                // Cleared because addModifierGroup appends; without this, a rebuilt view would
                // price and validate stale entries twice.
                modifierItems.clear();
                LayoutInflater inflater = getLayoutInflater();

                if (!CollectionUtils.isCollectionEmpty(menuItem.relatedModifiers)) {
                    // Related modifier lists are added before the common groups, each through
                    // addModifierGroup, in the order the helper yields them.
                    ModifierSelectionState.forEachRelatedView(menuItem.relatedModifiers, orderItem, (given) -> {
                        addModifierGroup(modifiersContainer, inflater, (List<ModifierItem>) given);
                    });
                }

                if (!CollectionUtils.isCollectionEmpty(menuItem.modifierGroups)) {
                    ModifierSelectionState.forEachCommonGroup(menuItem.modifierGroups, orderItem, (given) -> {
                        addModifierGroup(modifiersContainer, inflater, (List<ModifierItem>) given);
                    });
                }
            } else {
                modifiersContainer.setVisibility(View.GONE);
            }

            // The name's first letter fills the placeholder that is visible when no images exist.
            itemDummyName.setText(menuItem.name.subSequence(0, 1));

            // weightUnit is set only for weightable items that have a unit of measure, and is null
            // otherwise.
            weightUnit = menuItem.weightable && menuItem.uom != null ? getString(menuItem.uom.abbreviationRes) : null;
            menuItem.currency = store.tenant.currency;
            Analytics.logItemView(menuItem);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    priceText,
                    requireContext().getResources().getDimensionPixelSize(R.dimen.communal_auto_size_min_text),
                    requireContext().getResources().getDimensionPixelSize(R.dimen.communal_auto_size_max_text),
                    requireContext().getResources().getDimensionPixelSize(R.dimen.communal_auto_size_step_text),
                    0);

            if (menuItem.pointsQuota != null && menuItem.pointsQuota.compareTo(BigDecimal.ZERO) > 0 && !AppSettingsHelper.isHidePointsLabel()) {
                pointsView.setVisibility(View.VISIBLE);
            } else {
                pointsView.setVisibility(View.GONE);
            }

            // Without a modifier state the totals are zero, so only the item's own price is shown.
            ModifierTotals amounts = modifierState != null ? ModifierSelectionState.calculatePrice(modifierItems, menuItem.awardsInfo) :
                    new ModifierTotals(BigDecimal.ZERO, BigDecimal.ZERO);
            updatePrice(menuItem, amounts, true);

            // The description starts limited to two lines, with a down chevron.
            int descriptionVisibility = TextUtils.isEmpty(menuItem.description) ? View.GONE : View.VISIBLE;
            itemDescription.setVisibility(descriptionVisibility);
            itemDescription.setText(menuItem.description);
            itemDescription.setMaxLines(2);
            itemDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_bottom, R.color.moc_grey_70));
            itemDescription.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (itemDescription.getLineCount() >= 2) {
                    // After layout, a description of two or more lines that is still limited to
                    // two keeps the down chevron and gets a tap handler calling
                    // ViewUtils.animateMaxLines. Once the limit has changed, the chevron points
                    // up. A shorter description loses the chevron.
                    if (itemDescription.getMaxLines() == 2) {
                        itemDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_bottom, R.color.moc_grey_70));
                        itemDescription.setOnClickListener(clck -> {
                            ViewUtils.animateMaxLines(itemDescription, 2);
                        });
                    } else {
                        itemDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, DrawableHelper.getTintedDrawable(R.drawable.ic_chevron_top, R.color.moc_grey_90));
                    }
                } else {
                    itemDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            });

            // Chooses between the add and add-product labels depending on whether an order line
            // exists.
            updateButtonText();
            Handler handler = new Handler();
            // The count refresh is delayed 200 ms and looks up the presenter at run time.
            // requireActivity inside getPresenter throws if the fragment has been detached by
            // then.
            // A sheet closed by then skips the refresh.
            handler.postDelayed(() -> {
                if (!isAdded()) return;
                final StoreMenuPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.updateItemCount(menuItem.menuItemId);
                }
            }, 200);
        }

        // Tag chips are added only when the item has tags; otherwise the container is hidden.
        if (menuItem != null && menuItem.hasTags()) {
            for (TagsDto tag : menuItem.tags) {
                addTagChip(tag, tagsContainer);
            }
        } else {
            tagsContainer.setVisibility(View.GONE);
        }

        // The stock hint appears only for stop-listed items when ordering is enabled. Zero stock
        // disables the add button and shows the out-of-stock text; any other count shows the
        // amount left with its unit.
        if (store == null || store.tenant == null || !store.tenant.isOrderingEnabled() || !menuItem.isStopListed()) {
            itemStop.setVisibility(View.GONE);
        } else {
            itemStop.setVisibility(View.VISIBLE);
            if (menuItem.isStopListed() && menuItem.getStopListQuantity() == 0) {
                addToCartButton.setEnabled(false);
                itemStop.setText(getString(R.string.item_cart_quantity_out_of_stop));
            } else
                itemStop.setText(getString(R.string.item_left_volume_hint, menuItem.getStopListQuantity(), getString(menuItem.getVolumeAbbreviationRes())));
        }

    }

    /**
     * Gets the presenter from the hosting activity through either provider interface, trying
     * PresenterProvider first. It returns null when the activity implements neither, and callers
     * check for that.
     */
    private StoreMenuPresenter getPresenter() {
        final FragmentActivity activity = requireActivity();

        if (activity instanceof PresenterProvider) {
            return ((PresenterProvider) activity).getPresenter();
        }

        return activity instanceof menu.PresenterProvider ? ((menu.PresenterProvider) activity).getMenuPresenter() : null;
    }

    /**
     * Returns false, with a toast, when adding this item would exceed a known limit in the store's
     * active order: the item's stop-list stock, a related modifier's available stock, or a paid
     * common modifier's group maximum. With ordering disabled or no active order it returns true
     * without checking.
     */
    @SuppressLint("StringFormatMatches")
    private boolean checkOrderLimits() {
        if (store.tenant.isOrderingEnabled()) {

            OrderDto activeOrder = Application.getInstance().getOrderManager().getStoreOrder(store.id, true);
            if (activeOrder != null && activeOrder.orderItems != null) {
                Map<String, Integer> itemQuantities = activeOrder.getItemQuantities(activeOrder.orderItems);

                // A null menu item is refused only after an active order has been found.
                if (menuItem == null) {
                    return false;
                }

                int alreadyOrderedCount = 0;
                if (itemQuantities.containsKey(menuItem.menuItemId))
                    alreadyOrderedCount = itemQuantities.get(menuItem.menuItemId);

                // Example: 4 already in the order plus a quantity of 2 gives 6. With a stop-list
                // stock of 5, the toast is shown and the add button is disabled.
                alreadyOrderedCount += menuItem.quantity;
                if (menuItem.isStopListed() && alreadyOrderedCount > menuItem.getStopListQuantity()) {
                    ToastHelper.show(requireContext(), getString(R.string.order_cart_insufficient_item,
                            menuItem.name,
                            menuItem.getStopListQuantity()));
                    addToCartButton.setEnabled(false);
                    return false;
                } else {

                    if (menuItem.relatedModifiers != null)
                        for (MenuRelatedModifierResponseDto relatedModifiers : menuItem.relatedModifiers) {
                            int relatedModifierQuantity = 0;
                            if (itemQuantities.containsKey(relatedModifiers.relatedModifierId)) {
                                relatedModifierQuantity = itemQuantities.get(relatedModifiers.relatedModifierId);
                            }

                            // Modifier checks compare only what the active order already holds,
                            // without this sheet's selection; a modifier absent from the order is
                            // skipped.
                            if (relatedModifiers.hasStopListInfo() && itemQuantities.containsKey(relatedModifiers.relatedModifierId) && (relatedModifierQuantity > relatedModifiers.getAvailableQuantity())) {
                                ToastHelper.show(requireContext(), getString(R.string.order_cart_insufficient_item,
                                        relatedModifiers.name,
                                        relatedModifiers.getAvailableQuantity()));
                                return false;
                            }
                        }

                    if (menuItem.modifierGroups != null)
                        for (int i = 0; i < menuItem.modifierGroups.size(); i++) {
                            for (int j = 0; j < menuItem.modifierGroups.get(i).children.size(); j++) {
                                int relatedModifierQuantity = 0;
                                if (itemQuantities.containsKey(menuItem.modifierGroups.get(i).children.get(j).modifierId)) {
                                    relatedModifierQuantity = itemQuantities.get(menuItem.modifierGroups.get(i).children.get(j).modifierId);
                                }

                                // Only paid common modifiers are checked, and against their group
                                // maximum rather than a stock count.
                                if (menuItem.modifierGroups.get(i).children.get(j).isPaid() && itemQuantities.containsKey(menuItem.modifierGroups.get(i).children.get(j).modifierId) && (relatedModifierQuantity > menuItem.modifierGroups.get(i).children.get(j).getGroupMaxQuantity())) {
                                    ToastHelper.show(requireContext(), getString(R.string.order_cart_insufficient_item,
                                            menuItem.modifierGroups.get(i).children.get(j).name,
                                            menuItem.modifierGroups.get(i).children.get(j).getGroupMaxQuantity()));
                                    return false;
                                }
                            }
                        }
                }
            }
        }
        return true;
    }

    /**
     * Scrolls scrollView by a target computed from the view's screen position, its height and the
     * measured scroll view height.
     */
    private void scrollToView(View view) {
        int[] coords = new int[2];
        // The screen position is read now, while scrollY is read later in the post.
        view.getLocationOnScreen(coords);

        view.post(() -> {
            // Example: a screen y of 1500 and a scrollY of 200 make the offset 61 - 200 = -139 and
            // the projected position 1639. With scrollViewHeight 1000 and a view height of 40, it
            // scrolls to 679.
            final int modifierToolbarOffset = 61 - scrollView.getScrollY();
            int projectedPosition = coords[1] - modifierToolbarOffset;
            scrollView.scrollTo(0, projectedPosition - scrollViewHeight + view.getHeight());
        });
    }

    /**
     * Hides the info button when the modifier has no nutrition, net weight or description data.
     * Otherwise a tap opens a dialog titled with the modifier name and built by
     * NutritionViewBuilder.
     */
    private void bindInfoButton(ModifierItem item, ImageView infoButton) {
        if (!item.hasNutritionInfo() && !item.hasNutrition() && !item.hasNetWeight() &&
                !item.hasDescription()) {
            infoButton.setVisibility(View.GONE);
        } else {
            infoButton.setOnClickListener(click -> {
                new AlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
                        .setTitle(item.getItemName())
                        .setIcon(DrawableHelper.getDrawable(R.drawable.ic_close, null))
                        .setView(NutritionViewBuilder.createForModifier(requireContext(), item))
                        .show();
            });
        }
    }

    /**
     * Walks the related-modifier tree depth first and passes every node's quantity to
     * incrementQuantity; nodes with the same id and view number use the same key.
     */
    private void registerRelatedModifiers(List<MenuRelatedModifierResponseDto> modifierList) {
        for (MenuRelatedModifierResponseDto current : modifierList) {
            modifierState.incrementQuantity(new ModifierViewGroupKey(current.relatedModifierId, current.viewNumber), current.quantity);

            if (!CollectionUtils.isCollectionEmpty(current.children)) {
                registerRelatedModifiers(current.children);
            }
        }
    }

    private void updateButtonText() {
        addToCartButton.setText(orderItem == null ? R.string.btn_add_to_cart : R.string.add_to_cart__add_product);
    }

    /**
     * Uses the same dialog style as bindInfoButton, but with the fixed info title and the menu
     * item's own nutrition view.
     */
    private void showInfoDialog(View view) {
        new AlertDialogBuilder(view.getContext(), R.style.AlertDialogStyle)
                .setTitleRes(R.string.menu_item_info__title)
                .setIcon(DrawableHelper.getDrawable(R.drawable.ic_close, null))
                .setView(NutritionViewBuilder.createForMenuItem(view.getContext(), menuItem))
                .show();
    }

    /**
     * Updates the order-quantity controls for a new count, treating null as 0. For a stop-listed
     * item, with ordering enabled and the quantity label visible, the count is capped at the
     * stock, a toast is shown and increment is disabled.
     */
    @SuppressLint("StringFormatMatches")
    public void onQuantityChanged(@Nullable Integer quantity) {
        if (quantity == null) {
            quantity = 0;
        }

        if(store.tenant.isOrderingEnabled() && menuItem.isStopListed() && orderQuantityText.getVisibility() == View.VISIBLE) {
            // Example: with a stock of 5, a quantity of 5 or 7 both show 5 and disable increment,
            // while a quantity of 4 re-enables it.
            if (quantity >= menuItem.getStopListQuantity()) {
                quantity = menuItem.getStopListQuantity();
                incrementButton.setEnabled(false);
                ToastHelper.show(requireContext(), getString(R.string.item_left_volume_hint, menuItem.getStopListQuantity(), getString(menuItem.getVolumeAbbreviationRes())));
            } else {
                incrementButton.setEnabled(true);
            }
        }

        // Without modifiers the add button shows only at quantity 0. With modifiers it shows in
        // inline mode without a listener, or outside inline mode at quantity 0; the else part of
        // the ternary is the whole OR expression.
        addToCartButton.setVisibility((hasNoModifiers() ? (quantity == 0) : ((AppSettingsHelper.isInlineWeightAndModifiers() && cartListener == null)) || (!AppSettingsHelper.isInlineWeightAndModifiers() && quantity == 0)) ? View.VISIBLE : View.GONE);
        // The ordered-items card covers the opposite cases. Without modifiers it shows for any
        // non-zero quantity; with modifiers it shows only outside inline mode with a non-zero
        // quantity. Example: inline off, modifiers present and quantity 2 hide the button and show
        // the card.
        orderedItemsCard.setVisibility((hasNoModifiers()) ? (quantity == 0 ? View.GONE : View.VISIBLE) : ((AppSettingsHelper.isInlineWeightAndModifiers()) || (!AppSettingsHelper.isInlineWeightAndModifiers() && quantity == 0)) ? View.GONE : View.VISIBLE);
        orderQuantityText.setText(String.valueOf(quantity));
    }

    /**
     * Adds the item through the first route that applies. Weight and selection errors stop it
     * early. Outside inline mode, weightable items without a positive cached total go to
     * addItemByWeight. Items without modifiers go to addItemToOrder and return without calling the
     * listener or dismissing. Otherwise the whole DTO goes to the presenter, or, in inline mode, a
     * priced selection goes to the parent fragment.
     */
    void addToCart() {
        final StoreMenuPresenter menuPresenter = getPresenter();

        // Run for its side effect: it shows or hides zeroQuantityError, whose visibility the next
        // check reads.
        if (menuItem.weightable) {
            validateWeightInput();
        }
        boolean hidesModifiers = menuItem.hidesModifiers();

        // An invalid weight blocks adding in inline mode or when a cart listener is set, and
        // scrolls the error into view instead.
        if (AppSettingsHelper.isInlineWeightAndModifiers() && zeroQuantityError.getVisibility() != View.GONE
                || (cartListener != null && zeroQuantityError.getVisibility() != View.GONE)) {
            scrollToView(zeroQuantityError);
            return;
        }

        // Selections are validated only when modifiers are shown, in add-to-cart mode, so
        // sub-modifiers under selected parents are checked too.
        if ((AppSettingsHelper.isInlineWeightAndModifiers() && !hidesModifiers && !validateSelections(modifierItems, true))
                || (cartListener != null && !hidesModifiers && !validateSelections(modifierItems, true))) {
            return;
        }

        // Outside inline mode and with no listener, a weightable item lacking a positive cached
        // total goes to addItemByWeight and the sheet closes. In the other modes this block falls
        // through.
        if (menuItem.weightable && (menuItem.cachedTotal == null || menuItem.cachedTotal.compareTo(BigDecimal.ZERO) <= 0)) {
            if (!AppSettingsHelper.isInlineWeightAndModifiers() && cartListener == null) {
                if (!AppSettingsHelper.isInlineWeightAndModifiers()) {
                    if (menuPresenter != null) {
                        menuPresenter.addItemByWeight(this.menuItem, menuItem.cachedTotal);
                    }

                    this.dismiss();
                }
                return;
            }
        }

        // Items without modifiers pass the computed weight and its formatted text, or nulls when
        // not weightable. A null presenter skips this branch and falls to the ones below.
        if (hasNoModifiers() && menuPresenter != null) {
            menuPresenter.addItemToOrder(this.menuItem,
                    menuItem.weightable.booleanValue() ? weight : null,
                    null,
                    menuItem.weightable.booleanValue() ? CustomerFormatHelper.formatWeight(getContext(), weight, menuItem.uom) : null
            );
            return;
        } else if (!AppSettingsHelper.isInlineWeightAndModifiers()) {

            // Outside inline mode the presenter receives a DTO rebuilt from the item, together
            // with its cached total.
            if (menuPresenter != null) {
                menuPresenter.addDtoToCart(new MenuItemDto(this.menuItem), menuItem.cachedTotal);
            }
        } else {
            // In inline mode the price bundle carries the serialized selection, the primary
            // modifier total and a readable summary, all taken from modifierState.
            final ModifierTotals amounts = ModifierSelectionState.calculatePrice(modifierItems, menuItem.awardsInfo);
            ItemPrice itemPrice = new ItemPrice(
                    modifierState.toJson2(modifierItems),
                    amounts.getPrimaryAmount(),
                    modifierState.buildSummary(modifierItems)
            );
            final Fragment parentFragment = getParentFragment();

            // Only a parent implementing ModifierCartListener receives the selection. The weight
            // is the order line's weight when editing, the typed value for a fresh weightable
            // item, and null for other items. The order line id is passed too, or null for a fresh
            // item.
            if (parentFragment instanceof ModifiersFragment.ModifierCartListener) {
                ModifiersFragment.ModifierCartListener o = (ModifiersFragment.ModifierCartListener) parentFragment;
                o.addToCart(menuItem, menuItem.weightable ? orderItem != null ? orderItem.weight : new BigDecimal(weightInput.getText().toString() != null ? weightInput.getText().toString() : "0") : null, itemPrice, null, orderItem != null ? orderItem.orderItemId : null);
            }
        }
        // The static listener is notified after either the presenter route or the parent route,
        // then the sheet closes.
        if (cartListener != null) {
            cartListener.onAddToCart(menuItem);
        }
        this.dismiss();
    }
}
