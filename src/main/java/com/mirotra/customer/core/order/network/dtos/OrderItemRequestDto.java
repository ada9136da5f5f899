/*
 * Request form of one order line, built from an OrderItem. It carries only the item's id, menu
 * item, note, quantity, weight and two modifier lists; names, prices, nutrition and image are not
 * sent.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class OrderItemRequestDto {
    @SerializedName("orderItemId")
    String orderItemId;
    @SerializedName("menuItemId")
    String menuItemId;
    @SerializedName("note")
    String note;
    @SerializedName("quantity")
    Integer quantity;
    @SerializedName("weight")
    BigDecimal weight;


    @SerializedName("commonModifiers")
    public List<OrderingModifierRequestDto> commonModifiers;
    @SerializedName("relatedModifiers")
    public List<OrderingModifierRequestDto> relatedModifiers;

    /**
     * The modifier lists are taken by reference, so later changes to the item's lists show up in
     * this request.
     */
    public OrderItemRequestDto(OrderItem orderItem) {
        this.orderItemId = orderItem.orderItemId;
        this.menuItemId = orderItem.menuItemId;
        this.note = orderItem.note;
        this.quantity = orderItem.quantity;
        this.weight = orderItem.weight;
        this.commonModifiers = orderItem.commonModifiers;
        this.relatedModifiers = orderItem.relatedModifiers;
    }
}
