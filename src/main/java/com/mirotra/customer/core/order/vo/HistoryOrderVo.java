/*
 * Represents a past order for display, filled from a HistoryDetailedOrderDto either at
 * construction or later through updateFrom, which copy the same fields. Both paths sort the status
 * history in place by creation time, oldest first, replace a null history with an empty list and
 * convert promo codes to plain strings. The boolean helpers derive what the order screen may offer
 * from the order status, payment status, store settings, review and history. The OrderIdsStorage
 * side is backed by the promo code list, with its setter and adder doing nothing and isSynced
 * always false. The Gson names let the object be serialized under the same keys.
 */
package com.mirotra.customer.core.order.vo;

import static com.mirotra.customer.core.order.network.dtos.OrderDto.OrderStatuses.CANCELED;
import static com.mirotra.customer.core.order.network.dtos.OrderDto.OrderStatuses.CLOSED;
import static com.mirotra.customer.core.order.network.dtos.OrderDto.OrderStatuses.VOID;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.order.model.OrderIdsStorage;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.network.dtos.HistoryOrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto.OrderStatuses;
import com.mirotra.customer.core.order.network.dtos.OrderDto.PaymentStatus;
import com.mirotra.customer.core.order.network.dtos.OrderDto.PaymentType;
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto;
import com.mirotra.customer.core.order.network.dtos.OrderStatusChangeDto;
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HistoryOrderVo extends BaseOrderVo implements OrderIdsStorage {

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("store")
    public StoreFullDto store;

    @SerializedName("amount")
    public BigDecimal amount;

    @SerializedName("serviceFee")
    public BigDecimal serviceFee;

    @SerializedName("surcharge")
    public BigDecimal surcharge;

    @SerializedName("subTotal")
    public BigDecimal subTotal;

    @SerializedName("totalTaxes")
    public BigDecimal totalTaxes;

    @SerializedName("totalDiscounts")
    public BigDecimal totalDiscounts;

    @SerializedName("deliveryAddress")
    public ProfileAddressDto deliveryAddress;

    @SerializedName("deliveryTime")
    public Date deliveryTime;

    @SerializedName("tips")
    public BigDecimal tips;

    @SerializedName("maxPointsUsableForOrder")
    public Integer maxPointsUsableForOrder;

    @SerializedName("pointsEarned")
    public Integer pointsEarned;

    @SerializedName("pointsSpent")
    public Integer pointsSpent;

    @SerializedName("number")
    public Long number;

    @SerializedName("changeFrom")
    public BigDecimal changeFrom;

    @SerializedName("partySize")
    public Integer partySize;

    @SerializedName("dateCreated")
    public Date dateCreated;

    @SerializedName("orderStatus")
    public OrderDto.OrderStatuses orderStatus;

    @SerializedName("orderType")
    public OrderDto.OrderType orderType;

    @SerializedName("note")
    public String note;

    @SerializedName("paymentStatus")
    public PaymentStatus paymentStatus;

    @SerializedName("paymentType")
    public PaymentType paymentType;

    @SerializedName("orderItems")
    public List<HistoryOrderItemDto> orderItems;

    @SerializedName("serviceItems")
    public List<ServiceItemDto> serviceItems;

    @SerializedName("orderReview")
    public OrderReviewDto orderReview;

    @SerializedName("table")
    public TableDto table;

    @SerializedName("orderStatusHistory")
    public List<OrderStatusChangeDto> orderStatusHistory;

    @SerializedName("selectedFreeOrderItems")
    public List<GiftItemResponseDto> selectedFreeOrderItems;

    @SerializedName("promoCodes")
    public List<String> promoCodes;

    @SerializedName("canUsePromoCode")
    public Boolean canUsePromoCodes;

    @SerializedName("expectedTime")
    public Date expectedTime;

    @SerializedName("expectedIntervalInMinutes")
    public Integer expectedIntervalInMinutes;

    @SerializedName("expectedWarningMessage")
    public String expectedWarningMessage;

    /**
     * Package-private, so instances are created from within this package. The item and history
     * lists are the DTO's own instances rather than copies, so later changes to either side show
     * in both.
     */
    HistoryOrderVo(HistoryDetailedOrderDto order) {
        orderId = order.orderId;
        store = order.store;
        amount = order.amount;
        serviceFee = order.serviceFee;
        surcharge = order.surcharge;
        subTotal = order.subTotal;
        totalTaxes = order.totalTaxes;
        totalDiscounts = order.totalDiscounts;
        deliveryAddress = order.deliveryAddress;
        deliveryTime = order.deliveryTime;
        tips = order.tips;
        maxPointsUsableForOrder = order.maxPointsUsableForOrder;
        pointsEarned = order.pointsEarned;
        pointsSpent = order.pointsSpent;
        number = order.number;
        changeFrom = order.changeFrom;
        partySize = order.partySize;
        dateCreated = order.dateCreated;
        orderStatus = order.orderStatus;
        orderType = order.orderType;
        note = order.note;
        paymentStatus = order.paymentStatus;
        paymentType = order.paymentType;
        orderItems = order.orderItems;
        serviceItems = order.serviceItems;
        orderReview = order.orderReview;
        table = order.table;
        orderStatusHistory = order.orderStatusHistory;

        if (orderStatusHistory != null) {
            // Sorts the DTO's own list in place, ascending by created; every entry needs a
            // non-null created date or compareTo throws. Collections.sort is stable, so entries
            // with the same timestamp keep their received order.
            Collections.sort(orderStatusHistory, (lOrderStatus, rOrderStatus) -> lOrderStatus.created.compareTo(rOrderStatus.created));
        } else {
            orderStatusHistory = new ArrayList<>();
        }

        selectedFreeOrderItems = order.selectedFreeOrderItems;
        // Promo codes arrive as response objects and are stored as their string forms; this list
        // also backs getOrderIds.
        promoCodes = PromoCodeResponseDto.toStrings(order.promoCodes);
        canUsePromoCodes = order.canUsePromoCodes;
        expectedTime = order.expectedTime;
        expectedIntervalInMinutes = order.expectedIntervalInMinutes;
        expectedWarningMessage = order.expectedWarningMessage;
    }

    /**
     * An expected time counts only when both the time and the interval are present and the order
     * is not closed, canceled or void; a null status counts as still active.
     */
    public boolean hasActiveExpectedTime() {
        if (expectedTime == null || expectedIntervalInMinutes == null) {
            return false;
        }
        return (orderStatus != CLOSED && orderStatus != CANCELED && orderStatus != VOID);
    }

    public boolean canPayOnline() {
        if (orderStatus == null) {
            Logger.logException(new NullPointerException("Order status is null for order!"));
            return false;
        }

        // Needs a status that allows payment, an UNPAID payment status and a store with a
        // non-empty payment processor hash. paymentStatus and store must be non-null here, since
        // they are dereferenced without a check.
        return orderStatus.isPaymentAvailable() && paymentStatus.equals(PaymentStatus.UNPAID) && !TextUtils.isEmpty(store.paymentProcessorHash);
    }

    /**
     * Same status filter as hasActiveExpectedTime, keyed on a non-empty warning text instead of
     * the time fields.
     */
    public boolean hasExpectedWarning() {
        if (TextUtils.isEmpty(expectedWarningMessage)) {
            return false;
        }
        return (orderStatus != CLOSED && orderStatus != CANCELED && orderStatus != VOID);
    }


    /**
     * Mirrors the constructor field by field, including the in-place history sort and the
     * null-to-empty replacement, so an existing instance can be refreshed from a newer DTO.
     */
    public void updateFrom(HistoryDetailedOrderDto order) {
        orderId = order.orderId;
        store = order.store;
        amount = order.amount;
        serviceFee = order.serviceFee;
        surcharge = order.surcharge;
        subTotal = order.subTotal;
        totalTaxes = order.totalTaxes;
        totalDiscounts = order.totalDiscounts;
        deliveryAddress = order.deliveryAddress;
        deliveryTime = order.deliveryTime;
        tips = order.tips;
        maxPointsUsableForOrder = order.maxPointsUsableForOrder;
        pointsEarned = order.pointsEarned;
        pointsSpent = order.pointsSpent;
        number = order.number;
        changeFrom = order.changeFrom;
        partySize = order.partySize;
        dateCreated = order.dateCreated;
        orderStatus = order.orderStatus;
        orderType = order.orderType;
        note = order.note;
        paymentStatus = order.paymentStatus;
        paymentType = order.paymentType;
        orderItems = order.orderItems;
        serviceItems = order.serviceItems;
        orderReview = order.orderReview;
        table = order.table;
        orderStatusHistory = order.orderStatusHistory;

        if (orderStatusHistory != null) {
            Collections.sort(orderStatusHistory, (lOrderStatus, rOrderStatus) -> lOrderStatus.created.compareTo(rOrderStatus.created));
        } else {
            orderStatusHistory = new ArrayList<>();
        }

        selectedFreeOrderItems = order.selectedFreeOrderItems;
        promoCodes = PromoCodeResponseDto.toStrings(order.promoCodes);
        canUsePromoCodes = order.canUsePromoCodes;
        expectedTime = order.expectedTime;
        expectedIntervalInMinutes = order.expectedIntervalInMinutes;
        expectedWarningMessage = order.expectedWarningMessage;
    }

    /**
     * True exactly when promoCodes is non-null and holds at least one entry.
     */
    @Override
    public boolean isEmpty() {
        return promoCodes != null && !promoCodes.isEmpty();
    }

    @Override
    public List<String> getOrderIds() {
        return promoCodes;
    }

    /**
     * Ignores the given list; the ids come only from promoCodes.
     */
    @Override
    public void setOrderIds(List<String> list) {
    }

    /**
     * Because isSynced always returns false, this reduces to isEmpty.
     */
    @Override
    public boolean isChanged() {
        return isEmpty() || isSynced();
    }

    @Override
    public boolean isSynced() {
        return false;
    }

    /**
     * Does nothing; ids cannot be added through this object.
     */
    @Override
    public void addOrderId(String orderId) {
    }

    /**
     * Points can be redeemed only on an unpaid order with a positive cap: a cap of 0 or null gives
     * false, while a cap of 50 on an UNPAID order gives true.
     */
    public boolean canRedeemPoints() {
        return paymentStatus == OrderDto.PaymentStatus.UNPAID &&
                maxPointsUsableForOrder != null &&
                maxPointsUsableForOrder > 0;
    }

    public OrderStatusChangeDto getLatestStatusChange() {
        OrderStatusChangeDto latest = null;
        if (orderStatusHistory != null) {
            for (OrderStatusChangeDto statusHistory : orderStatusHistory) {
                // Keeps the first entry with the greatest created date, because after() is strict;
                // with the history sorted ascending this is the first of the newest entries, and
                // null is returned for an empty history.
                if (latest == null || statusHistory.created.after(latest.created)) {
                    latest = statusHistory;
                }
            }
        }
        return latest;
    }

    public String getLastReason() {
        String lastReason = null;
        if (orderStatusHistory != null) {
            for (OrderStatusChangeDto statusHistory : orderStatusHistory) {
                // Later non-empty reasons overwrite earlier ones, so the result is the reason of
                // the last entry in list order that has one, or null if none does.
                if (!TextUtils.isEmpty(statusHistory.reason)) {
                    lastReason = statusHistory.reason;
                }
            }
        }
        return lastReason;
    }

    /**
     * transient keeps Gson from serializing this cache.
     */
    private transient List<OrderStatusChangeDto> sortedStatusHistory;

    /**
     * Builds a sorted copy on the first call and returns the same list afterwards; while the
     * history is null nothing is cached and null is returned.
     */
    public List<OrderStatusChangeDto> getSortedStatusHistory() {
        if (sortedStatusHistory != null) {
            return sortedStatusHistory;
        }
        if (orderStatusHistory != null) {
            sortedStatusHistory = new ArrayList<>(orderStatusHistory);
            Collections.sort(sortedStatusHistory, (statusLeft, statusRight) -> {
                        int compareResult = statusLeft.created.compareTo(statusRight.created);
                        if (compareResult == 0) {
                            // payStatus is compared only when two entries share a created date, so
                            // it must be non-null for such tied entries.
                            compareResult = statusLeft.payStatus.compareTo(statusRight.payStatus);
                        }
                        return compareResult;
                    }
            );
        }
        return sortedStatusHistory;
    }

    public OrderStatusChangeDto findStatusChange(OrderStatuses orderStatus) {
        OrderStatusChangeDto statusChangeDto = null;
        if (orderStatusHistory != null) {
            for (OrderStatusChangeDto statusHistory : orderStatusHistory) {
                // Returns the first match in list order, which after the constructor's sort is the
                // earliest change into the given status; each entry's orderStatus must be
                // non-null.
                if (statusHistory.orderStatus.equals(orderStatus)) {
                    statusChangeDto = statusHistory;
                    break;
                }
            }
        }
        return statusChangeDto;
    }

    public boolean hasReview() {
        return orderReview != null;
    }

    /**
     * Feedback is allowed when the status permits it and no review exists yet; a missing status is
     * logged as an exception and answers false rather than throwing.
     */
    public boolean canLeaveFeedback() {
        if (orderStatus == null) {
            Logger.logException(new NullPointerException("Order status is null for order!"));
            return false;
        }
        return orderStatus.isFeedbackAvailable() && orderReview == null;
    }

    /**
     * True when a delivery time is set, or when the store does not require one; store is read only
     * when deliveryTime is null.
     */
    public boolean hasDeliveryTime() {
        return this.deliveryTime != null || !this.store.isDeliveryTimeRequired();
    }

    /** Whether the order is still open, so items can be added to it from the store's menu. */
    public boolean canOpenMenu() {
        return orderStatus != CLOSED && orderStatus != VOID && orderStatus != CANCELED;
    }

    /** Whether a receipt can be shown for the order; history orders carry none. */
    public boolean hasReceipt() {
        return false;
    }

    /** A past order can be placed again when it holds items to order. */
    public boolean isRepeatable() {
        return orderItems != null && !orderItems.isEmpty();
    }
}
