/*
 * An immutable value type for a brand: id, name, description, icon and images. It provides
 * structural equals, hashCode and toString, a copy method, and a static copyWithDefaults helper
 * that rebuilds a brand from a bitmask of fields to keep. The constructor and copy reject null
 * description, icon and images, while brandId and name may be null. hashCode depends on that
 * split. Several getters return the same fields under a second name.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrandDto {

    public static final int ENTRY_LIMIT = 8;

    @SerializedName("brandId")
    private final String brandId;

    @SerializedName("name")
    private final String name;

    @SerializedName("description")
    private final String description;

    @SerializedName("icon")
    private final ImageDto icon;

    @SerializedName("images")
    private final List<ImageDto> images;

    /**
     * The Intrinsics.h checks run before any field is set, so a null required argument stops
     * construction.
     */
    public BrandDto(String brandId, String name, String description, ImageDto icon, List<? extends ImageDto> images) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(images, "images");
        this.brandId = brandId;
        this.name = name;
        this.description = description;
        this.icon = icon;
        // The cast only widens the generic type. The caller's list object itself is stored and
        // shared.
        this.images = (List<ImageDto>) images;
    }

    public final String getBrandId() {
        return this.brandId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ImageDto getIcon() {
        return this.icon;
    }

    public final List<ImageDto> getImages() {
        return this.images;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandDto)) {
            return false;
        }
        BrandDto other = (BrandDto) obj;
        // Intrinsics.areEqual accepts null on either side, so two brands with null brandId or name
        // still compare equal when the other fields match.
        return Intrinsics.areEqual(this.brandId, other.brandId) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.icon, other.icon) && Intrinsics.areEqual(this.images, other.images);
    }

    public final BrandDto copy(String brandId, String name, String description, ImageDto icon, List<? extends ImageDto> images) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(images, "images");
        return new BrandDto(brandId, name, description, icon, images);
    }

    // Each set bit of the mask takes the value from the source instead of the argument
    public static BrandDto copyWithDefaults(BrandDto source, String brandId, String name, String description, ImageDto icon, List images, int mask, Object marker) {
        // Example: mask 3 (bits 1 and 2) keeps source.brandId and source.name and uses the passed
        // description, icon and images. The marker argument is never read.
        if ((mask & 1) != 0) {
            brandId = source.brandId;
        }

        if ((mask & 2) != 0) {
            name = source.name;
        }

        if ((mask & 4) != 0) {
            description = source.description;
        }

        if ((mask & 8) != 0) {
            icon = source.icon;
        }

        if ((mask & 16) != 0) {
            images = source.images;
        }

        // copy repeats the non-null checks, so a null description, icon or images passed with its
        // bit clear makes this call fail.
        return source.copy(brandId, name, description, icon, images);
    }

    /**
     * Same value as getBrandId.
     */
    public final String getId() {
        return this.brandId;
    }

    public final int hashCode() {
        // Only brandId and name are null-guarded. The other three are dereferenced directly
        // because the constructor refuses null for them.
        return ((((this.brandId == null ? 0 : this.brandId.hashCode()) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + this.description.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.images.hashCode();
    }

    /**
     * Returns the same field as getDescription. getIconImage, getImageList and getDisplayName
     * below mirror getIcon, getImages and getName in the same way.
     */
    public final String getDescriptionText() {
        return this.description;
    }

    public final ImageDto getIconImage() {
        return this.icon;
    }

    public final List<ImageDto> getImageList() {
        return this.images;
    }

    public final String getDisplayName() {
        return this.name;
    }

    public final String toString() {
        return "BrandDto(brandId=" + this.brandId + ", name=" + this.name + ", description=" + this.description + ", icon=" + this.icon + ", images=" + this.images + ')';
    }
}
