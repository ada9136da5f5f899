/*
 * A reference to an image by its server id, shared by several content classes.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ImageDto {
    @SerializedName("imageId")
    public String imageId;
}
