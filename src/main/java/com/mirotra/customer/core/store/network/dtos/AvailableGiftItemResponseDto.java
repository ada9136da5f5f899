/*
 * Holds one gift menu item offered to the customer, as Gson reads it from the server: quantity,
 * limit, descriptive data, images, unit of measure and the modifiers that can be attached to it.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;

import java.util.List;

public class AvailableGiftItemResponseDto {
    @SerializedName("menuItemId")
    public String menuItemId;

    /**
     * A primitive int, so it reads as 0 when the key is absent from the JSON.
     */
    @SerializedName("quantity")
    public int quantity;

    /**
     * Boxed, so an absent limit stays null rather than 0, unlike quantity above.
     */
    @SerializedName("maxItemsQuantity")
    public Integer availableItemsQty;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("images")
    public List<ImageDto> images;

    @SerializedName("uom")
    public UnitsOfMeasure uom;

    @SerializedName("weightable")
    public Boolean weightable;

    @SerializedName("relatedModifiers")
    public List<MenuRelatedModifierResponseDto> relatedModifiers;

    @SerializedName("modifierGroups")
    public List<MenuCommonModifierGroupResponseDto> modifierGroups;
}
