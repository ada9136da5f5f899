/*
 * Carries a refresh token for Gson serialisation, together with a device id and device name read
 * from ErrorMessages once, when the object is constructed.
 */
package com.mirotra.customer.core.auth.network.dto;

import errors.ErrorMessages;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequestDto {

    @SerializedName("refreshToken") String refreshToken;
    @SerializedName("deviceId") String deviceId;
    @SerializedName("deviceName") String deviceName;

    public RefreshTokenRequestDto(String refreshToken) {
        this.refreshToken = refreshToken;
        this.deviceId = ErrorMessages.getDeviceId();
        this.deviceName = ErrorMessages.getDeviceName();
    }
}
