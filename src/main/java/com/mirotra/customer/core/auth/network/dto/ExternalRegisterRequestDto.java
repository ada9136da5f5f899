/*
 * Request body for registering through an external provider's token with a phone number and a
 * captcha answer, with the provider fixed at 1.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public class ExternalRegisterRequestDto {
    @SerializedName("externalProvider")
    Integer externalProvider = 1;
    @SerializedName("verifyToken")
    String verifyToken;
    @SerializedName("phoneNumber")
    String phoneNumber;
    /**
     * This key starts with a capital C, and Gson matches keys case-sensitively, so it differs from
     * the captchaResponse key the other bodies here use.
     */
    @SerializedName("CaptchaResponse")
    String captchaResponse;

    public ExternalRegisterRequestDto(String verifyToken, String phoneNumber, String captchaResponse) {
        this.verifyToken = verifyToken;
        this.phoneNumber = phoneNumber;
        this.captchaResponse = captchaResponse;
    }
}
