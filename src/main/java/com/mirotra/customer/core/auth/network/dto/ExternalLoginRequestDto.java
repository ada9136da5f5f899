/*
 * Request body for signing in with an external provider's token, stamped with this device's id and
 * name at the time it is built.
 */
package com.mirotra.customer.core.auth.network.dto;

import errors.ErrorMessages;

import com.google.gson.annotations.SerializedName;

public class ExternalLoginRequestDto {
    /**
     * Every instance sends provider 1; no constructor changes it.
     */
    @SerializedName("externalProvider")
    Integer externalProvider = 1;
    @SerializedName("verifyToken")
    String verifyToken;
    @SerializedName("deviceId")
    String deviceId;
    @SerializedName("deviceName")
    String deviceName;

    public ExternalLoginRequestDto(String verifyToken) {
        this.verifyToken = verifyToken;
        this.deviceId = ErrorMessages.getDeviceId();
        this.deviceName = ErrorMessages.getDeviceName();
    }
}
