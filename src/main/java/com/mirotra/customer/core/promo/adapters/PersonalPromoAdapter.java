/*
 * Renders PromoDetailsDto items as personal promo cards in a paged list, using one cell delegate
 * and a view holder for each row. The holder shows the image, tenant, name, description and
 * validity date. It also shows the progress toward completing a promo set and lists the items
 * still missing. Clicks are reported as adapter positions to the listener given to the
 * constructor. DIFF_CALLBACK matches rows by id and treats any different instance as changed
 * content.
 */
package com.mirotra.customer.core.promo.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.adapters.CellRecyclerAdapter;
import com.mirotra.customer.core.base.adapters.RecyclerCell;
import com.mirotra.customer.core.common.adapters.OnRegionSelectListener;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PersonalPromoAdapter extends CellRecyclerAdapter<PromoDetailsDto> {
    private static final String TAG = "PersonalPromoAdapter";

    /**
     * The listener is stored by the base adapter and handed to each created holder; if it is null,
     * rows are not clickable.
     */
    public PersonalPromoAdapter(OnRegionSelectListener itemAdapter) {
        super(DIFF_CALLBACK, itemAdapter);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected List<RecyclerCell> createCells() {
        return Collections.singletonList(
                new PersonalPromoItemDelegate()
        );
    }

    // Contents are compared by reference, items by id
    public static final DiffUtil.ItemCallback<PromoDetailsDto> DIFF_CALLBACK = new DiffUtil.ItemCallback<PromoDetailsDto>() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(PromoDetailsDto item1, PromoDetailsDto item2) {
            // Reference equality means each newly loaded object is rebound, even when its fields
            // are equal to the old one.
            return item1 == item2;
        }

        @Override
        public boolean areItemsTheSame(PromoDetailsDto item1, PromoDetailsDto item2) {
            // Two items with null ids compare as the same item.
            return Objects.equals(item1.getId(), item2.getId());
        }
    };

    /**
     * Claims every PromoDetailsDto row; the view type and the layout resource are the same id.
     */
    private class PersonalPromoItemDelegate extends RecyclerCell<PromoDetailsDto, PersonalPromoViewHolder> {

        @Override
        public int getViewType() {
            return R.layout.item_personal_promo;
        }

        @Override
        public boolean matches(int position, Object item) {
            return item instanceof PromoDetailsDto;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_personal_promo;
        }

        @Override
        public void bindViewHolder(PersonalPromoViewHolder viewHolder, PromoDetailsDto item) {
            viewHolder.bind(item);
        }

        @Override
        public PersonalPromoViewHolder createViewHolder(ViewGroup parent) {
            return new PersonalPromoViewHolder(inflateItemView(parent), PersonalPromoAdapter.this.itemAdapter);
        }
    }

    private static class PersonalPromoViewHolder extends RecyclerView.ViewHolder {

        private final OnRegionSelectListener listener;
        private final ImageView image;
        private final ImageView selectionIcon;
        private final TextView tenantName;
        private final View quantityContainer;
        private final TextView quantityText;
        private final TextView nameText;
        private final TextView descriptionText;
        private final TextView itemsText;
        private final TextView validToText;

        public PersonalPromoViewHolder(View itemView, OnRegionSelectListener listener) {
            super(itemView);
            this.listener = listener;
            // The image, tenant, name and valid-to views use the item_filtered_promo ids, so
            // item_personal_promo must declare those ids as well.
            image = itemView.findViewById(R.id.item_filtered_promo_image);
            selectionIcon = itemView.findViewById(R.id.item_personal_promo_selection_icon);
            quantityContainer = itemView.findViewById(R.id.item_personal_promo_quantity_container);
            tenantName = itemView.findViewById(R.id.item_filtered_promo_tenant_name);
            quantityText = itemView.findViewById(R.id.item_promo_quantity_text);
            nameText = itemView.findViewById(R.id.item_filtered_promo_name);
            descriptionText = itemView.findViewById(R.id.item_personal_promo_description);
            itemsText = itemView.findViewById(R.id.item_personal_promo_items);
            validToText = itemView.findViewById(R.id.item_filtered_promo_valid_to);
        }

        /**
         * The text is always written before the visibility is chosen, so a hidden view keeps no
         * stale text. Both null and "" hide the view.
         */
        private void setTextOrHide(TextView textView, CharSequence sequence) {
            textView.setText(sequence);
            textView.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE);
        }

        /**
         * Each field is reset on every call because holders are recycled; a null item hides all
         * texts and the quantity container.
         */
        public void bind(PromoDetailsDto data) {
            if (data != null && data.imageDto != null && data.imageDto.imageId != null) {
                ImageLoader.load(data.imageDto.imageId, 300, true).placeholder(R.drawable.store_placeholder).error(R.drawable.store_placeholder).into(image);
            } else {
                ImageLoader.placeholder().placeholder(R.drawable.store_placeholder).into(image);
            }

            // The tenant name is shown only when there is no auth token; in that case data.tenant
            // must not be null.
            if (data != null && Application.getAppComponent().getAuthService().getToken() == null) {
                tenantName.setText(data.tenant.name);
                tenantName.setVisibility(View.VISIBLE);
            } else {
                tenantName.setVisibility(View.GONE);
            }

            if (data != null && data.validTo != null) {
                validToText.setText(itemView.getContext().getString(R.string.promo_validTo, CustomerFormatHelper.formatDateMedium(data.validTo, false)));
                validToText.setVisibility(View.VISIBLE);
            } else {
                validToText.setVisibility(View.GONE);
            }

            // The adapter position is read at click time, so the reported position follows later
            // moves of the row.
            if (data != null && listener != null) {
                itemView.setOnClickListener(view -> {
                    listener.onPositionSelected(getAdapterPosition());
                });
            } else {
                itemView.setOnClickListener(null);
            }

            if (data != null) {
                // The container is made visible first on every bind, so a row recycled from the
                // hidden case below shows it again.
                quantityContainer.setVisibility(View.VISIBLE);

                String quantity;
                String missing = null;
                // A satisfied set shows a fixed text and skips the missing-items list, so missing
                // stays null and itemsText is hidden.
                if (data.isSetSatisfied()) {
                    quantity = itemView.getResources().getString(R.string.promo_promosetSatisfied);
                } else {
                    // Set-level quantities take priority over the promo totals. For example,
                    // boughtQty 2 and qty 5 are both passed to promo_availabilityQuantity.
                    if (data.relevantSetItemsWithCommonQuantity != null) {
                        quantity = itemView.getResources().getString(R.string.promo_availabilityQuantity,
                                data.relevantSetItemsWithCommonQuantity.boughtQty,
                                data.relevantSetItemsWithCommonQuantity.qty);
                    } else if (data.haveQuantityTotal != null && data.qtyTotal != null) {
                        quantity = itemView.getResources().getString(R.string.promo_availabilityQuantity, data.haveQuantityTotal, data.qtyTotal);
                    } else {
                        // With no quantities at all, the container is hidden, and the empty
                        // quantity text also makes setTextOrHide hide quantityText.
                        quantityContainer.setVisibility(View.GONE);
                        quantity = "";
                    }

                    if (data.missingItems != null && !data.missingItems.isEmpty()) {
                        // This builds a header line followed by one line per missing item.
                        // TextUtils.join uses each element's toString; for example, two items give
                        // the header and then two lines.
                        missing = itemView.getResources().getString(R.string.promo_missingItems) + "\n" + TextUtils.join("\n", data.missingItems);
                    }
                }
                // The selection icon is enabled only for a satisfied set, and is otherwise
                // disabled.
                selectionIcon.setEnabled(data.isSetSatisfied());
                setTextOrHide(quantityText, quantity);
                setTextOrHide(nameText, data.name);
                setTextOrHide(descriptionText, data.description);
                setTextOrHide(itemsText, missing);
            } else {
                // For a null item, the selection icon, image click state and other views are
                // handled by the branches above.
                quantityContainer.setVisibility(View.GONE);
                setTextOrHide(quantityText, null);
                setTextOrHide(nameText, null);
                setTextOrHide(descriptionText, null);
                setTextOrHide(itemsText, null);
            }
        }
    }
}
