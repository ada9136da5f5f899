/*
 * Content of a popular-items container, carrying only an image id.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentPopularItemsDto {
    @SerializedName("imageId")
    public String imageId;
}
