/*
 * Response whose nested Inner payload carries the AvailableGiftsResponseDto list that Gson fills
 * from the results key of the payload object.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;

import java.util.List;

public class GetAvailableFreeItemsResponse extends PosBaseResponse<GetAvailableFreeItemsResponse.Inner> {

    public static class Inner {
        @SerializedName("results")
        public List<AvailableGiftsResponseDto> results;
    }
}
