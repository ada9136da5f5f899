/*
 * Content of a promo campaign: its image, its name, and the id of the item it refers to.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentPromoCampDto {
    @SerializedName("image")
    public ImageDto imageDto;
    @SerializedName("name")
    public String name;
    @SerializedName("itemId")
    public String itemId;

}
