/*
 * Shows stores in a RecyclerView, one row per store. Each row's text combines the name, the
 * address, the distance from the address selected in the owning fragment, and a closed notice for
 * the requested order type and time. setStores wraps each store in a ListItem and refreshes the
 * whole list. View types are ItemType ordinals, which ItemType.get maps back when holders are
 * created. Row clicks and info-icon clicks go to the host taken from the fragment at construction,
 * and holders read the fragment, filter and date through their adapter reference.
 */
package com.mirotra.customer.core.order.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DistanceUtils;
import com.mirotra.customer.core.common.helpers.TermsAgreementSpans;
import com.mirotra.customer.core.common.helpers.text.SpannableBuilder;
import com.mirotra.customer.core.common.helpers.text.TypefaceCache;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.order.fragments.StoreListSelectionFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter {

    private final String orderTypeFilter;
    private final StoreListSelectionFragment fragment;
    private final StoreListSelectionFragment.StoreListHost listener;
    private final Date date;
    /**
     * Only ever replaced as a whole by setStores.
     */
    private List<ListItem> items = new ArrayList<>();

    public StoreListAdapter(StoreListSelectionFragment fragment, String orderType, Date date) {
        this.fragment = fragment;
        this.orderTypeFilter = orderType;
        this.date = date;
        // The host is read once here, so if the fragment's host changes later, this adapter does
        // not see it.
        this.listener = fragment.getHost2();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        ListItem item = items.get(position);

        holder.bindItem(item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemType type = ItemType.get(viewType);
        // Each ItemType builds its own holder from its layout, and this adapter is passed along so
        // the holder can reach the listener, fragment, filter and date.
        return type.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(type.layoutId, parent, false), this);
    }

    public void setStores(List<StoreLessDto> newItems) {
        // A fresh list is built and swapped in, so the caller's list is not kept, and
        // notifyDataSetChanged rebinds every row; an empty input gives an empty list.
        ArrayList<ListItem> items = new ArrayList<>();
        for (StoreLessDto s : newItems) {
            ListItem item = ListItem.of(s);
            items.add(item);
        }
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public static class StoreViewHolder extends ItemViewHolder {
        private TextView nameView;
        private ImageView iconView;

        public StoreViewHolder(View parent, StoreListAdapter adapter) {
            super(parent, adapter);
            // Both listeners read item at click time, so they act on whichever store was bound
            // last; iconView is expected to be assigned by init() before this line runs.
            parent.setOnClickListener(v -> adapter.listener.onStoreSelected(item.store));
            iconView.setOnClickListener(v -> adapter.listener.onStoreInfoClick(item.store));
        }

        private String buildStatusText(StoreLessDto storeLess, String orderType, Date date) {
            // A null date means now: the current time is checked and the plain closed label is
            // used. Given a date, the result is the closed-at label, a space and the formatted
            // date. An open store yields null in either case.
            boolean now = (date == null);

            if (now) {
                date = new Date();
            }

            OrderDto.OrderType type = OrderDto.OrderType.fromFilterValue(orderType);

            return (storeLess.isOpen(date, type))
                ? null
                : (now)
                    ? itemView.getContext().getString(R.string.label_store_closed)
                    : itemView.getContext().getString(R.string.label_store_closed_at) + " " + CustomerFormatHelper.formatDate(date);
        }

        @Override
        protected void init() {
            nameView = (TextView) findView(R.id.item_list_label);
            iconView = (ImageView) findView(R.id.info_icon);
        }

        @Override
        public void bindItem(ListItem listItem) {
            super.bindItem(listItem);

            StoreLessDto storeLess = listItem.store;

            // The first line is the name, plus its suffix when TermsAgreementSpans is enabled. The
            // address follows in sans-serif-light with the gray_font colour.
            SpannableBuilder label = new SpannableBuilder()
                    .append(storeLess.name + (TermsAgreementSpans.isEnabled() ? " " + storeLess.getNameSuffix() : "") + "\n")
                    .pushSpan(TypefaceCache.createSpan(itemView.getContext(), "sans-serif-light", Typeface.NORMAL, R.color.gray_font))
                    .append(CustomerFormatHelper.formatAddress(storeLess.address))
                    .popSpan()
                    ;

            AddressModel addressModel = adapter.fragment.getSelectedAddress();
            // With no selected address a null location is passed in, and a null distance leaves
            // out the distance line.
            Float dist = storeLess.getDistance(addressModel != null ? addressModel.getPosLocation() : null);
            if (dist != null) {
                label.append("\n" + DistanceUtils.formatDistance(dist, itemView.getContext()));
            }

            String status = buildStatusText(storeLess, adapter.orderTypeFilter, adapter.date);

            if (status != null && !status.isEmpty()) {
                // With no distance line, the status needs its own newline to leave the address
                // line; with a distance, it follows on the same line after a space.
                if (dist == null) status = "\n" + status;

                // The status is set in bold sans-serif-medium with the red colour.
                label.pushSpan(TypefaceCache.createSpan(itemView.getContext(), "sans-serif-medium", Typeface.BOLD, R.color.red))
                        .append(" " + status)
                        ;
            }

            nameView.setText(label.build());
        }
    }

    public enum ItemType {
        STORE(R.layout.item_single) {
            @Override
            public ItemViewHolder createViewHolder(View parent, StoreListAdapter adapter) {
                return new StoreViewHolder(parent, adapter);
            }
        };

        /**
         * Cached once so get() does not copy the array from values() on every call; an ordinal
         * outside its range throws.
         */
        private static ItemType[] cValues = values();
        public int layoutId;

        ItemType(int layoutId) {
            this.layoutId = layoutId;
        }

        public static ItemType get(int ordinal) {
            return cValues[ordinal];
        }

        /**
         * Default for constants that do not override it; any constant used as a view type needs
         * its own override, or onCreateViewHolder returns null.
         */
        public ItemViewHolder createViewHolder(View parent, StoreListAdapter adapter) {
            return null;
        }
    }

    public static class ListItem {
        public StoreLessDto store;
        public ItemType type;

        public ListItem(ItemType type) {
            this.type = type;
        }

        public static ListItem of(StoreLessDto store) {
            ListItem r = new ListItem(ItemType.STORE);
            r.store = store;
            return r;
        }
    }

    public static class ItemViewHolder extends BaseViewHolder {
        protected final StoreListAdapter adapter;
        /**
         * Set on each bind and read by the click listeners.
         */
        protected ListItem item;

        public ItemViewHolder(View parent, StoreListAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        public void bindItem(ListItem listItem) {
            this.item = listItem;
        }
    }
}
