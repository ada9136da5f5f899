package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

/**
 * A label on a menu item: its name, colour (0 when unset) and optional image.
 */
public class TagsDto {
    @SerializedName("name")
    public String name;
    /**
     * A colour int. A missing value reads as 0, which means unset.
     */
    @SerializedName("color")
    public int color;
    @SerializedName("image")
    public ImageDto image;
}
