/*
 * Request body for signing in with a phone number and password, plus a captcha answer and this
 * device's id and name, which are read during construction.
 */
package com.mirotra.customer.core.auth.network.dto;

import errors.ErrorMessages;

import com.google.gson.annotations.SerializedName;

public class LoginRequestDto {
    @SerializedName("phoneNumber")
    String phone2;
    @SerializedName("email")
    String phoneNumber;
    @SerializedName("password")
    String password;
    @SerializedName("deviceId")
    String deviceId;
    @SerializedName("deviceName")
    String deviceName;
    @SerializedName("captchaResponse")
    String captchaResponse;

    public LoginRequestDto(String phoneNumber, String password, String captchaResponse) {
        this.phoneNumber = phoneNumber;
        // The same argument fills both fields, so a phone of "+100" is sent under both the
        // "phoneNumber" and the "email" keys.
        this.phone2 = phoneNumber;
        this.password = password;
        this.deviceId = ErrorMessages.getDeviceId();
        this.deviceName = ErrorMessages.getDeviceName();
        this.captchaResponse = captchaResponse;
    }
}
