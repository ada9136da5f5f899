/*
 * Gson fills these public fields from the JSON keys access_token, refresh_token, tokenExpired and
 * refreshTokenExpired; how the two dates parse depends on the Date handling of the Gson instance
 * in use.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AuthDto {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("tokenExpired")
    public Date tokenExpired;

    @SerializedName("refreshTokenExpired")
    public Date refreshTokenExpired;
}
