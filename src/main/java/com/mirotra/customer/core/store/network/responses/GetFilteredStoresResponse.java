/*
 * Response whose Inner payload holds the StoreLessDto list Gson reads from the results key, with a
 * separate defaultLabel string field declared beside it.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.List;

public class GetFilteredStoresResponse extends PosBaseResponse<GetFilteredStoresResponse.Inner> {
    public String defaultLabel = "test";

    public static class Inner {
        @SerializedName("results")
        public List<StoreLessDto> results;
    }
}
