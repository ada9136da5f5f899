/*
 * Gson-mapped holder for a single card field, "pan".
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

public class CardAuthInfoDto {

    @SerializedName("pan")
    public String pan;

}
