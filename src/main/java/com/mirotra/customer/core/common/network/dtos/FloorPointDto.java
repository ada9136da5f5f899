/*
 * Gson target for one outline point; absent coordinates stay 0.
 */
package com.mirotra.customer.core.common.network.dtos;

import com.google.gson.annotations.SerializedName;

public class FloorPointDto {

    @SerializedName("x")
    public float x;

    @SerializedName("y")
    public float y;

}
