/*
 * Builds the body of an order create-or-update request by reading an OrderDto once, at
 * construction. Scalar fields are copied by reference, order items and selected gifts are
 * converted one by one into their request DTOs, promo codes become strings, and the payment type
 * is taken from the order's payment instrument. All fields stay public and can be changed after
 * construction.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateOrderRequestDto {

    /**
     * Unique identifier of an order
     */
    @SerializedName("orderId")
    public String orderId;

    /**
     * Unique identifier of a store
     */
    @SerializedName("storeId")
    public String storeId;

    @SerializedName("orderType")
    public OrderDto.OrderType orderType;

    @SerializedName("orderItems")
	public List<OrderItemRequestDto> orderItems;

    @SerializedName("deliveryTime")
    public Date deliveryTime;

	/**
	 * applied promo codes
	 */
	@SerializedName("promoCodes")
	public List<String> promoCodes;

    @SerializedName("note")
    public String note;

    @SerializedName("deliveryAddressId")
    public String deliveryAddressId;

    @SerializedName("tableId")
    public String tableId;

    @SerializedName("partySize")
    public Integer partySize;

    @SerializedName("changeFrom")
    public BigDecimal changeFrom;

    @SerializedName("vendingDeviceId")
    public String vendingDeviceId;

    @SerializedName("selectedFreeOrderItems")
    public List<GiftItemRequestDto> selectedGiftItems;

    @SerializedName("wantPayBy")
    public OrderDto.PaymentType wantPayBy;

    /**
     * Not filled by the constructor, so it stays null unless it is assigned afterwards.
     */
    @SerializedName("orderDateTo")
    public Date orderDateTo;

    /**
     * order must be non-null, since its fields are read directly. Changes made to the order later
     * are not reflected here.
     */
    public CreateOrderRequestDto(OrderDto order) {
        this.orderId = order.orderId;

        this.storeId = order.getStoreId();

        this.orderType = order.orderType;
        this.deliveryTime = order.deliveryTime;
        this.note = order.note;
        this.deliveryAddressId = order.deliveryAddressId;
        this.tableId = order.tableId;
        this.partySize = order.partySize;
        this.changeFrom = order.changeFrom;
        this.vendingDeviceId = order.vendingDeviceId;

        // wantPayBy stays null when the order has no payment instrument.
        if (order.paymentInstrument != null) {
            this.wantPayBy = order.paymentInstrument.paymentType;
        }

        // orderItems is always a list, empty when the order has none. selectedGiftItems, below,
        // stays null when the order's selectedGifts is null.
        this.orderItems = new ArrayList<>();
        if (order.orderItems != null) {
            for (OrderItem orderItem : order.orderItems) {
                OrderItemRequestDto orderItemRequestDto = new OrderItemRequestDto(orderItem);
                this.orderItems.add(orderItemRequestDto);
            }
        }

        if (order.selectedGifts != null) {
            selectedGiftItems = new ArrayList<>();
            for (GiftItemResponseDto g : order.selectedGifts) {
                selectedGiftItems.add(new GiftItemRequestDto(g));
            }
        }

		// The order's promo code objects are reduced to plain strings through
		// PromoCodeResponseDto.toStrings.
		promoCodes = PromoCodeResponseDto.toStrings(order.promoCodes);
    }

}
