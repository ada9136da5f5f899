/*
 * Gson-mapped summary of a related modifier with its name, an integer qty and a BigDecimal price.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RelatedModifiersInfoDto {
    @SerializedName("name")
    public String name;
    @SerializedName("qty")
    public Integer qty;
    @SerializedName("price")
    public BigDecimal price;

    public RelatedModifiersInfoDto() {
    }
}
