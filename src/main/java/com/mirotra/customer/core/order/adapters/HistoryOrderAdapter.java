/*
 * Builds a RecyclerView list that describes one past order, covering its status, payment, timing,
 * notes, totals, line items, service items and gifts. rebuildRows flattens a HistoryOrderVo into
 * an ordered list of OrderRow values, and each row is tagged with a RowType. The RowType supplies
 * the view type id and the layout, and creates the matching RowViewHolder, whose bind fills the
 * inflated views from the row's fields. Every list change goes through DiffUtil, so replacing the
 * order or expanding the status history touches only the rows that differ. The holders call back
 * into the adapter for the context, the current order, the expanded flag and the OrderView
 * presenter that handles taps.
 */
package com.mirotra.customer.core.order.adapters;

import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatAddress;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatAmount;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatDateAndTimeRange;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatDateTimeWithLocale;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatMultiplier;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatPriceForStore;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatQuantity;
import static com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatSignedInt;
import static com.mirotra.customer.core.common.utils.StringResources.dpToPx;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.HistoryOrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderStatusChangeDto;
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto;
import com.mirotra.customer.core.order.presenters.OrderView;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps the row list in step with the order. The constructor, setOrder and toggleExpanded all end
 * in rebuildRows, and after construction that method is the only place where rows is replaced. The
 * adapter is declared with a raw RecyclerView.Adapter, so onBindViewHolder receives a plain
 * ViewHolder and casts it back to RowViewHolder.
 */
public class HistoryOrderAdapter extends RecyclerView.Adapter {

    /**
     * context, presenter and order must be assigned before rebuildRows runs, because building rows
     * reads the presenter and binding reads the context. rows starts out empty, so the first diff
     * is a pure insertion of every row, and expanded is already false from its field initializer.
     */
    public HistoryOrderAdapter(
        HistoryOrderVo order,
        Context context,
        OrderView presenter)
    {
        this.context = context;
        this.presenter = presenter;
        this.rows = new ArrayList<>();
        this.order = order;
        rebuildRows(order);
    }

    /**
     * Rebuilds the whole row list from the order and then diffs it against the current list. The
     * order is fixed: order type, optional store, status, optional expanded history, status notes,
     * times, warning, points, party size, note, promo codes, payment, change, review, totals,
     * service charges, items, paid promo items, delivery services, gifts header, gifts, and
     * finally free promo items.
     */
    private void rebuildRows(HistoryOrderVo order)
    {
        List<OrderRow> newRows = new ArrayList<>();

        // The order-type row always comes first and carries the table, the delivery address and
        // the store address together. OrderTypeViewHolder picks which of them to show from the
        // order type.
        newRows.add(
            new OrderRow(
                order.orderType,
                order.table,
                order.deliveryAddress,
                order.store.address
            )
        );

        // The store row is present only while the presenter reports itself active, so the same
        // order can produce lists of different lengths depending on presenter state.
        if (presenter.isActive()) {
            newRows.add(new OrderRow(order.store));
        }

        // The status row holds the full history so that its holder can offer expansion only when
        // the history has more than one entry. It also holds the change matching the current
        // status, which supplies the date shown next to it.
        newRows.add(
            new OrderRow(
                order.orderStatus,
                order.orderStatusHistory,
                order.findStatusChange(order.orderStatus)
            )
        );

        // Adds one row per sorted history entry but skips DRAFT entries. The index still counts
        // skipped entries, so previous is whatever entry sits just before in the sorted list, even
        // a DRAFT one, and last marks the final index. For example, sorted [DRAFT, A, B] yields A
        // with previous DRAFT and last false, then B with previous A and last true.
        if (expanded) {
            List<OrderStatusChangeDto> sortedHistory = order.getSortedStatusHistory();
            for (int i = 0, size = sortedHistory.size(); i < size; ++i) {
                if (sortedHistory.get(i).orderStatus != OrderDto.OrderStatuses.DRAFT) {
                    newRows.add(
                        new OrderRow(
                            sortedHistory.get(i),
                            i > 0 ? sortedHistory.get(i - 1) : null,
                            i == size - 1
                        )
                    );
                }
            }
        }

        // A non-empty reason on the latest status change gets its own highlighted notes row. A
        // null latest change or an empty reason adds nothing.
        OrderStatusChangeDto latestChange = order.getLatestStatusChange();
        if (latestChange != null && !TextUtils.isEmpty(latestChange.reason)) {
            newRows.add(new OrderRow(latestChange.reason, RowType.STATUS_NOTES));
        }

        // The delivery time row is paired with the order type because its holder titles it as
        // pickup, visit or delivery time according to that type.
        if (order.hasDeliveryTime()) {
            newRows.add(new OrderRow(order.orderType, order.deliveryTime));
        }

        // The expected time row keeps both the start time and the interval in minutes, which the
        // holder formats together as a range.
        if (order.hasActiveExpectedTime()) {
            newRows.add(new OrderRow(order.expectedTime, order.expectedIntervalInMinutes));
        }

        if (order.hasExpectedWarning()) {
            newRows.add(new OrderRow(order.expectedWarningMessage));
        }

        // The points row is added whenever the order allows redeeming points, even with nothing
        // spent. In that case its holder shows a "calculating" text instead of a count.
        if (order.canRedeemPoints()) {
            newRows.add(new OrderRow(order.pointsSpent));
        }

        // Party size is shown only for a positive value; a null or zero party size adds no row.
        if (order.partySize != null && order.partySize > 0) {
            newRows.add(new OrderRow(order.partySize, RowType.PARTY_SIZE));
        }

        if (!TextUtils.isEmpty(order.note)) {
            newRows.add(new OrderRow(order.note, RowType.NOTES));
        }

        // The promo codes row is built from getOrderIds and appears only when isChanged reports
        // true. Its holder shows the first entry and a count of the others.
        if (order.isChanged()) {
            newRows.add(OrderRow.ofPromoCodes(order.getOrderIds()));
        }
        // The payment row is always present. Its holder adds the payment type only when the status
        // is not UNPAID and a type exists.
        newRows.add(
            new OrderRow(
                order.paymentStatus,
                order.paymentType
            )
        );

        // compareTo ignores scale, so any positive change amount such as 5 or 5.00 adds the row,
        // while null, zero or negative amounts do not.
        if (order.changeFrom != null && order.changeFrom.compareTo(BigDecimal.ZERO) > 0) {
            newRows.add(new OrderRow(order.changeFrom, order.store));
        }

        if (order.hasReview()) {
            newRows.add(OrderRow.ofReview(order.orderReview.vote));
        }

        // The taxes row variant is chosen with compareTo, so a stored 0.00 counts as zero and
        // selects TOTAL_WITHOUT_TAXES. Any non-zero value, negative ones included, selects TOTAL,
        // which also lists taxes separately.
        if (order.totalTaxes != null && order.totalTaxes.compareTo(BigDecimal.ZERO) != 0) {
            newRows.add(
                new OrderRow(
                    order.amount,
                    order.subTotal,
                    order.totalTaxes,
                    order.totalDiscounts,
                    order.tips,
                    order.pointsSpent,
                    order.pointsEarned,
                    order.store
                )
            );
        }
        else {
            newRows.add(
                new OrderRow(
                    order.amount,
                    order.subTotal,
                    order.totalDiscounts,
                    order.tips,
                    order.pointsSpent,
                    order.pointsEarned,
                    order.store
                )
            );
        }

        // The charges row appears if either value is present; its holder prints a missing one as
        // zero. For instance, serviceFee 2.5 and surcharge null show 2.50 and 0.
        if (order.serviceFee != null || order.surcharge != null) {
            newRows.add(new OrderRow(order.serviceFee, order.surcharge, order.store));
        }

        // The header row stores only the item count. One ITEM row follows for each order item in
        // list order, and each row keeps the store for price formatting.
        newRows.add(new OrderRow(order.orderItems));
        for (HistoryOrderItemDto item : order.orderItems) {
            newRows.add(new OrderRow(item, order.store));
        }

        // Free promo items are counted here and listed later together with the gifts
        int unboughtPromoItemsCount = 0;
        // This first pass over the service items adds paid promo items right after the order
        // items. It counts zero-priced promo items for the gifts header and notes whether any
        // delivery item exists. A promo item with a negative amount matches none of the branches
        // and is not listed anywhere. Other item types are ignored here.
        if (order.serviceItems != null && !order.serviceItems.isEmpty()) {
            boolean hasDelivery = false;
            for (ServiceItemDto serviceItem : order.serviceItems) {
                if (
                    serviceItem.type == ServiceItemDto.ServiceItemType.PROMO_ITEM &&
                    serviceItem.amount.floatValue() > 0f
                ) {
                    newRows.add(new OrderRow(serviceItem, order.store));
                }
                else if (
                    serviceItem.type == ServiceItemDto.ServiceItemType.PROMO_ITEM &&
                    serviceItem.amount.floatValue() == 0f
                ) {
                    unboughtPromoItemsCount++;
                }
                else if (serviceItem.type == ServiceItemDto.ServiceItemType.DELIVERY) {
                    hasDelivery = true;
                }
            }
            // The services header is added only when at least one delivery item exists. The second
            // pass then lists every delivery item beneath it, in its original order.
            if (hasDelivery) {
                newRows.add(new OrderRow());
            }
            for (ServiceItemDto serviceItem : order.serviceItems) {
                if (serviceItem.type == ServiceItemDto.ServiceItemType.DELIVERY) {
                    newRows.add(new OrderRow(serviceItem, order.store));
                }
            }
        }
        // The gifts header counts selected gifts plus free promo items. For example, 2 gifts and 1
        // zero-priced promo item give a header of 3. The header needs selectedFreeOrderItems to be
        // non-null, so when it is null, free promo items are still listed at the end but without a
        // header.
        if (
            order.selectedFreeOrderItems != null
                && (order.selectedFreeOrderItems.size() + unboughtPromoItemsCount) > 0
        ) {
            // The sum is a primitive int, so overload resolution picks OrderRow(int), which builds
            // GIFTS_HEADER, rather than OrderRow(Integer), which builds ORDER_POINTS.
            newRows.add(new OrderRow(order.selectedFreeOrderItems.size() + unboughtPromoItemsCount));
        }
        if (order.selectedFreeOrderItems != null && order.selectedFreeOrderItems.size() > 0) {
            for (GiftItemResponseDto gift : order.selectedFreeOrderItems) {
                // Each gift is turned into a synthetic order item priced at zero, which lets it
                // render through the same ITEM layout and holder as a bought item. The info lists
                // are fresh empty lists rather than null. The modifier lists are taken from the
                // gift as they are.
                HistoryOrderItemDto item = new HistoryOrderItemDto();
                item.name = gift.name;
                item.qty = gift.quantity;
                item.price = BigDecimal.ZERO;
                item.totalPrice = BigDecimal.ZERO;
                item.commonModifiersInfo = new ArrayList<>();
                item.relatedModifiersInfo = new ArrayList<>();
                item.commonModifiers = gift.commonModifiers;
                item.relatedModifiers = gift.relatedModifiers;
                newRows.add(new OrderRow(item, order.store));
            }
        }

        // The third pass lists zero-priced promo items after the gifts, as service rows. This
        // matches the count folded into the gifts header above.
        if (order.serviceItems != null && !order.serviceItems.isEmpty()) {
            for (ServiceItemDto serviceItem : order.serviceItems) {
                if (
                    serviceItem.type == ServiceItemDto.ServiceItemType.PROMO_ITEM &&
                    serviceItem.amount.floatValue() == 0f
                ) {
                    newRows.add(new OrderRow(serviceItem, order.store));
                }
            }
        }

        // calculateDiff runs synchronously while the field rows still holds the old list, so the
        // callback compares old against new. If rows were reassigned before this call, the diff
        // would compare the new list with itself and report no changes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(
            new DiffUtil.Callback()
            {
                @Override
                public int getOldListSize() {
                    return rows.size();
                }

                @Override
                public int getNewListSize() {
                    return newRows.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Row identity is full equals over nearly every field, so a row whose values
                    // change is reported as removed and inserted rather than updated in place.
                    return rows.get(oldItemPosition).equals(newRows.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // DiffUtil asks this only for pairs that already passed equals. A difference
                    // here makes the matched row rebind in place.
                    return rows.get(oldItemPosition).hasSameContent(newRows.get(newItemPosition));
                }
            }
        );

        // The new list is installed before dispatching, so the insert, remove and move
        // notifications that follow line up with getItemCount and the positions that later binds
        // read.
        rows = newRows;
        result.dispatchUpdatesTo(this);
    }

    /**
     * The expanded flag is flipped before the rebuild because rebuildRows reads it to decide
     * whether the history rows are included. The status row itself compares equal across the
     * toggle, so only the history rows are inserted or removed.
     */
    private void toggleExpanded()
    {
        expanded = !expanded;
        rebuildRows(order);
    }

    @Override
    public int getItemCount()
    {
        return rows.size();
    }

    /**
     * The view type is the row type's generated id. onCreateViewHolder maps it back to the RowType
     * through getById to choose the layout and the holder class.
     */
    @Override
    public int getItemViewType(int position)
    {
        return rows.get(position).type.id;
    }

    public HistoryOrderVo getOrder() {
        return order;
    }

    /**
     * Replaces the order and rebuilds against the current rows, so an updated order animates only
     * the rows that differ. The expanded state carries over from the previous order.
     */
    public void setOrder(HistoryOrderVo order) {
        this.order = order;
        rebuildRows(order);
    }

    /**
     * Binding always reads the current rows list, which the positions dispatched by the latest
     * diff refer to.
     */
    public void bindRow(
        RowViewHolder viewHolder,
        int position
    )
    {
        OrderRow row = rows.get(position);
        viewHolder.bind(row);
    }

    @Override
    public RowViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    )
    {
        // The id must come from getItemViewType; getById returns null for any other value, and the
        // next line dereferences the result.
        RowType rowType = RowType.getById(viewType);
        // Inflates with attachToRoot false, so RecyclerView itself attaches the view; the RowType
        // then wraps it in its holder.
        View view = LayoutInflater.from(context).inflate(rowType.layoutRes, parent, false);
        return rowType.getViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder viewHolder,
        int position
    )
    {
        bindRow((RowViewHolder) viewHolder, position);
    }

    /**
     * Replaced as a whole on every rebuild and never modified in place, which keeps the old list
     * intact while DiffUtil compares against it.
     */
    private List<OrderRow> rows;
    private HistoryOrderVo order;
    private final Context context;
    private final OrderView presenter;
    /**
     * Controls whether the status history rows are included. It is read by rebuildRows and by
     * OrderStatusViewHolder when choosing the arrow animation.
     */
    private boolean expanded = false;

    /**
     * A single row value whose type decides which fields are meaningful. Each constructor fills
     * only its own fields and leaves the rest null, zero or false, which keeps equals comparisons
     * between different row kinds straightforward.
     */
    private static class OrderRow {
        private final RowType type;
        private OrderDto.OrderType orderType;
        private TableDto table;
        private ProfileAddressDto deliveryAddress;
        private AddressDto storeAddress;
        private StoreFullDto store;
        private BigDecimal amount;
        private BigDecimal subTotal;
        private BigDecimal totalTaxes;
        private BigDecimal totalDiscounts;
        private BigDecimal tips;
        private Integer partySize;
        private BigDecimal changeFrom;
        private BigDecimal serviceFee;
        private BigDecimal surcharge;
        private Integer pointsSpent;
        private Integer pointsEarned;
        private String notes;
        private Date deliveryTime;
        private Date expectedTime;
        private Integer expectedIntervalInMinutes;
        private String message;
        private String statusNotes;
        private OrderDto.OrderStatuses orderStatus;
        private OrderDto.PaymentStatus paymentStatus;
        private OrderDto.PaymentType paymentType;
        private List<OrderStatusChangeDto> statusHistory;
        private OrderStatusChangeDto statusChange;
        private OrderStatusChangeDto previousStatusChange;
        private boolean last;
        private HistoryOrderItemDto item;
        private ServiceItemDto serviceItem;
        private int count;
        private Integer rating;
        private List<String> promoCodes;

        /**
         * Sets only the type; the static factories use it and then fill the single field they
         * need.
         */
        OrderRow(RowType type)
        {
            this.type = type;
        }

        OrderRow(
            OrderDto.OrderType orderType,
            TableDto table,
            ProfileAddressDto deliveryAddress,
            AddressDto storeAddress
        )
        {
            this.orderType = orderType;
            this.table = table;
            this.deliveryAddress = deliveryAddress;
            this.storeAddress = storeAddress;
            type = RowType.ORDER_TYPE;
        }

        OrderRow(
            OrderDto.PaymentStatus paymentStatus,
            OrderDto.PaymentType paymentType
        )
        {
            this.paymentStatus = paymentStatus;
            this.paymentType = paymentType;
            type = RowType.PAYMENT_STATUS;
        }

        OrderRow(
            OrderDto.OrderStatuses orderStatus,
            List<OrderStatusChangeDto> statusHistory,
            OrderStatusChangeDto statusChange
        )
        {
            this.orderStatus = orderStatus;
            this.statusHistory = statusHistory;
            this.statusChange = statusChange;
            type = RowType.ORDER_STATUS;
        }

        OrderRow(
            OrderDto.OrderType orderType,
            Date deliveryTime
        )
        {
            this.orderType = orderType;
            this.deliveryTime = deliveryTime;
            type = RowType.ORDER_TIME;
        }

        OrderRow(
            OrderStatusChangeDto statusChange,
            OrderStatusChangeDto previousStatusChange,
            boolean last
        )
        {
            this.statusChange = statusChange;
            this.previousStatusChange = previousStatusChange;
            this.last = last;
            type = RowType.STATUS_CHANGE;
        }

        OrderRow(
            Date expectedTime,
            Integer expectedIntervalInMinutes
        )
        {
            this.expectedTime = expectedTime;
            this.expectedIntervalInMinutes = expectedIntervalInMinutes;
            type = RowType.ORDER_EXPECTED_TIME;
        }

        OrderRow(String message)
        {
            this.message = message;
            type = RowType.ORDER_MESSAGE_BUSY;
        }

        /**
         * A string row can only be a plain note or a status note; any other type throws
         * NotSupportedException at construction.
         */
        OrderRow(
            String note,
            RowType type
        )
        {
            this.type = type;
            if (this.type == RowType.NOTES) {
                notes = note;
            } else if (this.type == RowType.STATUS_NOTES) {
                statusNotes = note;
            } else {
                throw new NotSupportedException();
            }
        }

        OrderRow(Integer pointsSpent)
        {
            this.pointsSpent = pointsSpent;
            type = RowType.ORDER_POINTS;
        }

        OrderRow(
            BigDecimal changeFrom,
            StoreFullDto store
        )
        {
            this.changeFrom = changeFrom;
            this.store = store;
            type = RowType.CHANGE_FROM;
        }

        /**
         * An Integer row can hold either points spent or a party size; any other type throws
         * NotSupportedException.
         */
        OrderRow(
            Integer value,
            RowType type
        )
        {
            this.type = type;
            if (this.type == RowType.ORDER_POINTS) {
                pointsSpent = value;
            } else if (this.type == RowType.PARTY_SIZE) {
                partySize = value;
            } else {
                throw new NotSupportedException();
            }
        }

        OrderRow(StoreFullDto store)
        {
            this.store = store;
            type = RowType.STORE;
        }

        OrderRow(
            BigDecimal amount,
            BigDecimal subTotal,
            BigDecimal totalTaxes,
            BigDecimal totalDiscounts,
            BigDecimal tips,
            Integer pointsSpent,
            Integer pointsEarned,
            StoreFullDto store
        )
        {
            this.amount = amount;
            this.subTotal = subTotal;
            this.totalTaxes = totalTaxes;
            this.totalDiscounts = totalDiscounts;
            this.tips = tips;
            this.pointsSpent = pointsSpent;
            this.pointsEarned = pointsEarned;
            this.store = store;
            type = RowType.TOTAL;
        }

        OrderRow(
            BigDecimal amount,
            BigDecimal subTotal,
            BigDecimal totalDiscounts,
            BigDecimal tips,
            Integer pointsSpent,
            Integer pointsEarned,
            StoreFullDto store
        )
        {
            this.amount = amount;
            this.subTotal = subTotal;
            this.totalDiscounts = totalDiscounts;
            this.tips = tips;
            this.pointsSpent = pointsSpent;
            this.pointsEarned = pointsEarned;
            this.store = store;
            type = RowType.TOTAL_WITHOUT_TAXES;
        }

        OrderRow(
            BigDecimal serviceFee,
            BigDecimal surcharge,
            StoreFullDto store
        )
        {
            // Both amounts are cut to two decimals with ROUND_FLOOR, which rounds toward negative
            // infinity. For example, 3.456 becomes 3.45, while -1.234 becomes -1.24. Null amounts
            // stay null.
            this.serviceFee = serviceFee != null ? serviceFee.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.surcharge = surcharge != null ? surcharge.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.store = store;
            type = RowType.SERVICE_CHARGES;
        }

        /**
         * Keeps only the size of the item list, not the list itself, so two headers with the same
         * count compare equal.
         */
        OrderRow(List<HistoryOrderItemDto> items)
        {
            count = items.size();
            type = RowType.ITEMS_HEADER;
        }

        /**
         * Reached only with a primitive int argument. The boxed Integer overload above builds an
         * ORDER_POINTS row instead.
         */
        OrderRow(int count) {
            this.count = count;
            type = RowType.GIFTS_HEADER;
        }

        OrderRow(
            HistoryOrderItemDto item,
            StoreFullDto store
        )
        {
            this.item = item;
            this.store = store;
            type = RowType.ITEM;
        }

        OrderRow() {
            type = RowType.SERVICES_HEADER;
        }

        OrderRow(
            ServiceItemDto serviceItem,
            StoreFullDto store
        )
        {
            this.serviceItem = serviceItem;
            this.store = store;
            type = RowType.SERVICE_ITEM;
        }

        /**
         * A factory is used here because a constructor taking an Integer would clash with
         * OrderRow(Integer), and one taking a List would have the same erased signature as
         * OrderRow(List).
         */
        private static OrderRow ofReview(Integer rating) {
            OrderRow row = new OrderRow(RowType.REVIEW);
            row.rating = rating;
            return row;
        }

        private static OrderRow ofPromoCodes(List<String> promoCodes) {
            OrderRow row = new OrderRow(RowType.PROMO_CODES);
            row.promoCodes = promoCodes;
            return row;
        }

        /**
         * Adds checks that equals does not make. equals matches service items with isSameItem and
         * order items with equals, while this method compares service items with equals and order
         * items with matchesConfiguration. A null on one side and a value on the other counts as
         * different.
         */
        boolean hasSameContent(OrderRow row)
        {
            if (serviceItem != null ? !serviceItem.equals(row.serviceItem) : row.serviceItem != null) {
                return false;
            }
            if (item != null ? !item.matchesConfiguration(row.item) : row.item != null) {
                return false;
            }
            return type == row.type;
        }

        /**
         * Compares the type and every field that a row can carry, with null-safe checks for each.
         * The service item is the exception: it is matched by isSameItem instead of equals.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            OrderRow orderRow = (OrderRow) o;

            if (last != orderRow.last) {
                return false;
            }
            if (count != orderRow.count) {
                return false;
            }
            if (!Objects.equals(rating, orderRow.rating)) {
                return false;
            }
            if (serviceItem != null ? !serviceItem.isSameItem(orderRow.serviceItem) : orderRow.serviceItem != null) {
                return false;
            }
            if (orderType != orderRow.orderType) {
                return false;
            }
            if (deliveryTime != null ? !deliveryTime.equals(orderRow.deliveryTime) : orderRow.deliveryTime != null) {
                return false;
            }
            if (table != null ? !table.equals(orderRow.table) : orderRow.table != null) {
                return false;
            }
            if (deliveryAddress != null
                    ? !deliveryAddress.equals(orderRow.deliveryAddress)
                    : orderRow.deliveryAddress != null) {
                return false;
            }
            if (storeAddress != null
                    ? !storeAddress.equals(orderRow.storeAddress)
                    : orderRow.storeAddress != null) {
                return false;
            }
            if (partySize != null ? !partySize.equals(orderRow.partySize) : orderRow.partySize != null) {
                return false;
            }
            if (changeFrom != null ? !changeFrom.equals(orderRow.changeFrom) : orderRow.changeFrom != null) {
                return false;
            }
            if (!Objects.equals(promoCodes, orderRow.promoCodes)) {
                return false;
            }
            if (paymentStatus != orderRow.paymentStatus) {
                return false;
            }
            if (paymentType != orderRow.paymentType) {
                return false;
            }
            if (orderStatus != orderRow.orderStatus) {
                return false;
            }
            if (statusHistory != null
                    ? !statusHistory.equals(orderRow.statusHistory)
                    : orderRow.statusHistory != null) {
                return false;
            }
            if (statusChange != null ? !statusChange.equals(orderRow.statusChange) : orderRow.statusChange != null) {
                return false;
            }
            if (previousStatusChange != null
                    ? !previousStatusChange.equals(orderRow.previousStatusChange)
                    : orderRow.previousStatusChange != null) {
                return false;
            }
            if (statusNotes != null ? !statusNotes.equals(orderRow.statusNotes) : orderRow.statusNotes != null) {
                return false;
            }
            if (notes != null ? !notes.equals(orderRow.notes) : orderRow.notes != null) {
                return false;
            }
            if (pointsSpent != null ? !pointsSpent.equals(orderRow.pointsSpent) : orderRow.pointsSpent != null) {
                return false;
            }
            if (pointsEarned != null ? !pointsEarned.equals(orderRow.pointsEarned) : orderRow.pointsEarned != null) {
                return false;
            }
            if (store != null ? !store.equals(orderRow.store) : orderRow.store != null) {
                return false;
            }
            if (amount != null ? !amount.equals(orderRow.amount) : orderRow.amount != null) {
                return false;
            }
            if (serviceFee != null ? !serviceFee.equals(orderRow.serviceFee) : orderRow.serviceFee != null) {
                return false;
            }
            if (surcharge != null ? !surcharge.equals(orderRow.surcharge) : orderRow.surcharge != null) {
                return false;
            }
            if (subTotal != null ? !subTotal.equals(orderRow.subTotal) : orderRow.subTotal != null) {
                return false;
            }
            if (totalTaxes != null ? !totalTaxes.equals(orderRow.totalTaxes) : orderRow.totalTaxes != null) {
                return false;
            }
            if (totalDiscounts != null ? !totalDiscounts.equals(orderRow.totalDiscounts) : orderRow.totalDiscounts != null) {
                return false;
            }
            if (tips != null ? !tips.equals(orderRow.tips) : orderRow.tips != null) {
                return false;
            }
            if (item != null ? !item.equals(orderRow.item) : orderRow.item != null) {
                return false;
            }
            return type == orderRow.type;
        }

        /**
         * Combines the row's fields with the usual multiply-by-31 scheme. DiffUtil in this adapter
         * relies only on equals and hasSameContent, not on this hash.
         */
        @Override
        public int hashCode()
        {
            int result = rating != null ? rating.hashCode() : 0;
            result = 31 * result + (serviceItem != null ? serviceItem.hashCode() : 0);
            result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
            result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
            result = 31 * result + (table != null ? table.hashCode() : 0);
            result = 31 * result + (deliveryAddress != null ? deliveryAddress.hashCode() : 0);
            result = 31 * result + (storeAddress != null ? storeAddress.hashCode() : 0);
            result = 31 * result + (promoCodes != null ? promoCodes.hashCode() : 0);
            result = 31 * result + (paymentStatus != null ? paymentStatus.hashCode() : 0);
            result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
            result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
            result = 31 * result + (partySize != null ? partySize.hashCode() : 0);
            result = 31 * result + (changeFrom != null ? changeFrom.hashCode() : 0);
            result = 31 * result + (statusHistory != null ? statusHistory.hashCode() : 0);
            result = 31 * result + (statusChange != null ? statusChange.hashCode() : 0);
            result = 31 * result + (previousStatusChange != null ? previousStatusChange.hashCode() : 0);
            result = 31 * result + (last ? 1 : 0);
            result = 31 * result + (statusNotes != null ? statusNotes.hashCode() : 0);
            result = 31 * result + (notes != null ? notes.hashCode() : 0);
            result = 31 * result + (pointsSpent != null ? pointsSpent.hashCode() : 0);
            result = 31 * result + (pointsEarned != null ? pointsEarned.hashCode() : 0);
            result = 31 * result + (store != null ? store.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (serviceFee != null ? serviceFee.hashCode() : 0);
            result = 31 * result + (surcharge != null ? surcharge.hashCode() : 0);
            result = 31 * result + (subTotal != null ? subTotal.hashCode() : 0);
            result = 31 * result + (totalTaxes != null ? totalTaxes.hashCode() : 0);
            result = 31 * result + (totalDiscounts != null ? totalDiscounts.hashCode() : 0);
            result = 31 * result + (tips != null ? tips.hashCode() : 0);
            result = 31 * result + (item != null ? item.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }
    }

    /**
     * Each constant ties a layout resource to the holder class that binds it. Several types share
     * history_order_row_main and are told apart only by the holder class they create.
     */
    enum RowType
    {
        ORDER_TYPE(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new OrderTypeViewHolder(view, adapter);
            }
        },
        PROMO_CODES(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(View view, HistoryOrderAdapter adapter) {
                return new PromoCodesViewHolder(view, adapter);
            }
        },
        PAYMENT_STATUS(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new PaymentStatusViewHolder(view, adapter);
            }
        },
        ORDER_STATUS(R.layout.history_order_row_main_with_drawer)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new OrderStatusViewHolder(view, adapter);
            }
        },
        ORDER_TIME(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new OrderTimeViewHolder(view, adapter);
            }
        },
        STATUS_CHANGE(R.layout.history_order_status_change_row)
        {
            @Override
            RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new StatusChangeViewHolder(view, adapter);
            }
        },
        ORDER_EXPECTED_TIME(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ExpectedTimeViewHolder(view, adapter);
            }
        },
        ORDER_MESSAGE_BUSY(R.layout.history_order_row_message_busy)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new MessageBusyViewHolder(view, adapter);
            }
        },
        PARTY_SIZE(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new PartySizeViewHolder(view, adapter);
            }
        },
        CHANGE_FROM(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ChangeFromViewHolder(view, adapter);
            }
        },
        STATUS_NOTES(R.layout.history_order_row_status_notes)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new StatusNotesViewHolder(view, adapter);
            }
        },
        ORDER_POINTS(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new OrderPointsViewHolder(view, adapter);
            }
        },
        STORE(R.layout.history_order_row_store)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new StoreViewHolder(view, adapter);
            }
        },
        TOTAL(R.layout.history_order_row_total)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new TotalViewHolder(view, adapter);
            }
        },
        TOTAL_WITHOUT_TAXES(R.layout.history_order_row_total_without_taxes)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new TotalWithoutTaxesViewHolder(view, adapter);
            }
        },
        SERVICE_CHARGES(R.layout.history_order_row_service_charges)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ServiceChargesViewHolder(view);
            }
        },
        NOTES(R.layout.history_order_row_main)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new NotesViewHolder(view, adapter);
            }
        },
        ITEMS_HEADER(R.layout.history_order_row_header)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ItemsHeaderViewHolder(view, adapter);
            }
        },
        GIFTS_HEADER(R.layout.history_order_row_header)
        {
            @Override RowViewHolder getViewHolder(View view, HistoryOrderAdapter adapter) {
                return new GiftsHeaderViewHolder(view, adapter);
            }
        },
        SERVICES_HEADER(R.layout.history_order_row_header)
        {
            @Override RowViewHolder getViewHolder(View view, HistoryOrderAdapter adapter) {
                return new ServicesHeaderViewHolder(view, adapter);
            }
        },
        SERVICE_ITEM(R.layout.history_order_row_item)
        {
            @Override
            RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ServiceItemViewHolder(view, adapter);
            }
        },
        ITEM(R.layout.history_order_row_item)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ItemViewHolder(view, adapter);
            }
        },
        REVIEW(R.layout.history_order_row_rating)
        {
            @Override RowViewHolder getViewHolder(
                View view,
                HistoryOrderAdapter adapter
            )
            {
                return new ReviewViewHolder(view, adapter);
            }
        };

        /**
         * Each constant overrides this to create its own holder around the inflated view.
         * SERVICE_CHARGES ignores the adapter argument.
         */
        abstract RowViewHolder getViewHolder(
            View view,
            HistoryOrderAdapter adapter
        );

        /**
         * Scans the constants linearly. Because ids are handed out in declaration order from zero,
         * a matching id always finds exactly one constant, and an unknown id returns null.
         */
        public static RowType getById(int id)
        {
            for (RowType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }
            return null;
        }

        private final int layoutRes;

        RowType(int layoutRes)
        {
            this.layoutRes = layoutRes;
        }

        /**
         * The instance initializer takes the next counter value as each constant is created,
         * giving ORDER_TYPE 0, PROMO_CODES 1 and so on up to REVIEW 22. The counter lives in a
         * nested class because an enum's constructors and instance initializers may not read its
         * own non-constant static fields.
         */
        private final int id = RowTypeIds.nextId++;

        private static class RowTypeIds {
            public static int nextId;
        }
    }

    /**
     * Subclasses look up their views in init and fill them in bind. A holder may be bound many
     * times with different rows of the same type.
     */
    abstract static class RowViewHolder extends BaseViewHolder
    {
        public abstract void bind(OrderRow row);

        public RowViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Shows the feedback prompt together with the order's rating. Tapping the row calls the
     * presenter's setFavorite with false.
     */
    private static class ReviewViewHolder extends RowViewHolder
    {
        ReviewViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            ratingBar = (RatingBar) findView(R.id.rating_bar);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.rating, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.add_your_feedback);
            // The Integer rating is unboxed to a float here, so the row must carry a non-null
            // rating. A null rating would throw a NullPointerException.
            ratingBar.setRating(row.rating);

            this.row.setOnClickListener(v -> adapter.presenter.setFavorite(false));
        }

        TextView title;
        ImageView icon;
        RatingBar ratingBar;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    /**
     * Binds a service item's display name and amount into the shared item layout. Its subtitle and
     * extra views are never filled.
     */
    private static class ServiceItemViewHolder extends RowViewHolder
    {
        ServiceItemViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            name = (TextView) findView(R.id.name);
            subtitle = (TextView) findView(R.id.subtitle);
            extra = (TextView) findView(R.id.extra);
            price = (TextView) findView(R.id.price);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The display name needs the adapter's context, which is why the holder keeps a
            // reference to the adapter.
            name.setText(row.serviceItem.getDisplayName(adapter.context));
            price.setText(formatAmount(row.serviceItem.amount));
        }

        TextView name;
        TextView subtitle;
        TextView extra;
        TextView price;
        private HistoryOrderAdapter adapter;
    }

    private static class ItemViewHolder extends RowViewHolder
    {
        ItemViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            name = (TextView) findView(R.id.name);
            modifiers = (TextView) findView(R.id.subtitle);
            note = (TextView) findView(R.id.note);
            quantity = (TextView) findView(R.id.extra);
            total = (TextView) findView(R.id.price);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The title is built as the name, then the formatted quantity when the weight is
            // positive, then a comma and the unit price. Without a weight it reads "name, price";
            // the total price goes to a separate field.
            String itemName = row.item.name;
            if (row.item.weight != null && row.item.weight.compareTo(BigDecimal.ZERO) > 0) {
                itemName += " " + formatQuantity(adapter.context, row.item.weight, row.item.uom);
            }
            itemName += ", " + CustomerFormatHelper.formatAmount(row.item.price);
            name.setText(itemName);

            String modifiersInfo = CustomerFormatHelper.formatOrderItemModifiers(row.item, itemView.getContext());
            // Visibility is set in both branches because a reused holder may still be hiding or
            // showing the view from its previous row.
            if (TextUtils.isEmpty(modifiersInfo)) {
                modifiers.setVisibility(View.GONE);
            } else {
                modifiers.setText(modifiersInfo);
                modifiers.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(row.item.note)) {
                note.setVisibility(View.GONE);
            } else {
                note.setText(row.item.note);
                note.setVisibility(View.VISIBLE);
            }

            // The quantity and line total come from the item itself. Gift rows, which are
            // synthetic items, show a zero total.
            quantity.setText(formatMultiplier(row.item.qty));
            total.setText(formatAmount(row.item.totalPrice));
        }

        TextView name;
        TextView modifiers;
        TextView note;
        TextView quantity;
        TextView total;
        private HistoryOrderAdapter adapter;
    }

    private static class ServicesHeaderViewHolder extends RowViewHolder {
        ServicesHeaderViewHolder(View view, HistoryOrderAdapter adapter)
        {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init()
        {
            title = (TextView) findView(R.id.header_title);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The services header always shows the fixed products string; the row carries no data
            // for it.
            title.setText(R.string.products);
        }

        TextView title;
        private final HistoryOrderAdapter adapter;
    }

    private static class GiftsHeaderViewHolder extends RowViewHolder {
        GiftsHeaderViewHolder(View view, HistoryOrderAdapter adapter)
        {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init()
        {
            title = (TextView) findView(R.id.header_title);
        }

        @Override
        public void bind(OrderRow row)
        {
            // Fills the promo items template with the combined gift and free promo count using
            // Locale.US. For example, a count of 3 produces the x_promo_items text with 3.
            title.setText(
                String.format(
                    Locale.US,
                    adapter.context.getString(R.string.x_promo_items),
                    row.count
                )
            );
        }

        TextView title;
        private final HistoryOrderAdapter adapter;
    }

    private static class ItemsHeaderViewHolder extends RowViewHolder
    {
        ItemsHeaderViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            title = (TextView) findView(R.id.header_title);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The count comes from the items header row, which stored the size of the order item
            // list at build time.
            title.setText(
                String.format(
                    Locale.US,
                    adapter.context.getString(R.string.x_items),
                    row.count
                )
            );
        }

        TextView title;
        private final HistoryOrderAdapter adapter;
    }

    private static class TotalWithoutTaxesViewHolder extends RowViewHolder
    {
        TotalWithoutTaxesViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            total = (TextView) findView(R.id.total);
            subTotal = (TextView) findView(R.id.subtotal);
            discounts = (TextView) findView(R.id.discounts);
            pointsEarned = (TextView) findView(R.id.points_earned);
            tips = (TextView) findView(R.id.tips);
            pointsSpent = (TextView) findView(R.id.points_spent);
        }

        /**
         * The total and the subtotal fall back to zero when null. Discounts and tips are passed to
         * the formatter as they are, even when null. Points earned are shown as a signed integer,
         * so 5 is formatted by formatSignedInt and null shows an empty text.
         */
        @Override
        public void bind(OrderRow row)
        {
            total.setText(
                Application.getInstance().getResources().getString(
                    R.string.total_with_arg,
                    formatPriceForStore(row.amount == null ? BigDecimal.ZERO : row.amount, row.store)
                )
            );
            subTotal.setText(
                formatPriceForStore(row.subTotal == null ? BigDecimal.ZERO : row.subTotal, row.store)
            );
            discounts.setText(formatPriceForStore(row.totalDiscounts, row.store));
            pointsEarned.setText(row.pointsEarned != null ? formatSignedInt(row.pointsEarned) : "");
            tips.setText(formatPriceForStore(row.tips, row.store));
            // No spent points are shown as an empty value.
            pointsSpent.setText(row.pointsSpent != null ? String.valueOf(row.pointsSpent) : "");
        }

        TextView total;
        TextView subTotal;
        TextView discounts;
        TextView pointsEarned;
        TextView pointsSpent;
        TextView tips;
        private final HistoryOrderAdapter adapter;
    }

    /**
     * Needs no adapter, because the store used for formatting travels in the row itself.
     */
    private static class ServiceChargesViewHolder extends RowViewHolder
    {
        ServiceChargesViewHolder(View view)
        {
            super(view);
        }

        @Override protected void init()
        {
            serviceFee = (TextView) findView(R.id.service_fee);
            surcharge = (TextView) findView(R.id.surcharge);
        }

        @Override
        public void bind(OrderRow row)
        {
            // A missing fee or surcharge prints as zero. The row constructor has already floored
            // both present values to two decimals.
            serviceFee.setText(
                formatPriceForStore(row.serviceFee == null ? BigDecimal.ZERO : row.serviceFee, row.store)
            );
            surcharge.setText(
                formatPriceForStore(row.surcharge == null ? BigDecimal.ZERO : row.surcharge, row.store)
            );
        }

        TextView serviceFee;
        TextView surcharge;
    }

    /**
     * Used when the order has non-zero taxes. It lists taxes on their own line and may take them
     * out of the displayed subtotal.
     */
    private static class TotalViewHolder extends RowViewHolder
    {
        TotalViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            total = (TextView) findView(R.id.total);
            subTotal = (TextView) findView(R.id.subtotal);
            totalTaxes = (TextView) findView(R.id.total_taxes);
            taxesRow = findView(R.id.row_total_taxes);
            totalDiscounts = (TextView) findView(R.id.discounts);
            pointsEarned = (TextView) findView(R.id.points_earned);
            tips = (TextView) findView(R.id.tips);
            pointsSpent = (TextView) findView(R.id.points_spent);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The tax flag comes from the adapter's current order, not from the row's store. The
            // subtraction runs only when taxes are not excluded and the subtotal is not
            // BigDecimal.ZERO by equals. For example, a subtotal of 11.00 with 1.00 in taxes shows
            // 10.00.
            BigDecimal subTotalPrice = row.subTotal == null ? BigDecimal.ZERO : row.subTotal;
            // The subtotal includes taxes unless the store keeps them separate
            if (!adapter.order.store.isTaxExcluded() && !subTotalPrice.equals(BigDecimal.ZERO)) {
                // totalTaxes is never null here, because TOTAL rows are built only when the
                // order's taxes are non-null and non-zero.
                subTotalPrice = row.subTotal.subtract(row.totalTaxes);
            }
            total.setText(
                Application.getInstance().getResources().getString(
                    R.string.total_with_arg,
                    formatPriceForStore(row.amount == null ? BigDecimal.ZERO : row.amount, row.store)
                )
            );
            subTotal.setText(formatPriceForStore(subTotalPrice, row.store));
            totalTaxes.setText(
                formatPriceForStore(row.totalTaxes == null ? BigDecimal.ZERO : row.totalTaxes, row.store)
            );

            totalDiscounts.setText(formatPriceForStore(row.totalDiscounts, row.store));
            pointsEarned.setText(row.pointsEarned != null ? formatSignedInt(row.pointsEarned) : "");
            tips.setText(formatPriceForStore(row.tips, row.store));
            pointsSpent.setText(row.pointsSpent != null ? String.valueOf(row.pointsSpent) : "");
        }

        TextView total;
        TextView subTotal;
        TextView totalTaxes;
        View taxesRow;
        TextView totalDiscounts;
        TextView pointsEarned;
        TextView pointsSpent;
        TextView tips;
        private final HistoryOrderAdapter adapter;
    }

    private static class StoreViewHolder extends RowViewHolder
    {
        StoreViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            logo = (ImageView) findView(R.id.icon);
            name = (TextView) findView(R.id.title);
            badge = (TextView) findView(R.id.badge);
            badge.setVisibility(View.GONE);
            initial = (TextView) findView(R.id.initial);
        }

        /**
         * In test mode the store initial and the app icon, loaded at size 70 with colour
         * placeholders, stand in for the logo. ImageLoadCallback receives the initial view.
         * Otherwise a tinted generic restaurant icon is shown and the initial is cleared. Tapping
         * the row asks the presenter to show messages for this store's id and name.
         */
        @Override
        public void bind(OrderRow row)
        {
            StoreFullDto store = row.store;
            if (ApiClientManager.isTestMode()) {

                // The first character of the name becomes the initial; an empty name sets null
                // text.
                initial.setText(store.name.length() > 0 ? store.name.substring(0, 1) : null);

                String imageUrl = AppSettingsHelper.getAppIconId();
                if (!imageUrl.isEmpty()) {
                    ImageLoader
                        .load(imageUrl, 70, true)
                        .placeholder(R.color.image_placeholder)
                        .error(R.color.image_placeholder)
                        .into(logo, new ImageLoadCallback(initial));
                } else {
                    logo.setImageDrawable(null);
                }
            }
            else {
                initial.setText(null);
                logo.setBackground(
                    DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
                );
                logo.setImageDrawable(
                    DrawableHelper.getTintedDrawable(R.drawable.restaurant, R.color.orderHistoryAccentColor)
                );
            }
            name.setText(store.name);

            itemView.setOnClickListener(
                v -> adapter.presenter.showMessage(store.id, store.name)
            );
        }

        TextView initial;
        TextView name;
        TextView badge;
        ImageView logo;
        private final HistoryOrderAdapter adapter;
    }

    private static class OrderPointsViewHolder extends RowViewHolder
    {
        OrderPointsViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            points = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.point, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.points);
            // A positive value fills the n_points plural, using it both to choose the plural form
            // and as the format argument. For example, 1 and 12 can select different forms. A null
            // or zero value shows the calculating text.
            if (row.pointsSpent != null && row.pointsSpent > 0) {
                points.setText(
                    adapter.context.getResources().getQuantityString(
                        R.plurals.n_points,
                        row.pointsSpent,
                        row.pointsSpent
                    )
                );
            }
            else {
                points.setText(R.string.calculating);
            }
        }

        TextView title;
        TextView points;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class NotesViewHolder extends RowViewHolder
    {
        NotesViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            note = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.note_comment, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.comment);
            note.setText(row.notes);

            // Tapping the note row asks the presenter to show the note; the row itself displays
            // only the note text.
            itemView.setOnClickListener(v -> adapter.presenter.showNote());
        }

        TextView title;
        TextView note;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class StatusNotesViewHolder extends RowViewHolder
    {
        StatusNotesViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            text = (TextView) findView(R.id.text);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The danger background is set on every bind, so a recycled status notes view always
            // gets the same colouring.
            text.setBackgroundColor(
                adapter.context.getResources().getColor(R.color.orderHistoryDangerColor)
            );
            text.setText(row.statusNotes);
        }

        TextView text;
        private final HistoryOrderAdapter adapter;
    }

    private static class ChangeFromViewHolder extends RowViewHolder
    {
        ChangeFromViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            amount = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.cash, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.change_from);
            // Shows the change amount formatted for the store, falling back to the exact_change
            // text when the amount is null.
            amount.setText(
                row.changeFrom != null
                    ? formatPriceForStore(row.changeFrom, row.store)
                    : itemView.getContext().getString(R.string.exact_change)
            );
        }

        TextView title;
        TextView amount;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class PartySizeViewHolder extends RowViewHolder
    {
        PartySizeViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            partySize = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.people, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.party_size);
            // A positive size fills the n_people plural with that number; a null or zero size
            // falls back to the not_specified text.
            if (row.partySize != null && row.partySize > 0) {
                partySize.setText(
                    itemView.getContext().getResources().getQuantityString(
                        R.plurals.n_people,
                        row.partySize,
                        row.partySize
                    )
                );
            }
            else {
                partySize.setText(R.string.not_specified);
            }
        }

        TextView title;
        TextView partySize;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class MessageBusyViewHolder extends RowViewHolder
    {
        MessageBusyViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            message = (TextView) findView(R.id.message);
        }

        @Override
        public void bind(OrderRow row)
        {
            // Like the status notes row, the warning text is given the danger background colour on
            // each bind.
            message.setBackgroundColor(
                adapter.context.getResources().getColor(R.color.orderHistoryDangerColor)
            );

            message.setText(row.message);
        }

        TextView message;
        private HistoryOrderAdapter adapter;
    }

    private static class ExpectedTimeViewHolder extends RowViewHolder
    {
        ExpectedTimeViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            time = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.time, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.expected_time);
            // The expected time and its interval in minutes are formatted together as a single
            // range string by the helper.
            time.setText(formatDateAndTimeRange(row.expectedTime, row.expectedIntervalInMinutes));
        }

        TextView title;
        TextView time;
        ImageView icon;
        View row;
        private HistoryOrderAdapter adapter;
    }

    private static class StatusChangeViewHolder extends RowViewHolder
    {
        StatusChangeViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            date = (TextView) findView(R.id.date);
            status = (TextView) findView(R.id.status);
            reason = (TextView) findView(R.id.reason);
        }

        @Override
        public void bind(OrderRow row)
        {
            // Shows the order status unless this entry changes the payment status compared with
            // the previous entry, in which case the payment status and its icon are shown. The
            // first shown entry has a previous change only when an earlier entry exists in the
            // sorted list, and that entry may be a DRAFT.
            OrderStatusChangeDto statusChange = row.statusChange;

            // The previous entry's payStatus must be non-null, because equals is called on it
            // directly.
            if (row.previousStatusChange == null
                || row.previousStatusChange.payStatus.equals(statusChange.payStatus)) {
                status.setText(statusChange.orderStatus.getNameRes());
                status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    statusChange.orderStatus.getIconResColored(),
                    0
                );
            }
            else {
                status.setText(statusChange.payStatus.nameRes);
                status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    statusChange.payStatus.iconRes,
                    0
                );
            }

            // The reason line is hidden when it is empty and also on the final entry of the sorted
            // history, whatever that entry's reason.
            if (TextUtils.isEmpty(statusChange.reason) || row.last) {
                reason.setVisibility(View.GONE);
            }
            else {
                reason.setVisibility(View.VISIBLE);
                reason.setText(statusChange.reason);
            }

            date.setText(CustomerFormatHelper.formatDateTimeOrEmpty(statusChange.created));
        }

        TextView date;
        TextView status;
        TextView reason;
        private final HistoryOrderAdapter adapter;
    }

    private static class OrderTimeViewHolder extends RowViewHolder
    {
        OrderTimeViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            time = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.time, R.color.orderHistoryAccentColor)
            );
            // The order type must be non-null. TAKE_OUT is titled as pickup and DINE_IN as visit,
            // and every other type falls back to the delivery title. A null time shows the asap
            // text.
            if (row.orderType.equals(OrderDto.OrderType.TAKE_OUT)) {
                title.setText(R.string.pickup_time);
            }
            else if (row.orderType.equals(OrderDto.OrderType.DINE_IN)) {
                title.setText(R.string.visit_time);
            }
            else {
                title.setText(R.string.delivery_time);
            }
            if (row.deliveryTime != null) {
                time.setText(formatDateTimeWithLocale(row.deliveryTime));
            }
            else {
                time.setText(R.string.asap);
            }
        }

        TextView title;
        TextView time;
        ImageView icon;
        View row;
        private HistoryOrderAdapter adapter;
    }

    private static class OrderStatusViewHolder extends RowViewHolder
    {
        OrderStatusViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        /**
         * The arrow drawable is chosen from the expanded flag before it is toggled: avd_arrow when
         * the list is currently expanded, avd_arrow_back when collapsed. Both resources must be
         * AnimatedVectorDrawables, or the cast below throws.
         */
        private void animateArrow()
        {
            int arrowDrawableId = adapter.expanded ? R.drawable.avd_arrow : R.drawable.avd_arrow_back;

            Drawable arrow = adapter.context.getDrawable(arrowDrawableId);
            expandArrow.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);

            ((AnimatedVectorDrawable) arrow).start();
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            date = (TextView) findView(R.id.badge);
            expandArrow = (TextView) findView(R.id.arrow);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            // The title fills the order_status_with_arg template with the status name resolved
            // through the context. The status date is shown only when a matching status change
            // exists.
            title.setText(
                adapter.context.getString(
                    R.string.order_status_with_arg,
                    adapter.context.getString(row.orderStatus.getNameRes())
                )
            );

            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.info_filled, R.color.orderHistoryAccentColor)
            );
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            OrderStatusChangeDto statusChange = row.statusChange;
            if (statusChange != null) {
                date.setVisibility(View.VISIBLE);
                date.setText(CustomerFormatHelper.formatDateTimeOrEmpty(statusChange.created));
            }
            else {
                date.setVisibility(View.GONE);
            }

            // Expansion is offered only when the history holds more than one entry. Otherwise the
            // click listener is cleared, so a recycled holder keeps no stale toggle from an
            // earlier row.
            if (row.statusHistory != null && row.statusHistory.size() > 1) {
                itemView.setOnClickListener(
                    v -> {
                        // The animation starts before the rebuild so that it reads the expanded
                        // state from before the toggle.
                        animateArrow();
                        adapter.toggleExpanded();
                    }
                );
                expandArrow.setVisibility(View.VISIBLE);
            }
            else {
                itemView.setOnClickListener(null);
                expandArrow.setVisibility(View.GONE);
            }
        }

        TextView title;
        TextView date;
        ImageView icon;
        TextView expandArrow;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class PaymentStatusViewHolder extends RowViewHolder
    {
        PaymentStatusViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            detail = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.card, R.color.orderHistoryAccentColor)
            );

            // Builds the title as the status name, a space and the payment type phrase. The type
            // is used only when the status is not UNPAID and a type exists. Otherwise the title
            // ends with a trailing space after the status name.
            String statusString = adapter.context.getString(row.paymentStatus.nameRes);
            String typeString = "";

            if (row.paymentStatus != OrderDto.PaymentStatus.UNPAID && row.paymentType != null) {
                typeString = adapter.context.getString(row.paymentType.getWithNameRes());
            }

            title.setText(
                String.format(
                    "%s %s",
                    statusString,
                    typeString
                )
            );
            detail.setVisibility(View.GONE);
        }

        TextView title;
        TextView detail;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class PromoCodesViewHolder extends RowViewHolder {
        PromoCodesViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            subtitle = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        @Override
        public void bind(OrderRow row)
        {
            List<String> promoCodes = row.promoCodes;

            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(R.drawable.discount, R.color.orderHistoryAccentColor)
            );
            title.setText(R.string.promocode);
            subtitle.setText(R.string.applied_promocode);

            // The first code is shown, followed by the count of the rest. For example, codes [X,
            // Y, Z] show "X(+2)". A null or empty list, or an empty first code, keeps the
            // applied_promocode text. Tapping the row asks the presenter to show the store map.
            if (promoCodes != null && !promoCodes.isEmpty()) {
                String promotionNames = promoCodes.get(0);
                if (promoCodes.size() > 1) {
                    promotionNames += "(+" + (promoCodes.size() - 1) + ")";
                }
                if (!TextUtils.isEmpty(promotionNames)) {
                    subtitle.setText(promotionNames);
                }
            }

            this.row.setOnClickListener(v -> adapter.presenter.showStoreMap());
        }

        TextView title;
        TextView subtitle;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }

    private static class OrderTypeViewHolder extends RowViewHolder
    {
        OrderTypeViewHolder(
            View view,
            HistoryOrderAdapter adapter
        )
        {
            super(view);
            this.adapter = adapter;
        }

        @Override protected void init()
        {
            icon = (ImageView) findView(R.id.icon);
            title = (TextView) findView(R.id.title);
            address = (TextView) findView(R.id.badge);
            row = findView(R.id.row);
        }

        /**
         * This flag belongs to the holder instance, not to the row, and bind does not reset it. A
         * recycled holder therefore keeps whatever state it last toggled to.
         */
        private boolean expanded = false;

        @Override
        public void bind(OrderRow row)
        {
            icon.setBackground(
                DrawableHelper.getTintedDrawable(R.drawable.oval, R.color.orderHistoryIconBackByStatusColor)
            );
            icon.setImageDrawable(
                DrawableHelper.getTintedDrawable(row.orderType.iconRes, R.color.orderHistoryAccentColor)
            );
            title.setText(row.orderType.nameRes);

            // DINE_IN shows the table name or the plain table text. DELIVERY shows the described
            // delivery address, and TAKE_OUT shows the formatted store address, falling back to
            // the pickup text. Any other type shows an empty text.
            if (row.orderType.equals(OrderDto.OrderType.DINE_IN)) {
                if (row.table != null) {
                    address.setText(row.table.getDisplayName(adapter.context));
                }
                else {
                    address.setText(R.string.table);
                }
            }
            else if (row.orderType.equals(OrderDto.OrderType.DELIVERY)) {
                String addressString = adapter.context.getString(R.string.delivery_address);
                if (row.deliveryAddress != null) {
                    // The click listener is attached only when a delivery address exists. Each tap
                    // switches the row between a 64dp single-line layout and a 120dp layout of up
                    // to seven lines. Starting collapsed, the first tap sets 120dp and 7 lines and
                    // marks the row expanded; the next tap goes back to 64dp and 1 line.
                    addressString = CustomerFormatHelper.describeProfileAddress(row.deliveryAddress);
                    // Tapping the row toggles between the short and the full address
                    itemView.setOnClickListener(
                        v -> {
                            int height = expanded ? dpToPx(64.0F) : dpToPx(120.0F);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                height
                            );
                            ((LinearLayout) findView(R.id.row)).setLayoutParams(lp);

                            address.setMaxLines(expanded ? 1 : 7);
                            expanded = !expanded;
                        }
                    );
                }
                address.setText(addressString);
            }
            else if (row.orderType.equals(OrderDto.OrderType.TAKE_OUT)) {
                String addressString = adapter.context.getString(R.string.pickup);
                if (row.storeAddress != null) {
                    addressString = formatAddress(row.storeAddress);
                }
                address.setText(addressString);
            }
            else {
                address.setText("");
            }
        }

        TextView title;
        TextView address;
        ImageView icon;
        View row;
        private final HistoryOrderAdapter adapter;
    }
}
