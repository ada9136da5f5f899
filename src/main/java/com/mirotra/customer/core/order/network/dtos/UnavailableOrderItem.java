/*
 * An order line the store cannot serve, with its menu item, weight, name, quantity, image and
 * error code. It can be read from JSON by Gson or built locally, and may carry lists of
 * unavailable common and related modifiers.
 */
package com.mirotra.customer.core.order.network.dtos;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.math.BigDecimal;
import java.util.List;

public class UnavailableOrderItem {
    @SerializedName("menuItemId")
    public String menuItemId;

    @SerializedName("weight")
    public BigDecimal weight;

    @SerializedName("name")
    public String name;

    /**
     * A primitive int, so it is 0 when the JSON omits it.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("errorCode")
    public Integer errorCode;

    @Nullable
    @SerializedName("commonModifiers")
    public List<UnavailableModifierItem> commonModifiers;

    @Nullable
    @SerializedName("relatedModifiers")
    public List<UnavailableModifierItem> relatedModifiers;

    /**
     * For locally built entries: sets only name, quantity and image. menuItemId, weight, errorCode
     * and both modifier lists stay null.
     */
    public UnavailableOrderItem(String name, int quantity, ImageDto imageDto) {
        this.name = name;
        this.quantity = quantity;
        this.image = imageDto;
    }

    /**
     * Like the constructor above, but also sets the common modifiers. relatedModifiers stays null.
     */
    public UnavailableOrderItem(String name, int quantity, ImageDto image, List<UnavailableModifierItem> commonModifiers) {
        this.name = name;
        this.quantity = quantity;
        this.image = image;
        this.commonModifiers = commonModifiers;
    }

    /**
     * Copies menuItemId, name, quantity and image from an order line. The image object is shared,
     * not duplicated. weight, errorCode and both modifier lists stay null.
     */
    public UnavailableOrderItem(OrderItem orderItem) {
        menuItemId = orderItem.menuItemId;
        name = orderItem.name;
        quantity = orderItem.quantity;
        image = orderItem.image;
    }

}
