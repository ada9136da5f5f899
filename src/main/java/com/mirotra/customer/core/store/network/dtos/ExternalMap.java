/*
 * Holds the external map provider type and its API key as read from the server.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

public final class ExternalMap {

    public static final int DEFAULT_SIZE = 8;

    @SerializedName("externalMapType")
    public int externalMapType;

    @SerializedName("apiKey")
    public String apiKey;
}
