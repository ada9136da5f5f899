/*
 * Holds the app id and API key that the server sends for the CarrotQuest settings.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

public class CarrotQuestSettingsDto {
    @SerializedName("appId")
    public String appId;

    @SerializedName("apiKey")
    public String apiKey;
}
