/*
 * Response whose Inner payload carries a ReviewDto list from results and a boxed count, which
 * stays null rather than 0 when the count key is absent.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.ReviewDto;

import java.util.List;

public class GetReviewsResponse extends PosBaseResponse<GetReviewsResponse.Inner> {


    public static class Inner {

        @SerializedName("results")
        public List<ReviewDto> results;

        @SerializedName("count")
        public Integer count;
    }
}
