/*
 * Adds a required quantity and a bought quantity; the JSON key boughtQty fills haveQuantity.
 */
package com.mirotra.customer.core.base.network.dto;

import com.google.gson.annotations.SerializedName;

public class QuantifiedDescribableDto extends DescribableDto {

    @SerializedName("qty")
    public Integer qty;

    @SerializedName("boughtQty")
    public Integer haveQuantity;
}
