/*
 * One item in a categories container, with name, item id and image; the setters let code change
 * the name and id after parsing.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ItemDto {
    @SerializedName("name")
    public String name;
    @SerializedName("itemId")
    public String itemId;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
    @SerializedName("image")
    public ImageDto image;
}
