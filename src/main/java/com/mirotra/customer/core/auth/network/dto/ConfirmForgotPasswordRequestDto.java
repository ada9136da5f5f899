/*
 * Request body that confirms a password reset, with the contact, code, new password and captcha
 * answer all set by the constructor.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public class ConfirmForgotPasswordRequestDto {
    @SerializedName("contact")
    public String contact;

    @SerializedName("confirmationCode")
    public String confirmationCode;

    /**
     * Serialized under the key "newPassword" although the field is named password.
     */
    @SerializedName("newPassword")
    public String password;

    @SerializedName("captchaResponse")
    String captchaResponse;

    public ConfirmForgotPasswordRequestDto(String contact, String confirmationCode, String password, String captchaResponse) {
        this.contact = contact;
        this.confirmationCode = confirmationCode;
        this.password = password;
        this.captchaResponse = captchaResponse;
    }
}
