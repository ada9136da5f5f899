/*
 * One news entry as received: id, publish date kept as a raw string, name and image reference.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentNewsDto {
    @SerializedName("id")
    public String id;
    @SerializedName("publishDate")
    public String publishDate;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public ImageDto image;



}
