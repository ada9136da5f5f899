/*
 * Request body naming a card binding to remove and its store, optionally with extra information.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteBindingRequestDto {
    @SerializedName("bindingId")
    String bindingId;

    @SerializedName("storeId")
    String storeId;

    @SerializedName("additionalInfo")
    String additionalInfo;

    /**
     * Leaves additionalInfo null; the three-argument constructor sets all three fields.
     */
    public DeleteBindingRequestDto(String bindingId, String storeId) {
        this.bindingId = bindingId;
        this.storeId = storeId;
    }

    public DeleteBindingRequestDto(String bindingId, String storeId, String additionalInfo) {
        this.bindingId = bindingId;
        this.additionalInfo = additionalInfo;
        this.storeId = storeId;
    }
}
