/*
 * Gson fills these from a customer lookup response; an absent key leaves a boolean false and
 * leaves fields null.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerInfoDto {
    @SerializedName("isExisting")
    public boolean isExisting;

    @SerializedName("isRegistrationComplete")
    public boolean isRegistrationComplete;

    @SerializedName("isDeleted")
    public boolean isDeleted;

    @SerializedName("showCaptcha")
    public boolean showCaptcha;

    @SerializedName("fields")
    public List<CustomerInfoFieldDto> fields;
}
