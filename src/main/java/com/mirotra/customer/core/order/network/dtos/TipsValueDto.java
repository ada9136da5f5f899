/*
 * A Gson request body carrying a tip as a percentage.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

public class TipsValueDto
{
    @SerializedName("percentTipValue")
    public Integer percentTipValue;

    public TipsValueDto(Integer value) {
        percentTipValue = value;
    }
}
