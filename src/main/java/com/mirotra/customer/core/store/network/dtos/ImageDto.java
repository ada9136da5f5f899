/*
 * Refers to an image by its id. Equality and hashing are based on that id only.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

public class ImageDto {
    @SerializedName("imageId")
    public String imageId;

    public ImageDto(String imageId) {
        this.imageId = imageId;
    }

    public ImageDto() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass never equals a plain ImageDto.
        if (o == null || getClass() != o.getClass()) return false;
        ImageDto image = (ImageDto) o;
        // Two images with null ids compare equal, matching hashCode, which returns 0 for both.
        return imageId != null ? imageId.equals(image.imageId) : image.imageId == null;
    }

    @Override
    public int hashCode() {
        return imageId != null ? imageId.hashCode() : 0;
    }
}
