/*
 * Renders PromoListDto items as promo cards in a paged list, using a single cell delegate. The
 * delegate creates view holders that carry the click listener given to the adapter's constructor.
 * Each holder reports a click as the row's current adapter position, so the owner can look up the
 * item itself. DIFF_CALLBACK tells the base adapter which rows are the same promo and when to
 * rebind them.
 */
package com.mirotra.customer.core.promo.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.adapters.CellRecyclerAdapter;
import com.mirotra.customer.core.base.adapters.RecyclerCell;
import com.mirotra.customer.core.common.adapters.OnRegionSelectListener;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.promo.network.dto.PromoListDto;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FilteredPromoAdapter extends CellRecyclerAdapter<PromoListDto> {

    private static final String TAG = "FilteredPromoAdapter";

    /**
     * The listener is kept by the base adapter as itemAdapter and passed to every view holder it
     * creates; with a null listener, rows get no click handler.
     */
    public FilteredPromoAdapter(OnRegionSelectListener itemAdapter) {
        super(DIFF_CALLBACK, itemAdapter);
    }

    // Contents are compared by reference, items by id
    public static final DiffUtil.ItemCallback<PromoListDto> DIFF_CALLBACK = new DiffUtil.ItemCallback<PromoListDto>() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(PromoListDto item1, PromoListDto item2) {
            // A new instance with identical fields still counts as changed, so a reloaded page
            // rebinds every row whose id is unchanged.
            return item1 == item2;
        }

        @Override
        public boolean areItemsTheSame(PromoListDto item1, PromoListDto item2) {
            // Objects.equals treats two null ids as the same item.
            return Objects.equals(item1.getId(), item2.getId());
        }
    };

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected List<RecyclerCell> createCells() {
        return Collections.singletonList(
                new FilteredPromoItemDelegate()
        );
    }

    /**
     * Matches any PromoListDto, so this single delegate handles every non-footer row; the view
     * type and the layout are the same resource id.
     */
    private class FilteredPromoItemDelegate extends RecyclerCell<PromoListDto, FilteredPromoAdapter.FilteredPromoViewHolder> {

        @Override
        public int getViewType() {
            return R.layout.item_filtered_promo;
        }

        @Override
        public boolean matches(int position, Object item) {
            return item instanceof PromoListDto;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filtered_promo;
        }

        @Override
        public void bindViewHolder(FilteredPromoViewHolder viewHolder, PromoListDto item) {
            viewHolder.bind(item);
        }

        @Override
        public FilteredPromoViewHolder createViewHolder(ViewGroup parent) {
            return new FilteredPromoViewHolder(inflateItemView(parent), FilteredPromoAdapter.this.itemAdapter);
        }
    }

    private static class FilteredPromoViewHolder extends RecyclerView.ViewHolder {

        private final OnRegionSelectListener listener;

        private final ImageView image;
        private final TextView tenantName;
        private final TextView nameText;
        private final TextView validToText;
        private final LinearLayout contentLayout;

        public FilteredPromoViewHolder(View itemView, OnRegionSelectListener listener) {
            super(itemView);
            this.listener = listener;
            image = itemView.findViewById(R.id.item_filtered_promo_image);
            tenantName = itemView.findViewById(R.id.item_filtered_promo_tenant_name);
            nameText = itemView.findViewById(R.id.item_filtered_promo_name);
            validToText = itemView.findViewById(R.id.item_filtered_promo_valid_to);
            contentLayout = itemView.findViewById(R.id.item_filtered_promo_content_layout);
        }

        /**
         * Every branch resets its view explicitly, because holders are recycled and would
         * otherwise keep the previous promo's image, text, visibility or click handler; data may
         * be null.
         */
        public void bind(PromoListDto data) {
            if (data != null && data.imageDto != null && data.imageDto.imageId != null) {
                // The store placeholder is shown while the image loads and again if loading fails.
                ImageLoader.load(data.imageDto.imageId, 300, true).placeholder(R.drawable.store_placeholder).error(R.drawable.store_placeholder).into(image);
            } else {
                // With no image id, the placeholder replaces any image left from an earlier
                // binding.
                ImageLoader.placeholder().placeholder(R.drawable.store_placeholder).into(image);
            }

            // The tenant name shows only when the auth service has no token; data.tenant must then
            // be non-null or this line throws.
            if (data != null && Application.getAppComponent().getAuthService().getToken() == null) {
                tenantName.setText(data.tenant.name);
                tenantName.setVisibility(View.VISIBLE);
            } else {
                tenantName.setVisibility(View.GONE);
            }

            // When the setting hides promo titles, the whole content layout is gone and nameText
            // is not updated.
            if (AppSettingsHelper.isHidePromoTitle()) {
                contentLayout.setVisibility(View.GONE);
            } else {
                nameText.setText(data != null ? data.name : null);
            }

            if (data != null && listener != null) {
                // The position is read when the click happens rather than at bind time, so it
                // follows rows that moved since binding; RecyclerView returns NO_POSITION (-1) for
                // a row that is being removed.
                itemView.setOnClickListener(view -> listener.onPositionSelected(getAdapterPosition()));
            } else {
                itemView.setOnClickListener(null);
            }

            if (data != null && data.validTo != null) {
                // The date is formatted with the medium style and substituted into the
                // promo_validTo string.
                validToText.setText(itemView.getContext().getString(R.string.promo_validTo, CustomerFormatHelper.formatDateMedium(data.validTo, false)));
                validToText.setVisibility(View.VISIBLE);
            } else {
                validToText.setVisibility(View.GONE);
            }
        }
    }
}
