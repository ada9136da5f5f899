/*
 * Request form of a selected free gift, built from a GiftItemResponseDto. It copies the ids,
 * quantity and weight, and keeps only the modifiers whose quantity is above zero.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GiftItemRequestDto {

    @SerializedName("orderItemId")
    String orderItemId;

    @SerializedName("freeMenuItemId")
    String freeMenuItemId;

    @SerializedName("quantity")
    Integer quantity;

    @SerializedName("relatedModifiers")
    public List<OrderingModifierRequestDto> relatedModifiers;

    @SerializedName("commonModifiers")
    public List<OrderingModifierRequestDto> commonModifiers;

    @SerializedName("weight")
    BigDecimal weight;

    public GiftItemRequestDto(GiftItemResponseDto g) {
        this.orderItemId = g.itemId;
        this.freeMenuItemId = g.menuItemId;
        this.quantity = g.quantity;
        this.weight = g.weight;

        // Both modifier lists are always non-null here, even though the response DTO may hold null
        // lists; they are empty when no positive-quantity modifier exists.
        this.relatedModifiers = new ArrayList<>();
        this.commonModifiers = new ArrayList<>();

        if (g.relatedModifiers != null) {
            for (OrderingModifierRequestDto modifier : g.relatedModifiers) {
                // Kept modifiers are the same objects as in the source, not copies. For example,
                // [A:2, B:0] becomes [A:2].
                if (modifier.quantity > 0) {
                    this.relatedModifiers.add(modifier);
                }
            }
        }

        if (g.commonModifiers != null) {
            for (OrderingModifierRequestDto modifier : g.commonModifiers) {
                if (modifier.quantity > 0) {
                    this.commonModifiers.add(modifier);
                }
            }
        }
    }
}
