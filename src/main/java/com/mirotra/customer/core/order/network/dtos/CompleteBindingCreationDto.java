/*
 * Mutable request body carrying one store id under "storeId". The constructor throws on a null id
 * through checkNotNullParameter, but setStoreId does not check, so the field can later become
 * null.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteBindingCreationDto {
    public final static int VERSION = 8;

    @SerializedName("storeId")
    private String storeId;

    public CompleteBindingCreationDto(
            String storeId
    ) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
