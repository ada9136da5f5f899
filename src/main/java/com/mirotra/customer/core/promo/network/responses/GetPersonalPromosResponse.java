/*
 * Gson response shape for personal promos: the base response wraps an Inner whose results field
 * maps the JSON results array to PromoDetailsDto items.
 */
package com.mirotra.customer.core.promo.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

import java.util.List;

public class GetPersonalPromosResponse extends PosBaseResponse<GetPersonalPromosResponse.Inner> {

    public static class Inner {
        @SerializedName("results")
        public List<PromoDetailsDto> results;
    }
}
