/*
 * Gson response shape for a filtered promo list: the base response wraps an Inner that holds
 * PromoListDto results and a total taken from the JSON count field.
 */
package com.mirotra.customer.core.promo.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.promo.network.dto.PromoListDto;

import java.util.List;

public class GetFilteredPromosResponse extends PosBaseResponse<GetFilteredPromosResponse.Inner> {

    public static class Inner {
        @SerializedName("results")
        public List<PromoListDto> results;
        /**
         * Boxed Integer, so a missing count stays null.
         */
        @SerializedName("count")
        public Integer count;
    }

}
