/*
 * Content of a new-item container, carrying only an image id.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentNewItemDto {
    @SerializedName("imageId")
    public String imageId;
}
