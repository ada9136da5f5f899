/*
 * Gson-mapped tip settings whose tipsValue list holds the TipsValueDto entries that TipsSelection
 * can be built from.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.TipsValueDto;

import java.util.List;

public class TipsSettingsDto {

    @SerializedName("tipsValue")
    public List<TipsValueDto> tipsValue;
}
