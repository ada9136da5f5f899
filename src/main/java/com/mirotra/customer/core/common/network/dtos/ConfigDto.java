/*
 * Gson target for the GetConfig payload; the JSON field hCaptchaApiKey fills captchaApiKey.
 */
package com.mirotra.customer.core.common.network.dtos;

import com.google.gson.annotations.SerializedName;

public final class ConfigDto {

    public static final int MAX_LENGTH = 8;

    @SerializedName("hCaptchaApiKey")
    public String captchaApiKey;
}
