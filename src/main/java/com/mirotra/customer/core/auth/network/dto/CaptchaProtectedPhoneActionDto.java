/*
 * Request body pairing a value with a captcha answer; the captcha field is package-private, so
 * outside this package only the constructor can set it.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public class CaptchaProtectedPhoneActionDto {
    @SerializedName("value")
    public String value;

    @SerializedName("captchaResponse")
    String captchaResponse;

    public CaptchaProtectedPhoneActionDto(String value, String captchaResponse){
        this.value = value;
        this.captchaResponse = captchaResponse;
    }
}
