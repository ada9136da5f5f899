/*
 * Gson-mapped view of one past order with its full detail. Gson fills each public field from the
 * JSON key in its @SerializedName, and nested objects and lists go to the other DTO types named in
 * the fields. The class has no logic, so readers take the fields directly. Every field is a
 * reference type, so any key absent from the payload leaves its field null.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HistoryDetailedOrderDto {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("number")
    public Long number;

    @SerializedName("vendingDeviceId")
    public String vendingDeviceId;

    @SerializedName("orderStatus")
    public OrderDto.OrderStatuses orderStatus;

    @SerializedName("paymentStatus")
    public OrderDto.PaymentStatus paymentStatus;

    /**
     * The payload key is "modified", not the field name. Gson matches on the annotation string
     * alone, so renaming this field keeps the mapping but editing the string breaks it.
     */
    @SerializedName("modified")
    public Date dateModified;

    @SerializedName("dateCreated")
    public Date dateCreated;

    @SerializedName("wantPayBy")
    public OrderDto.PaymentType wantPayBy;

    @SerializedName("paymentType")
    public OrderDto.PaymentType paymentType;

    /**
     * Money values are BigDecimal, so Gson parses a JSON number such as 12.30 into an exact
     * decimal, scale included, rather than a rounded double.
     */
    @SerializedName("amount")
    public BigDecimal amount;

    @SerializedName("subTotal")
    public BigDecimal subTotal;

    @SerializedName("changeFrom")
    public BigDecimal changeFrom;

    @SerializedName("deliveryTime")
    public Date deliveryTime;

    @SerializedName("expectedTime")
    public Date expectedTime;

    @SerializedName("pointsEarned")
    public Integer pointsEarned;

    @SerializedName("pointsSpent")
    public Integer pointsSpent;

    @SerializedName("note")
    public String note;

    @SerializedName("orderType")
    public OrderDto.OrderType orderType;

    @SerializedName("pointsUnavailabilityReason")
    public SyncOrderResponseDto.PointsUnavailabilityReason pointsUnavailabilityReason;

    @SerializedName("store")
    public StoreFullDto store;

    @SerializedName("deliveryAddress")
    public ProfileAddressDto deliveryAddress;

    @SerializedName("selectedFreeOrderItems")
    public List<GiftItemResponseDto> selectedFreeOrderItems;

    @SerializedName("orderItems")
    public List<HistoryOrderItemDto> orderItems;

    /**
     * The key is singular "canUsePromoCode" while the field is plural. Being a Boolean, it is
     * null, not false, when the key is missing.
     */
    @SerializedName("canUsePromoCode")
    public Boolean canUsePromoCodes;

    @SerializedName("promoCodes")
    public List<PromoCodeResponseDto> promoCodes;

    @SerializedName("orderReview")
    public OrderReviewDto orderReview;

    @SerializedName("maxPointsUsableForOrder")
    public Integer maxPointsUsableForOrder;

    @SerializedName("expectedIntervalInMinutes")
    public Integer expectedIntervalInMinutes;

    @SerializedName("expectedWarningMessage")
    public String expectedWarningMessage;

    @SerializedName("totalTaxes")
    public BigDecimal totalTaxes;

    @SerializedName("totalDiscounts")
    public BigDecimal totalDiscounts;

    @SerializedName("subTotalWithoutDelivery")
    public BigDecimal subTotalWithoutDelivery;

    @SerializedName("tips")
    public BigDecimal tips;

    @SerializedName("serviceFee")
    public BigDecimal serviceFee;

    @SerializedName("partySize")
    public Integer partySize;

    @SerializedName("surcharge")
    public BigDecimal surcharge;

    @SerializedName("table")
    public TableDto table;

    @SerializedName("serviceItems")
    public List<ServiceItemDto> serviceItems;

    /**
     * Lists such as this one come back null, not empty, when the key is absent, so callers
     * iterating them need a null check.
     */
    @SerializedName("orderStatusHistory")
    public List<OrderStatusChangeDto> orderStatusHistory;
}
