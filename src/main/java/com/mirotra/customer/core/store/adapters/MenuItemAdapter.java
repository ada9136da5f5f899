/*
 * Shows store menu items as rows in a RecyclerView. setItems wraps each MenuItemDto in a
 * MenuItemVo and refreshes the whole list. onCreateViewHolder inflates the layout named by the
 * app's UI config, and onBindViewHolder passes the row's item to MenuItemViewHolder.bind. Each
 * holder keeps a reference back to the adapter and reads its activity, presenter and public tenant
 * field for text, currency and stop-list rules. Taps on the add and details buttons go to the
 * presenter. Prices read tenant.currency, so tenant must be set before any row binds.
 */
package com.mirotra.customer.core.store.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.network.Allergen;
import com.mirotra.customer.core.common.utils.CollectionUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and rebuilt from scratch on every setItems call; positions in it match
     * adapter positions.
     */
    private final List<MenuItemVo> items = new ArrayList<>();
    /**
     * Set from outside the adapter. bind reads tenant.currency for every price, but only the
     * stop-list check tests tenant for null.
     */
    public TenantLessDto tenant;
    Activity activity;
    private final StoreMenuPresenter presenter;


    public MenuItemAdapter(Activity activity, StoreMenuPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }


    public void bindItem(MenuItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout comes from the UI config rather than a fixed resource, so any layout chosen
        // there must hold every view ID that init casts and uses.
        View itemView = inflater.inflate(Application.getAppComponent().getUiConfig().getMenuItemLayoutRes(), parent, false);
        return new MenuItemViewHolder(itemView, this);
    }

    /**
     * Clearing first means a null argument leaves an empty list. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setItems(List<MenuItemDto> menuItems) {
        this.items.clear();
        if (menuItems != null) {
            for (MenuItemDto menuItem : menuItems) {
                this.items.add(new MenuItemVo(menuItem));
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
        bindItem((MenuItemViewHolder) holder, position);
    }


    public static class MenuItemViewHolder extends BaseViewHolder {

        private final MenuItemAdapter adapter;
        AppCompatTextView nameText;
        AppCompatTextView quantityText;
        AppCompatTextView subtitleText;
        AppCompatTextView priceText;
        ImageView imageView;
        View detailsButton;
        View addButton;
        View pointsBadge;
        TextView initialText;
        /**
         * The item last bound to this holder. The click listeners are set once in init and read
         * this field at tap time, so after recycling they act on the row currently shown.
         */
        MenuItemVo item;
        TextView promoPriceText;
        TextView stockText;
        ImageView badgeIcon;
        ImageView newIcon;
        ImageView popularIcon;
        LinearLayout quantityContainer;
        LinearLayout allergensContainer;

        /**
         * Kept per holder, so the debounce applies to taps on one row view and not across rows.
         */
        private long lastClickTime = 0;

        public MenuItemViewHolder(View itemView, MenuItemAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            nameText = (AppCompatTextView) findView(R.id.menuItemCellNameText);
            quantityText = (AppCompatTextView) findView(R.id.menuItemCellQuantityText);
            quantityContainer = (LinearLayout) findView(R.id.rl_quantity_container);
            allergensContainer = (LinearLayout) findView(R.id.rl_allergens);
            subtitleText = (AppCompatTextView) findView(R.id.menuItemCellSubtitleText);
            initialText = (TextView) findView(R.id.menuItemCellInitialText);
            priceText = (AppCompatTextView) findView(R.id.menuItemCellPriceText);
            promoPriceText = (TextView) findView(R.id.menuItemCellPromoPriceText);
            imageView = (ImageView) findView(R.id.menuItemCellImageView);
            detailsButton = findView(R.id.menuItemCellDetailsButton);
            addButton = findView(R.id.menuItemCellAddButton);
            pointsBadge = findView(R.id.pointsBadgeTextView);
            popularIcon = (ImageView) findView(R.id.iv_popular);
            newIcon = (ImageView) findView(R.id.iv_new);
            badgeIcon = (ImageView) findView(R.id.menuItemCellBadgeView);
            stockText = (TextView) findView(R.id.menuItemStockText);

            // With inline weight and modifiers on, a fresh MenuItemDto copy goes straight to the
            // presenter; otherwise the presenter gets the MenuItemVo through its store check.
            detailsButton.setOnClickListener((v) -> {
                if (AppSettingsHelper.isInlineWeightAndModifiers()) {
                    adapter.presenter.addMenuItemDto((new MenuItemDto(item)));
                } else {
                    adapter.presenter.addItemWithStoreCheck(item);
                }
            });

            // Example: a tap at 5000 ms elapsed is accepted; one at 5600 ms is dropped (600 <
            // 1000) and leaves lastClickTime alone, so a tap at 6100 ms passes (1100).
            // elapsedRealtime is monotonic, so clock changes don't affect this.
            addButton.setOnClickListener((v) -> {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                adapter.presenter.addMenuItemDto((new MenuItemDto(item)));
            });
        }

        /**
         * Holders are recycled, so most views here are set on both branches; otherwise the
         * previous item's state would linger.
         */
        public void bind(MenuItemVo item) {
            this.item = item;
            nameText.setText(item.getLabel(adapter.activity));

            // If the name wraps to two lines, the subtitle gets one; otherwise it gets two.
            subtitleText.setMaxLines(nameText.getLineCount() == 2 ? 1 : 2);

            // Both icons are hidden first, and the badge loop below turns on only those the item
            // has.
            popularIcon.setVisibility(View.GONE);
            newIcon.setVisibility(View.GONE);

            // The quantity row shows for a nonzero net weight, any allergen or any badge. Example:
            // null weight, no allergens and one NEW badge still shows it, with the weight
            // formatted from null.
            if ((item.netWeight != null && item.netWeight.compareTo(BigDecimal.ZERO) != 0)
                    || !CollectionUtils.isCollectionEmpty(item.allergens)
                    || !item.hasNoBadges()) {

                quantityContainer.setVisibility(View.VISIBLE);
                quantityText.setText(CustomerFormatHelper.formatWeight(adapter.activity, item.netWeight, item.uom, item.volumeUom));

                // With only a weight, the allergen strip stays hidden.
                allergensContainer.setVisibility(!CollectionUtils.isCollectionEmpty(item.allergens) || !item.hasNoBadges() ? View.VISIBLE: View.GONE);

                // Icons are added on each bind, so old ones must be removed first or they would
                // pile up.
                allergensContainer.removeAllViews();
                if (!CollectionUtils.isCollectionEmpty(item.allergens)) {
                    for (Allergen allergen: item.allergens) {
                        ImageView icon = new ImageView(adapter.activity);
                        // Each icon is 20 dp square, with 4 px of side padding, since setPadding
                        // takes pixels.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StringResources.dpToPx(20), StringResources.dpToPx(20));
                        icon.setLayoutParams(params);
                        icon.setPadding(4,0,4,0);
                        icon.setTooltipText(allergen.tooltip);
                        icon.setImageResource(allergen.drawableRes);
                        allergensContainer.addView(icon);
                    }
                }

                if (!item.hasNoBadges()) {
                    for (MenuItemVo.MenuItemBadge badge : item.getBadges()) {
                        // Badges are matched by their type bits. NEW and POPULAR turn on their
                        // fixed icons; any other badge is added as an icon after the allergens in
                        // the same strip.
                        if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.NEW.getTypeBitSettings()) {
                            newIcon.setVisibility(View.VISIBLE);
                        } else if (badge.getTypeBitSettings() == MenuItemVo.MenuItemBadge.POPULAR.getTypeBitSettings()) {
                            popularIcon.setVisibility(View.VISIBLE);
                        } else {
                            ImageView icon = new ImageView(adapter.activity);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StringResources.dpToPx(20), StringResources.dpToPx(20));
                            icon.setLayoutParams(params);
                            icon.setPadding(4,0,4,0);
                            icon.setTooltipText(badge.getTooltip());
                            icon.setImageResource(badge.getDrawableRes());
                            allergensContainer.addView(icon);
                        }
                    }
                }
            } else {
                quantityContainer.setVisibility(View.GONE);
            }

            // The first character of the name is the fallback initial; an empty or null name gives
            // an empty string.
            String initialStr = TextUtils.isEmpty(item.name) ? "" : item.name.substring(0, 1);
            initialText.setText(initialStr);
            // These are reset here because the stop-list branch below may disable the button or
            // hide the price for an earlier item.
            detailsButton.setEnabled(true);
            priceText.setVisibility(View.VISIBLE);
            // The details button shows only while the presenter reports the store open.
            detailsButton.setVisibility(adapter.presenter.isStoreOpen() ? View.VISIBLE : View.GONE);

            // A zero or negative base price with modifiers shows a "from" label built from
            // getTotalPrice; any other price is shown as is.
            if (item.price.compareTo(BigDecimal.ZERO) <= 0 && !item.relatedModifiers.isEmpty()) {
                priceText.setText(adapter.activity.getString(R.string.store_item_from_price, CustomerFormatHelper.formatPrice(item.getTotalPrice(), adapter.tenant.currency, true)));
            } else {
                priceText.setText(CustomerFormatHelper.formatPrice(item.price, adapter.tenant.currency, true));
            }

            // The points badge needs a positive quota and the hide-points setting off.
            if (item.pointsQuota != null && item.pointsQuota.compareTo(BigDecimal.ZERO) > 0 && !AppSettingsHelper.isHidePointsLabel()) {
                pointsBadge.setVisibility(View.VISIBLE);
            } else {
                pointsBadge.setVisibility(View.GONE);
            }

            // A promo applies when price and priceWithPromo differ. The regular price is struck
            // through and the promo price shown. Auto-size takes min, max and step sizes in pixels
            // (unit 0), with box_small_padding as the max here.
            if (item.price.compareTo(item.priceWithPromo) != 0) {

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(priceText, adapter.activity.getResources().getDimensionPixelSize(R.dimen.box_big_padding), adapter.activity.getResources().getDimensionPixelSize(R.dimen.box_small_padding), adapter.activity.getResources().getDimensionPixelSize(R.dimen.text_micro_size), 0);
                priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                promoPriceText.setVisibility(View.VISIBLE);

                // A zero promo price falls back to a "from" label built from getMinPromoPrice.
                if (item.priceWithPromo.compareTo(BigDecimal.ZERO) > 0) {
                    promoPriceText.setText(CustomerFormatHelper.formatPrice(item.priceWithPromo, adapter.tenant.currency, true));
                } else {
                    promoPriceText.setText(adapter.activity.getString(R.string.store_item_from_price, CustomerFormatHelper.formatPrice(item.getMinPromoPrice(), adapter.tenant.currency, true)));
                }
            } else {
                // Without a promo, the max auto-size comes from box_little_padding. The promo text
                // is emptied and the strike flag cleared with AND NOT, so other paint flags are
                // kept.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(priceText, adapter.activity.getResources().getDimensionPixelSize(R.dimen.box_big_padding), adapter.activity.getResources().getDimensionPixelSize(R.dimen.box_little_padding), adapter.activity.getResources().getDimensionPixelSize(R.dimen.text_micro_size), 0);
                promoPriceText.setText("");
                priceText.setPaintFlags(priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            // The initial stays visible while the view still holds a bitmap from an earlier bind;
            // the load callback below also receives initialText.
            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
                initialText.setVisibility(View.VISIBLE);
            }

            if(item.image != null && item.image.imageId != null) {
                // The placeholder shows while loading and on error. With no image id, the drawable
                // is cleared so a recycled row shows no stale picture.
                ImageLoader.load(item.image.imageId, 120, true)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(imageView, new ImageLoadCallback(initialText));
            }
            else{
                imageView.setImageDrawable(null);
            }

            // Stock text appears only when the tenant exists, the stop list is on and the item is
            // stop-listed. With zero quantity the details button is disabled and the price is made
            // invisible but still takes its space. Otherwise the quantity is shown with its unit
            // abbreviation.
            if (adapter.tenant != null && adapter.tenant.isStopListEnabled() && item.isStopListed()) {
                stockText.setVisibility(View.VISIBLE);
                if (item.isStopListed() && item.getStopListQuantity() == 0) {
                    detailsButton.setEnabled(false);
                    stockText.setText(StringResources.getString(R.string.store_item_stop_list_empty));
                    priceText.setVisibility(View.INVISIBLE);
                } else {
                    stockText.setText(StringResources.formatString(R.string.store_item_stop_list, item.getStopListQuantity(), StringResources.getString(item.getVolumeAbbreviationRes())));
                }
            } else {
                stockText.setVisibility(View.GONE);
            }
        }
    }

}
