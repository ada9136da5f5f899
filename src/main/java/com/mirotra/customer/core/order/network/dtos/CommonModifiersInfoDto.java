/*
 * Gson-mapped modifier line; qty and price are object types, so values missing from the JSON stay
 * null.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CommonModifiersInfoDto {

    @SerializedName("modifierId")
    public String modifierId;

    @SerializedName("name")
    public String name;

    @SerializedName("qty")
    public Integer qty;

    @SerializedName("price")
    public BigDecimal price;

}
