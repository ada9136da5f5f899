/*
 * Holds an immutable snapshot of one order, built by Companion.from from either a detailed history
 * order DTO or a plain order DTO. Both branches copy the same fields, turn the order number into a
 * long and null-check the required fields, failing with an exception when one is missing.
 * vendingDeviceId and storeId may stay null. equals, hashCode, toString, componentN and copy give
 * the class value semantics, and several getters return the same fields under other names.
 */
package com.mirotra.customer.core.homescreen.models;

import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetails {

    public static final Companion COMPANION = new Companion(null);
    public static final int $stable = 8;

    /**
     * orderId, the status fields, amount, orderType and store are checked non-null on
     * construction; vendingDeviceId and storeId are not.
     */
    private final String orderId;
    private final OrderDto.OrderStatuses orderStatus;
    private final OrderDto.PaymentStatus paymentStatus;
    private final BigDecimal amount;
    private final long number;
    private final OrderDto.OrderType orderType;
    private final String vendingDeviceId;
    private final String storeId;
    private final StoreFullDto store;

    /**
     * Companion object for creating OrderDetails from various sources.
     */
    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Any argument that is neither DTO type gives null instead of an exception, and a null
         * argument fails the parameter check.
         */
        public final OrderDetails from(Object order) {
            Intrinsics.checkNotNullParameter(order, "order");

            if (order instanceof HistoryDetailedOrderDto) {
                HistoryDetailedOrderDto dto = (HistoryDetailedOrderDto) order;
                String orderId = dto.orderId;
                Intrinsics.checkNotNullExpressionValue(orderId, "orderId");

                OrderDto.OrderStatuses orderStatus = dto.orderStatus;
                Intrinsics.checkNotNullExpressionValue(orderStatus, "orderStatus");

                OrderDto.PaymentStatus paymentStatus = dto.paymentStatus;
                Intrinsics.checkNotNullExpressionValue(paymentStatus, "paymentStatus");

                BigDecimal amount = dto.amount;
                Intrinsics.checkNotNullExpressionValue(amount, "amount");

                Number number = dto.number;
                Intrinsics.checkNotNullExpressionValue(number, "number");
                // The boxed number is narrowed with longValue, so a fractional value loses its
                // fraction.
                long longValue = number.longValue();

                OrderDto.OrderType orderType = dto.orderType;
                Intrinsics.checkNotNullExpressionValue(orderType, "orderType");

                String vendingDeviceId = dto.vendingDeviceId;

                StoreFullDto store = dto.store;
                // In this branch storeId is the nested store's id, read before the store's null
                // check. The plain-order branch uses getStoreId instead.
                String id = store.id;

                Intrinsics.checkNotNullExpressionValue(store, "store");

                return new OrderDetails(orderId, orderStatus, paymentStatus, amount, longValue, orderType, vendingDeviceId, id, store);
            }

            // HistoryDetailedOrderDto is checked first, so an object that is both types takes the
            // history branch.
            if (!(order instanceof OrderDto)) {
                return null;
            }

            OrderDto dto = (OrderDto) order;
            String orderId = dto.orderId;
            Intrinsics.checkNotNullExpressionValue(orderId, "orderId");

            OrderDto.OrderStatuses orderStatus = dto.orderStatus;
            Intrinsics.checkNotNullExpressionValue(orderStatus, "orderStatus");

            OrderDto.PaymentStatus paymentStatus = dto.paymentStatus;
            Intrinsics.checkNotNullExpressionValue(paymentStatus, "paymentStatus");

            BigDecimal amount = dto.amount;
            Intrinsics.checkNotNullExpressionValue(amount, "amount");

            Number number = dto.number;
            Intrinsics.checkNotNullExpressionValue(number, "number");
            long longValue = number.longValue();

            OrderDto.OrderType orderType = dto.orderType;
            Intrinsics.checkNotNullExpressionValue(orderType, "orderType");

            String vendingDeviceId = dto.vendingDeviceId;
            String storeId = dto.getStoreId();

            StoreFullDto store = dto.store;
            Intrinsics.checkNotNullExpressionValue(store, "store");

            return new OrderDetails(orderId, orderStatus, paymentStatus, amount, longValue, orderType, vendingDeviceId, storeId, store);
        }
    }

    /**
     * Accepts null only for vendingDeviceId and storeId; number is a primitive.
     */
    public OrderDetails(String orderId,
                        OrderDto.OrderStatuses orderStatus,
                        OrderDto.PaymentStatus paymentStatus,
                        BigDecimal amount,
                        long number,
                        OrderDto.OrderType orderType,
                        String vendingDeviceId,
                        String storeId,
                        StoreFullDto store) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(store, "store");

        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.paymentStatus = paymentStatus;
        this.amount = amount;
        this.number = number;
        this.orderType = orderType;
        this.vendingDeviceId = vendingDeviceId;
        this.storeId = storeId;
        this.store = store;
    }

    /**
     * Each mask bit keeps the existing value of one field, in declaration order. Example: a mask
     * of 5 (1|4) keeps orderId and paymentStatus from orderDetails and takes every other field
     * from the arguments. marker is not read.
     */
    public static /* synthetic */ OrderDetails copy$default(OrderDetails orderDetails, String orderId, OrderDto.OrderStatuses orderStatus, OrderDto.PaymentStatus paymentStatus, BigDecimal amount, long number, OrderDto.OrderType orderType, String vendingDeviceId, String storeId, StoreFullDto store, int mask, Object marker) {
        return orderDetails.copy((mask & 1) != 0 ? orderDetails.orderId : orderId,
                (mask & 2) != 0 ? orderDetails.orderStatus : orderStatus,
                (mask & 4) != 0 ? orderDetails.paymentStatus : paymentStatus,
                (mask & 8) != 0 ? orderDetails.amount : amount,
                (mask & 16) != 0 ? orderDetails.number : number,
                (mask & 32) != 0 ? orderDetails.orderType : orderType,
                (mask & 64) != 0 ? orderDetails.vendingDeviceId : vendingDeviceId,
                (mask & 128) != 0 ? orderDetails.storeId : storeId,
                (mask & 256) != 0 ? orderDetails.store : store);
    }

    /**
     * component1 to component9 return the fields in constructor order, so positional unpacking
     * matches the constructor arguments.
     */
    public final String component1() {
        return this.orderId;
    }

    public final OrderDto.OrderStatuses component2() {
        return this.orderStatus;
    }

    public final OrderDto.PaymentStatus component3() {
        return this.paymentStatus;
    }

    public final BigDecimal component4() {
        return this.amount;
    }

    public final long component5() {
        return this.number;
    }

    public final OrderDto.OrderType component6() {
        return this.orderType;
    }

    public final String component7() {
        return this.vendingDeviceId;
    }

    public final String component8() {
        return this.storeId;
    }

    public final StoreFullDto component9() {
        return this.store;
    }

    /**
     * Returns the identifier of the order.
     */
    public final String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns the current status of the order.
     */
    /** The home screen's order card reads the order's details under these names. */
    public static OrderDetails from(Object order) {
        // Delegates to Companion.from, so it also returns null for unsupported objects.
        return COMPANION.from(order);
    }

    /**
     * Same value as getOrderStatus, under the name the order card uses.
     */
    public final OrderDto.OrderStatuses getStatus() {
        return getOrderStatus();
    }

    public final OrderDto.OrderStatuses getOrderStatus() {
        return this.orderStatus;
    }

    /**
     * Returns the payment status of the order.
     */
    public final OrderDto.PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    /**
     * Returns the total amount associated with the order.
     */
    public final BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Returns the order number.
     */
    public final long getNumber() {
        return this.number;
    }

    /**
     * Returns the type of the order.
     */
    public final OrderDto.OrderType getOrderType() {
        return this.orderType;
    }

    /**
     * Returns the identifier of the vending device, or null if not applicable.
     */
    public final String getVendingDeviceId() {
        return this.vendingDeviceId;
    }

    /**
     * Returns the store identifier, or null if unavailable.
     */
    public final String getStoreId() {
        return this.storeId;
    }

    /**
     * Returns the store entity associated with this order.
     */
    public final StoreFullDto getStore() {
        return this.store;
    }

    /**
     * Runs the same null checks as the constructor and builds a new instance; the receiver is left
     * unchanged.
     */
    public final OrderDetails copy(String orderId,
                                   OrderDto.OrderStatuses orderStatus,
                                   OrderDto.PaymentStatus paymentStatus,
                                   BigDecimal amount,
                                   long number,
                                   OrderDto.OrderType orderType,
                                   String vendingDeviceId,
                                   String storeId,
                                   StoreFullDto store) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(store, "store");

        return new OrderDetails(orderId, orderStatus, paymentStatus, amount, number, orderType, vendingDeviceId, storeId, store);
    }

    public String toString() {
        return "OrderDetails(orderId=" + this.orderId +
                ", orderStatus=" + this.orderStatus +
                ", paymentStatus=" + this.paymentStatus +
                ", amount=" + this.amount +
                ", number=" + this.number +
                ", orderType=" + this.orderType +
                ", vendingDeviceId=" + this.vendingDeviceId +
                ", storeId=" + this.storeId +
                ", store=" + this.store + ")";
    }

    /**
     * Folds all nine fields with multiplier 31 in declaration order. Null optional fields count as
     * 0, and number uses Long's hash.
     */
    public int hashCode() {
        int result = this.orderId.hashCode();
        result = (result * 31 + this.orderStatus.hashCode());
        result = (result * 31 + this.paymentStatus.hashCode());
        result = (result * 31 + this.amount.hashCode());
        result = (result * 31 + ((Long) Long.valueOf(this.number)).hashCode());
        result = (result * 31 + this.orderType.hashCode());
        int hash = this.vendingDeviceId == null ? 0 : this.vendingDeviceId.hashCode();
        result = result * 31 + hash;
        result = result * 31 + (this.storeId == null ? 0 : this.storeId.hashCode());
        result = result * 31 + this.store.hashCode();

        return result;
    }

    /**
     * Enum fields are compared by identity and the others null-safely by value. This covers the
     * same fields as hashCode, so equal objects hash the same.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrderDetails)) {
            return false;
        }

        OrderDetails o = (OrderDetails) other;

        return Intrinsics.areEqual(this.orderId, o.orderId) && this.orderStatus == o.orderStatus && this.paymentStatus == o.paymentStatus && Intrinsics.areEqual(this.amount, o.amount) && this.number == o.number && this.orderType == o.orderType && Intrinsics.areEqual(this.vendingDeviceId, o.vendingDeviceId) && Intrinsics.areEqual(this.storeId, o.storeId) && Intrinsics.areEqual(this.store, o.store);
    }


    // The order's fields under the names the order status card reads them by.

    public final OrderDto.OrderType getType() {
        // Each alias below returns the matching main getter unchanged.
        return getOrderType();
    }

    public final long getNumberValue() {
        return getNumber();
    }

    public final BigDecimal getAmountValue() {
        return getAmount();
    }

    public final StoreFullDto getStoreEntity() {
        return getStore();
    }

    public final OrderDto.PaymentStatus getPayment() {
        return getPaymentStatus();
    }
}
