/*
 * Feeds a RecyclerView with orders grouped under month headers, plus an optional trailing loader
 * row for paging. Orders are sorted newest first by getDateCreatedOrNow. A header item is inserted
 * whenever getDateLabel differs from the label before it, and the constructor, addOrders and
 * setOrders all build rows with this same pass. Each row's ItemType id serves as the view type,
 * which onCreateViewHolder maps back to a layout and holder. The loader row shows progress or
 * retry content according to isLoading, and rows report back through onLoadMore and
 * OrderClickListener.
 */
package com.mirotra.customer.core.history.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * items is the single source for counts, view types and binding; each change to it after
 * construction is followed by a matching notify call.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Not final, because setOrders swaps in a new list.
     */
    private List<ListItem> items;
    private final OrderClickListener listener;
    /**
     * Called by the loader row's retry button.
     */
    private final rx.functions.Action0 onLoadMore;
    /**
     * Read by LoaderViewHolder.bind to pick progress or content; it is changed only through
     * setLoading.
     */
    private boolean isLoading;

    /**
     * Each constant ties a layout resource to a holder factory, and its id is the RecyclerView
     * view type.
     */
    enum ItemType {
        HEADER(R.layout.list_history_header) {
            @Override
            public OrderViewHolder getViewHolder(View view, OrderHistoryAdapter adapter) {
                return new HeaderViewHolder(view);
            }
        },
        /**
         * The order row layout is read from the app component's layout configuration when the enum
         * is first loaded.
         */
        ORDER(Application.getAppComponent().getLayoutConfig().getOrderItemLayout()) {
            @Override
            public OrderViewHolder getViewHolder(View view, OrderHistoryAdapter adapter) {
                return new OrderItemViewHolder(view, adapter);
            }
        },
        LOADER(R.layout.list_history_loader) {
            @Override
            public OrderViewHolder getViewHolder(View view, OrderHistoryAdapter adapter) {
                return new LoaderViewHolder(view, adapter);
            }
        };

        public final int layoutId;
        /**
         * Assigned in declaration order: HEADER 0, ORDER 1, LOADER 2.
         */
        public int id;

        public abstract OrderViewHolder getViewHolder(View view, OrderHistoryAdapter adapter);

        /**
         * Linear scan over the constants; it returns null for an id no constant has.
         */
        public static ItemType getById(int id) {
            for (ItemType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }
            return null;
        }

        ItemType(int layoutId) {
            this.layoutId = layoutId;
            // Post-increment, so the first constant gets 0.
            this.id = IdCounter.nextId++;
        }

        // Holds the view type counter outside the enum, since an enum constructor cannot use its own static fields
        private static class IdCounter {
            public static int nextId = 0;
        }
    }

    /**
     * One row. A header row sets only header, an order row sets only order, and the loader row
     * sets neither.
     */
    private static class ListItem {
        final ItemType type;
        OrderDto order;
        String header;

        ListItem(String header) {
            this.header = header;
            this.type = ItemType.HEADER;
        }

        ListItem(OrderDto order) {
            this.order = order;
            this.type = ItemType.ORDER;
        }

        ListItem() {
            this.type = ItemType.LOADER;
        }
    }

    /**
     * orderNumber is the order's number field, passed as a boxed Long.
     */
    public interface OrderClickListener {
        void onOrderClick(String orderId, String storeId, Long orderNumber);
    }

    private static class OrderItemViewHolder extends OrderViewHolder {
        ImageView logo;
        TextView storeName;
        TextView summary;
        TextView address;
        TextView statusText;
        TextView initials;

        private final OrderHistoryAdapter adapter;

        OrderItemViewHolder(View itemView, OrderHistoryAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * bind null-checks initials and logo, so a configured layout without them still binds.
         */
        @Override
        protected void init() {
            this.summary = (TextView) findView(R.id.txt_summary);
            this.statusText = (TextView) findView(R.id.txt_status);
            this.address = (TextView) findView(R.id.txt_address);
            this.storeName = (TextView) findView(R.id.txt_store_name);
            this.logo = (ImageView) findView(R.id.img_store_logo);
            this.initials = (TextView) findView(R.id.txt_store_initials);
        }

        @Override
        public void bind(ListItem item, final int position) {
            final OrderDto order = item.order;
            // Orders without a store clear the recycled views, so they show no
            // data from a previously bound order.
            StoreLessDto store = order.store;
            if (store == null) {
                storeName.setText("");
                summary.setText("");
                address.setText("");
                statusText.setText("");
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                itemView.setOnClickListener(null);
                if (initials != null) {
                    initials.setText("");
                }
                return;
            }
            storeName.setText(store.name);

            // Example: for number 1042, the summary is the NUMBER_SIGN text, then 1042, " / ", the
            // store-formatted amount and " / ", followed by the payment status.
            String summaryText = adapter.context.getString(R.string.NUMBER_SIGN) + order.number +
                    " / " +
                    CustomerFormatHelper.formatPriceForStore(order.amount, order.store) +
                    " / ";
            SpannableString paymentText = new SpannableString(adapter.context.getString(order.paymentStatus.nameRes));
            // Any payment status other than PAID is drawn entirely in red.
            if (order.paymentStatus != OrderDto.PaymentStatus.PAID) {
                final ForegroundColorSpan fcs = new ForegroundColorSpan(
                        ResourcesCompat.getColor(adapter.context.getResources(), R.color.red, null));
                paymentText.setSpan(fcs, 0, paymentText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            CharSequence summaryStringText = TextUtils.concat(summaryText, paymentText);
            summary.setText(summaryStringText);
            address.setText(CustomerFormatHelper.formatAddress(order.store.address));

            CharSequence statusStringText = "";
            boolean pointsAdded = false;
            // The status name and its colored icon come from the order status, when one is set.
            if (order.orderStatus != null) {
                statusStringText = TextUtils.concat(statusStringText, adapter.context.getString(order.orderStatus.getNameRes()));
                statusText.setCompoundDrawablesWithIntrinsicBounds(order.orderStatus.getIconResColored(), 0, 0, 0);
            }
            // Zero or null point counts are left out. Example: spent 50 and earned 10 gives the
            // status, two spaces, the spent text, a space, the earned text, a space and the POINTS
            // label.
            if (order.pointsSpent != null && order.pointsSpent > 0) {
                String pointsSpentStr = adapter.context.getString(R.string.POINTS_VALUE_SHORT_2, order.pointsSpent);
                SpannableString pointsSpentString = new SpannableString(pointsSpentStr);
                pointsSpentString.setSpan(new BackgroundColorSpan(ResourceHelper.getColorFromAttr(adapter.context, R.attr.main_color_inverse)),
                        0, pointsSpentStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                statusStringText = TextUtils.concat(statusStringText, "  ", pointsSpentString);
                pointsAdded = true;
            }
            if (order.pointsEarned != null && order.pointsEarned > 0) {
                String pointsEarnedStr = adapter.context.getString(R.string.POINTS_PLUS_VALUE_SHORT, order.pointsEarned);
                SpannableString pointsEarnedString = new SpannableString(pointsEarnedStr);
                pointsEarnedString.setSpan(new BackgroundColorSpan(ResourceHelper.getColorFromAttr(adapter.context, R.attr.colorSecondaryContainer)),
                        0, pointsEarnedStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                statusStringText = TextUtils.concat(statusStringText, " ", pointsEarnedString);
                pointsAdded = true;
            }

            // The POINTS label is added once, after whichever point values were shown.
            if (pointsAdded) {
                statusStringText = TextUtils.concat(statusStringText, " ", adapter.context.getString(R.string.POINTS));
            }

            statusText.setText(statusStringText);

            // The lambda reads the order captured at this bind, so a recycled view reports the
            // order it last showed.
            itemView.setOnClickListener(v -> adapter.listener.onOrderClick(
                    order.orderId,
                    order.store.id,
                    order.number
            ));

            if (initials != null) {
                // Shows the first character of the store name, which must be non-empty here.
                initials.setText(order.store.name.substring(0, 1));
            }
            // The logo loads the app icon path from settings, not a store image; an empty path
            // skips loading.
            String appIconPath = AppSettingsHelper.getAppIconId();
            if (logo != null && !appIconPath.isEmpty()) {
                ImageLoader.loadCroppedImageStrict(appIconPath, 70, true)
                        .placeholder(R.color.md_grey_400)
                        .error(R.color.md_grey_400)
                        .into(logo, new ImageLoadCallback(this.initials));
            }
        }
    }

    private static class HeaderViewHolder extends OrderViewHolder {
        public TextView titleView;
        public View divider;

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init() {
            this.titleView = (TextView) findView(R.id.txt_title);
            this.divider = findView(R.id.divider);
        }

        @Override
        public void bind(final ListItem item, final int position) {
            titleView.setText(item.header);
            // The divider is hidden only for a header at position 0.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private static class LoaderViewHolder extends OrderViewHolder {
        private final OrderHistoryAdapter adapter;
        private View contentView;
        private View progressView;

        LoaderViewHolder(View itemView, OrderHistoryAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            contentView = findView(R.id.content_layout);
            progressView = findView(R.id.progress_bar);
            // Retry calls onLoadMore directly; the row's look then changes only through
            // setLoading.
            setClickListenerById(R.id.btn_retry, (v) -> adapter.onLoadMore.call());
        }

        @Override
        public void bind(final ListItem item, final int position) {
            // INVISIBLE rather than GONE keeps the row's size while switching between progress and
            // retry content.
            if (adapter.isLoading) {
                contentView.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    abstract static class OrderViewHolder extends BaseViewHolder {
        OrderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the row and its adapter position.
         */
        public abstract void bind(ListItem item, int position);
    }

    public OrderHistoryAdapter(Context context, List<OrderDto> orders, OrderClickListener listener, rx.functions.Action0 onLoadMore) {
        this.context = context;
        this.listener = listener;
        this.onLoadMore = onLoadMore;
        items = new ArrayList<>();

        // Sorts the caller's list in place, so its order changes too.
        Collections.sort(orders, (o1, o2) -> o2.getDateCreatedOrNow().compareTo(o1.getDateCreatedOrNow()));

        // Starting from the empty string gives the first order a header, as long as its label is
        // non-empty.
        String lastMonth = "";
        for (OrderDto order : orders) {
            if (!order.getDateLabel().equals(lastMonth)) {
                lastMonth = order.getDateLabel();
                items.add(new ListItem(lastMonth));
            }
            items.add(new ListItem(order));
        }
    }

    /**
     * Does nothing on an empty list.
     */
    private void refreshLoader() {
        // Only a trailing loader row is redrawn; any other last row is left alone.
        if (!items.isEmpty() && items.get(items.size() - 1).type == ItemType.LOADER) {
            notifyItemChanged(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ItemType id, which onCreateViewHolder maps back through getById.
        return items.get(position).type.id;
    }

    /**
     * Appends a page of orders after the current items. It carries on the last order's label, so a
     * page continuing the same month adds no duplicate header. Example: if the list ends with an
     * order labelled X and the page starts with X, no header is added; if it starts with Y, a Y
     * header comes first.
     */
    public void addOrders(List<OrderDto> orders) {
        Collections.sort(orders, (o1, o2) -> o2.getDateCreatedOrNow().compareTo(o1.getDateCreatedOrNow()));

        List<ListItem> itemsToAdd = new ArrayList<>();

        String lastMonth = "";
        if (!items.isEmpty()) {
            // If the last item is a header or the loader, order is null and lastMonth stays empty,
            // so the first new order gets a header.
            OrderDto lastOrder = items.get(getItemCount() - 1).order;
            if (lastOrder != null) {
                lastMonth = lastOrder.getDateLabel();
            }
        }
        for (OrderDto order : orders) {
            if (!order.getDateLabel().equals(lastMonth)) {
                lastMonth = order.getDateLabel();
                itemsToAdd.add(new ListItem(lastMonth));
            }
            itemsToAdd.add(new ListItem(order));
        }

        int lastItem = getItemCount();
        items.addAll(itemsToAdd);
        // Only the appended range is announced, starting at the old count.
        notifyItemRangeInserted(lastItem, itemsToAdd.size());
    }

    /**
     * Hands the row and its position to the holder; used by onBindViewHolder.
     */
    public void bindItem(OrderViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is one of the ItemType ids.
        ItemType type = ItemType.getById(viewType);
        return type.getViewHolder(LayoutInflater.from(context).inflate(type.layoutId, parent, false), this);
    }

    public void setOrders(List<OrderDto> orders) {
        Collections.sort(orders, (o1, o2) -> o2.getDateCreatedOrNow().compareTo(o1.getDateCreatedOrNow()));

        List<ListItem> itemsToAdd = new ArrayList<>();

        // The list is replaced entirely, so the first month always gets a header
        String lastMonth = "";
        for (OrderDto order : orders) {
            if (!order.getDateLabel().equals(lastMonth)) {
                lastMonth = order.getDateLabel();
                itemsToAdd.add(new ListItem(lastMonth));
            }
            itemsToAdd.add(new ListItem(order));
        }

        // The old size is read before the swap, so the removal covers every old row and the whole
        // new list is then announced as inserted. The new list holds no loader row.
        int currentSize = getItemCount();
        items = itemsToAdd;
        notifyItemRangeRemoved(0, currentSize);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderViewHolder) holder, position);
    }

    public void setLoading(boolean loading) {
        // Redraws only when the flag actually changes.
        boolean refresh = this.isLoading != loading;
        this.isLoading = loading;
        if (refresh) {
            refreshLoader();
        }
    }

    public void setLoaderVisible(boolean loaderVisible) {
        // Ignored while the list is empty.
        if (items.size() > 0) {
            // Adds a loader row at the end when asked and none is there yet.
            if (loaderVisible && items.get(items.size() - 1).type != ItemType.LOADER) {
                items.add(new ListItem());
                notifyItemInserted(items.size() - 1);
            } else {
                // Otherwise a trailing loader row, if any, is removed.
                int last = items.size() - 1;
                ListItem lastItem = items.get(last);
                if (lastItem.type == ItemType.LOADER) {
                    // Removes by reference, since ListItem does not override equals.
                    items.remove(lastItem);
                    notifyItemRemoved(last);
                }
            }
        }
    }
}
