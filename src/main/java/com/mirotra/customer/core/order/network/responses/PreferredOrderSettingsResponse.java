/*
 * Gson shape of a response whose payload holds one order type, read from the JSON key type into
 * orderType as an OrderDto.OrderType value.
 */
package com.mirotra.customer.core.order.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

public class PreferredOrderSettingsResponse extends PosBaseResponse<PreferredOrderSettingsResponse.OrderSettingsResponseDto> {
    public static class OrderSettingsResponseDto {
        @SerializedName("type")
        public OrderDto.OrderType orderType;
    }
}
