/*
 * Feeds a RecyclerView with a mixed list in which String entries become category headers and
 * MenuItemDto entries become menu item rows. The column count picks one of three item layouts
 * through ItemViewType, whose constants hand out int ids from a shared counter, and
 * onCreateViewHolder maps each id back to its layout and holder. setItems replaces the list and
 * rebinds every row. On each bind, MenuItemViewHolder wraps its MenuItemDto in a MenuItemVo, and
 * its buttons later hand that item to the presenter. The public tenant field supplies currency and
 * stop-list settings, which are read on every bind and click.
 */
package com.mirotra.customer.core.store.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.misc.NutritionViewBuilder;
import com.mirotra.customer.core.common.network.Allergen;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.TagsDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import dialog.AlertDialogBuilder;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private final Context context;
    private final StoreMenuPresenter presenter;
    /**
     * Values 2 and 3 pick the two- and three-column item layouts and hide extra views in bindItem;
     * any other value uses the one-column layout.
     */
    private final int columns;
    /**
     * Assigned from outside the adapter; while it is null, bindItem leaves prices blank and skips
     * stop-list handling.
     */
    public TenantLessDto tenant;
    /**
     * Holds category names as Strings and menu entries as MenuItemDto, in display order. An entry
     * of any other type gets an item layout, but bindItem leaves that row unchanged.
     */
    private final List<Object> items = new ArrayList<>();

    public MenuAdapter(Context context, StoreMenuPresenter presenter, int columns) {
        this.context = context;
        this.presenter = presenter;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return CryptoUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Strings are headers at any column count. For example, with columns 3 a MenuItemDto gets
        // ITEM_TREE_COLUMN (id 3), while with columns 1 or 4 it falls through to ITEM_ONE_COLUMN
        // (id 1).
        if (items.get(position) instanceof String) {
            return ItemViewType.CATEGORY.id;
        }

        if (columns == 2) {
            return ItemViewType.ITEM_TWO_COLUMN.id;
        }

        if (columns == 3) {
            return ItemViewType.ITEM_TREE_COLUMN.id;
        }

        return ItemViewType.ITEM_ONE_COLUMN.id;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen, and null clears the menu. notifyDataSetChanged carries no positions, so every
     * visible row rebinds.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public @NonNull MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the ids that getItemViewType returned, so getById finds its constant.
        // The three item constants all build a MenuItemViewHolder and differ only in layout.
        ItemViewType type = ItemViewType.getById(viewType);
        View view = LayoutInflater.from(context).inflate(type.layoutRes, parent, false);
        return type.getViewHolder(view, this, columns);
    }

    public void bindHolder(MenuViewHolder holder, int position) {
        holder.bindItem(items, position);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Shared base of both holders. It keeps the adapter so rows can reach its context, presenter
     * and tenant. bindItem receives the whole list plus a position so a row can look at its
     * neighbour.
     */
    static abstract class MenuViewHolder extends BaseViewHolder {
        protected final MenuAdapter adapter;

        MenuViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        abstract void bindItem(List<Object> items, int position);
    }

    /**
     * Each constant pairs a layout with a holder factory, and its int id is the view type value
     * that RecyclerView stores and hands back.
     */
    enum ItemViewType {

        CATEGORY(R.layout.item_menu_category) {
            @Override
            MenuViewHolder getViewHolder(View view, MenuAdapter adapter, int columns) {
                return new CategoryViewHolder(view, adapter);
            }
        },

        ITEM_ONE_COLUMN(R.layout.item_menu) {
            @Override
            MenuItemViewHolder getViewHolder(View view, MenuAdapter adapter, int columns) {
                return new MenuItemViewHolder(view, adapter, columns);
            }
        },
        ITEM_TWO_COLUMN(R.layout.item_menu_two_columns) {
            @Override
            MenuItemViewHolder getViewHolder(View view, MenuAdapter adapter, int columns) {
                return new MenuItemViewHolder(view, adapter, columns);
            }
        },
        ITEM_TREE_COLUMN(R.layout.item_menu_tree_columns) {
            @Override
            MenuItemViewHolder getViewHolder(View view, MenuAdapter adapter, int columns) {
                return new MenuItemViewHolder(view, adapter, columns);
            }
        };

        private final int layoutRes;

        public int id;

        ItemViewType(int layoutRes) {
            this.layoutRes = layoutRes;
            // view type ids follow the declaration order
            id = ViewTypeIds.nextId++;
        }

        abstract MenuViewHolder getViewHolder(View view, MenuAdapter adapter, int columns);

        /**
         * Scans all four constants in order and returns null when no constant has the id.
         */
        public static ItemViewType getById(int id) {
            for (ItemViewType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }

            return null;
        }

        /**
         * The counter lives in a nested class because an enum constructor may not read the enum's
         * own non-constant static fields. The counter starts at 0, so the ids come out as CATEGORY
         * 0, ITEM_ONE_COLUMN 1, ITEM_TWO_COLUMN 2 and ITEM_TREE_COLUMN 3.
         */
        private static class ViewTypeIds {
            public static int nextId;
        }
    }

    private static class CategoryViewHolder extends MenuViewHolder {
        TextView label;

        CategoryViewHolder(View itemView, MenuAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void init() {
            label = (TextView) findView(R.id.label);
        }

        /**
         * Sets the text only when the entry is a String; otherwise a recycled label keeps its
         * previous text.
         */
        @Override
        void bindItem(List<Object> items, int position) {
            if (items.get(position) instanceof String) {
                String categoryName = (String) items.get(position);
                label.setText(categoryName);
            }
        }
    }

    /**
     * One menu row. The item field is replaced on every bind, and the listeners set once in init
     * read it at tap time, so a tap acts on whatever entry the holder last bound.
     */
    private static class MenuItemViewHolder extends MenuViewHolder {

        private final int columns;

        AppCompatTextView titleView;
        AppCompatTextView netWeightView;
        ImageView imageView;
        AppCompatTextView descriptionView;
        TextView initialView;
        LinearLayout nutritionLayout;
        LinearLayout allergenLayout;
        MenuItemVo item;
        AppCompatTextView priceView;
        TextView promoPriceView;
        View orderButton;
        View quickAddButton;
        View pointsView;
        View divider;
        ImageView popularIcon;
        ImageView newIcon;
        ImageView tagImage;
        ImageView infoButton;
        GridLayout tagsGrid;
        MaterialCardView tagCard;
        TextView tagLabel;
        TextView optionsLabel;
        TextView unavailableLabel;

        /**
         * Shared by both buttons, so a tap on one also blocks the other for a second.
         * elapsedRealtime keeps the gap measurement unaffected by wall-clock changes.
         */
        private long lastClickTime = 0L;

        MenuItemViewHolder(View itemView, MenuAdapter adapter, int columns) {
            super(itemView, adapter);
            this.columns = columns;
        }

        @Override
        protected void init() {
            titleView = (AppCompatTextView) findView(R.id.item_title);
            netWeightView = (AppCompatTextView) findView(R.id.item_netWeight);
            nutritionLayout = (LinearLayout) findView(R.id.nutrition_layout);
            allergenLayout = (LinearLayout) findView(R.id.allergen_layout);
            descriptionView = (AppCompatTextView) findView(R.id.item_description);
            initialView = (TextView) findView(R.id.item_initial);
            priceView = (AppCompatTextView) findView(R.id.item_price);
            promoPriceView = (TextView) findView(R.id.item_promo);
            imageView = (ImageView) findView(R.id.item_image);
            orderButton = findView(R.id.item_order_button);
            quickAddButton = findView(R.id.quick_add_menu_item_to_order_button);
            pointsView = findView(R.id.item_points_layout);
            divider = findView(R.id.item_divider);
            popularIcon = (ImageView) findView(R.id.ic_fire_registered);
            newIcon = (ImageView) findView(R.id.ic_new_menu_item);
            infoButton = (ImageView) findView(R.id.ic_info);
            tagsGrid = (GridLayout) findView(R.id.tag_grid);
            optionsLabel = (TextView) findView(R.id.item_options_label);
            unavailableLabel = (TextView) findView(R.id.item_unavailable_label);

            // With inline weight and modifiers off, every tap goes to addItemWithStoreCheck. With
            // it on, an item that has related modifiers or modifier groups is added directly as a
            // fresh MenuItemDto. Otherwise, a stop-listed item on a stop-list tenant is added only
            // if canAddItem allows it, and if not, a toast shows its name and remaining quantity.
            orderButton.setOnClickListener((v) -> {
                MenuItemDto itemDto;
                if (AppSettingsHelper.isInlineWeightAndModifiers()) {
                    if (!CryptoUtils.isCollectionEmpty(item.relatedModifiers) || !CryptoUtils.isCollectionEmpty(item.modifierGroups)) {
                        // ignore taps repeated within a second
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        itemDto = new MenuItemDto(item);
                        adapter.presenter.addMenuItemDto(itemDto);
                    } else if (adapter.tenant.isStopListEnabled() && item.isStopListed()) {
                        if (adapter.presenter.canAddItem(item)) {
                            adapter.presenter.addItemWithStoreCheck(item);
                        } else {
                            ToastHelper.showToast(
                                    adapter.context,
                                    StringResources.formatString(R.string.store_stopList_items_quantity_toast, item.name, item.getStopListQuantity()));
                        }
                    } else {
                        adapter.presenter.addItemWithStoreCheck(item);
                    }
                } else {
                    adapter.presenter.addItemWithStoreCheck(item);
                }
            });

            // Always builds a new MenuItemDto from the bound item and sends it to addMenuItemDto,
            // not to addItemWithStoreCheck.
            quickAddButton.setOnClickListener((v) -> {
                // ignore taps repeated within a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                MenuItemDto itemDto = new MenuItemDto(item);
                adapter.presenter.addMenuItemDto(itemDto);
            });
        }

        @Override
        void bindItem(List<Object> items, int position) {
            // Entries that are not a MenuItemDto leave the row as it was.
            if (!(items.get(position) instanceof MenuItemDto)) {
                return;
            }

            // Both badge icons are reset first, so a recycled row shows only the icons that the
            // badge loop below turns back on.
            popularIcon.setVisibility(View.GONE);
            newIcon.setVisibility(View.GONE);
            // The divider is hidden before a category header. For example, if position 4 is
            // followed by a String at 5, it is INVISIBLE; on the last row or before another item
            // it is VISIBLE. The grid branches further down hide it entirely.
            divider.setVisibility(
                    (position + 1) < items.size() && (items.get(position + 1) instanceof String)
                            ? View.INVISIBLE
                            : View.VISIBLE
            );

            // A fresh MenuItemVo is built per bind; the click listeners, hasNoDetails and the
            // posted title check all read this field.
            item = new MenuItemVo((MenuItemDto) items.get(position));
            // The allergen row is cleared up front because badge icons are added to it too, and a
            // recycled row would otherwise keep the previous item's icons.
            allergenLayout.removeAllViews();
            titleView.setText(item.getLabel(adapter.context));

            // With no weight, allergens or badges, the grid layouts still show the weight text and
            // drop the allergen row, while the one-column layout hides the whole nutrition block.
            if (hasNoDetails()) {
                if (columns == 2 || columns == 3) {
                    netWeightView.setText(
                            CustomerFormatHelper.formatWeight(adapter.context, item.netWeight, item.uom, item.volumeUom));
                    allergenLayout.setVisibility(View.GONE);
                } else {
                    nutritionLayout.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the allergen row is shown when there is at least one allergen or
                // badge. Allergen icons are added first and badge icons after them, in the same
                // row.
                nutritionLayout.setVisibility(View.VISIBLE);
                netWeightView.setText(CustomerFormatHelper.formatWeight(adapter.context, item.netWeight, item.uom, item.volumeUom));
                allergenLayout.setVisibility(CryptoUtils.isCollectionEmpty(item.allergens) && item.hasNoBadges()
                        ? View.GONE
                        : View.VISIBLE);

                if (!CryptoUtils.isCollectionEmpty(item.allergens)) {
                    allergenLayout.removeAllViews();
                    for (Allergen allergen : item.allergens) {
                        ImageView imageView = new ImageView(adapter.context);
                        // Each icon is a 20dp square; its padding values are raw pixels, not dp.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(StringResources.dpToPx(20), StringResources.dpToPx(20)));
                        imageView.setPadding(4, 0, 4, 0);
                        imageView.setTooltipText(allergen.tooltip);
                        imageView.setImageResource(allergen.drawableRes);
                        allergenLayout.addView(imageView);
                    }
                }

                // NEW and POPULAR badges, matched by typeBitSettings, switch on their fixed icons.
                // Every other badge becomes a small icon appended after the allergens.
                if (!item.hasNoBadges()) {
                    for (MenuItemVo.MenuItemBadge badge : item.getBadges()) {
                        if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.NEW.getTypeBitSettings()) {
                            newIcon.setVisibility(View.VISIBLE);
                        } else if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.POPULAR.getTypeBitSettings()) {
                            popularIcon.setVisibility(View.VISIBLE);
                        } else {
                            ImageView imageView = new ImageView(adapter.context);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(StringResources.dpToPx(20), StringResources.dpToPx(20)));
                            imageView.setPadding(4, 0, 4, 0);
                            imageView.setTooltipText(badge.getTooltip());
                            imageView.setImageResource(badge.getDrawableRes());
                            allergenLayout.addView(imageView);
                        }
                    }
                }
            }

            updateInfoButton();

            // Line count is only known after layout, so the check is posted. A title wrapping to
            // exactly two lines hides the description, unless the item has no details. The posted
            // check can run after the two- and three-column code below has hidden the description,
            // so it leaves those layouts alone.
            titleView.post(() -> {
                if (columns == 2 || columns == 3) return;
                descriptionView.setVisibility(hasNoDetails() || titleView.getLineCount() != 2 ? View.VISIBLE : View.GONE);
            });

            descriptionView.setText(item.description);
            String label = TextUtils.isEmpty(item.name) ? "" : item.name.substring(0, 1);
            initialView.setText(label);
            orderButton.setEnabled(true);
            quickAddButton.setEnabled(true);
            // The order button is hidden while the presenter reports the store as closed; the
            // three-column branch below hides it regardless.
            orderButton.setVisibility(adapter.presenter.isStoreOpen() ? View.VISIBLE : View.GONE);

            // Shows the plain price when it is above zero or the item has no related modifiers.
            // Otherwise it shows the "from" label with getEffectivePrice, so a zero-priced item
            // with modifiers reads as a starting price. Without a tenant currency the text is
            // blank.
            if (adapter.tenant != null && adapter.tenant.currency != null && (item.price.compareTo(BigDecimal.ZERO) > 0 || item.relatedModifiers.isEmpty())) {
                priceView.setText(CustomerFormatHelper.formatPrice(item.price, adapter.tenant.currency, true));
            } else {
                if (adapter.tenant != null && adapter.tenant.currency != null) {
                    priceView.setText(adapter.context.getString(R.string.item_price_from_label,
                            CustomerFormatHelper.formatPrice(item.getEffectivePrice(), adapter.tenant.currency, true)));
                } else {
                    priceView.setText("");
                }
            }

            // Points are shown only for a positive quota, and only when the app settings do not
            // hide the points label.
            if (item.pointsQuota != null && item.pointsQuota.compareTo(BigDecimal.ZERO) > 0 && !AppSettingsHelper.isHidePointsLabel()) {
                pointsView.setVisibility(View.VISIBLE);
            } else {
                pointsView.setVisibility(View.GONE);
            }

            // A promo price that differs from the price strikes through the base price and shows
            // the promo; a promo of zero or less shows the "from" label with getMinPromoPrice.
            // compareTo ignores scale, so 5.0 and 5.00 count as equal. The strike flag is cleared
            // in the else branch because a recycled view keeps its paint flags.
            if (item.price.compareTo(item.priceWithPromo) != 0 && adapter.tenant != null && adapter.tenant.currency != null) {
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                promoPriceView.setVisibility(View.VISIBLE);

                if (item.priceWithPromo.compareTo(BigDecimal.ZERO) > 0) {
                    promoPriceView.setText(CustomerFormatHelper.formatPrice(item.priceWithPromo, adapter.tenant.currency, true));
                } else {
                    promoPriceView.setText(adapter.context.getString(R.string.item_price_from_label, CustomerFormatHelper.formatPrice(item.getMinPromoPrice(), adapter.tenant.currency, true)));
                }

            } else {
                promoPriceView.setText("");
                priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            if (imageView.getDrawable() == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            } else {
                initialView.setVisibility(View.VISIBLE);
            }

            // Loads by image id with the placeholder colour used for both loading and error, and
            // passes the initial view to ImageLoadCallback. Without an image id the previous
            // drawable is cleared, so a recycled row shows no stale picture.
            if (item.image != null && item.image.imageId != null) {
                ImageLoader
                        .load(item.image.imageId, 120, true)
                        .placeholder(R.color.menu_item_image_placeholder)
                        .error(R.color.menu_item_image_placeholder)
                        .into(imageView, new ImageLoadCallback(initialView));
            } else {
                imageView.setImageDrawable(null);
            }

            // Runs after the steps above, so it overrides them: grid layouts always drop the
            // description, divider and allergen row, and three columns also hide the order button
            // and points.
            if (columns == 2) {
                descriptionView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                allergenLayout.setVisibility(View.GONE);
            } else if (columns == 3) {
                orderButton.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                allergenLayout.setVisibility(View.GONE);
                pointsView.setVisibility(View.GONE);
            }

            // Tags replace any previous row's cards. When every tag has an image, up to four are
            // shown, so six image tags show only the first four. When none has an image, only the
            // first tag is shown.
            if (item.hasTags()) {
                tagsGrid.removeAllViews();
                tagsGrid.setVisibility(View.VISIBLE);
                if (item.allTagsHaveImages()) {
                    for (int i = 0; i < Math.min(item.tags.size(), 4); i++) {
                        addTagView(item.tags.get(i));
                    }
                } else if (item.noTagsHaveImages()) {
                    addTagView(item.tags.get(0));
                } else {
                    // mixed tags: show the first image tag and the first text tag
                    boolean isImageDrawed = false;
                    boolean isTextDrawed = false;
                    for (TagsDto t : item.tags) {
                        if (t.image != null && !isImageDrawed) {
                            addTagView(t);
                            isImageDrawed = true;
                        } else if (t.image == null && !isTextDrawed) {
                            addTagView(t);
                            isTextDrawed = true;
                        }
                    }
                }

            } else {
                tagsGrid.setVisibility(View.GONE);
            }

            // Only applies when the tenant has the stop list enabled. A quantity of 0 disables
            // both add buttons and shows the unavailable text; otherwise the remaining quantity
            // and its unit are shown. The buttons are enabled again on the next bind only for
            // orderButton and quickAddButton.
            if (adapter.tenant != null && adapter.tenant.isStopListEnabled() && item.isStopListed()) {
                optionsLabel.setVisibility(View.VISIBLE);
                if (item.isStopListed() && item.getStopListQuantity() == 0) {
                    orderButton.setEnabled(false);
                    quickAddButton.setEnabled(false);
                    optionsLabel.setVisibility(View.INVISIBLE);
                    unavailableLabel.setVisibility(View.VISIBLE);
                    unavailableLabel.setText(R.string.store_stopList_items_no_quantity);
                } else {
                    // Shows the remaining quantity together with the unit abbreviation from
                    // getVolumeAbbreviationRes.
                    optionsLabel.setText(StringResources.formatString(
                            R.string.item_options_stoplist,
                            item.getStopListQuantity(),
                            StringResources.getString(item.getVolumeAbbreviationRes())));
                    unavailableLabel.setVisibility(View.GONE);
                }
            } else {
                unavailableLabel.setVisibility(View.GONE);
                optionsLabel.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * True when the weight is null or zero (compareTo, so 0.00 also counts), and the item has
         * no allergens and no badges. Both the nutrition layout choice and the posted title check
         * depend on this.
         */
        private boolean hasNoDetails() {
            return (item.netWeight == null || item.netWeight.compareTo(BigDecimal.ZERO) == 0)
                    && CryptoUtils.isCollectionEmpty(item.allergens)
                    && item.hasNoBadges();
        }

        /**
         * The info button shows for a nonzero weight together with nutrition details, or for
         * nutrition info alone. Its listener is set again on each bind and is left in place when
         * the button is hidden.
         */
        private void updateInfoButton() {
            if (((item.netWeight != null && item.netWeight.compareTo(BigDecimal.ZERO) != 0) && item.hasNutritionDetails()) || item.hasNutritionInfo()) {
                infoButton.setVisibility(View.VISIBLE);
                infoButton.setOnClickListener((v) -> showInfoDialog(v));
            } else {
                infoButton.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates a card against tagsGrid without attaching it, then adds it at 21dp tall with
         * 12px margins. Image tags show only the picture, with the name as tooltip. Text tags show
         * the name on the tag colour, falling back to tag_default_colour when the colour is 0. The
         * tagCard, tagImage and tagLabel fields end up holding only the last card added.
         */
        private void addTagView(TagsDto tag) {
            tagCard = (MaterialCardView) LayoutInflater.from(adapter.context).inflate(R.layout.item_tag_card, tagsGrid, false);
            tagImage = tagCard.findViewById(R.id.tag_image);
            tagLabel = tagCard.findViewById(R.id.tag_label);
            ViewGroup.MarginLayoutParams params;
            if (tag.image != null && tag.image.imageId != null) {
                tagLabel.setVisibility(View.GONE);
                ImageLoader
                        .load(tag.image.imageId, 21, true)
                        .placeholder(R.color.menu_item_image_placeholder)
                        .error(R.color.menu_item_image_placeholder)
                        .into(tagImage);
                tagImage.setTooltipText(tag.name);

            } else {
                tagImage.setVisibility(View.GONE);
                tagLabel.setText(tag.name);
                if (tag.color == 0) {
                    tagCard.setCardBackgroundColor(adapter.context.getResources().getColor(R.color.tag_default_colour));
                } else {
                    tagCard.setCardBackgroundColor(tag.color);
                }
            }

            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, StringResources.dpToPx(21));
            params.setMargins(12, 12, 12, 12);
            tagCard.setLayoutParams(params);

            tagsGrid.addView(tagCard);
        }


        /**
         * The dialog content is built at tap time from the item currently bound to this holder.
         */
        private void showInfoDialog(View view) {
            new AlertDialogBuilder(view.getContext(), R.style.AlertStyle)
                    .setTitle(R.string.text_nutrition_and_allergen_info)
                    .setIcon(DrawableHelper.getDrawable(R.drawable.ic_info_outline, null))
                    .setView(NutritionViewBuilder.createForMenuItem(view.getContext(), item))
                    .show();
        }

    }

}
