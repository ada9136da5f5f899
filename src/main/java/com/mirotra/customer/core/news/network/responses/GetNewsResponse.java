/*
 * Response wrapper for the news list call, whose payload is Inner. Inner holds the results list
 * and a count, which is a boxed Integer and so can be null.
 */
package com.mirotra.customer.core.news.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.news.network.dto.NewsDto;

import java.util.List;

public class GetNewsResponse extends PosBaseResponse<GetNewsResponse.Inner> {

    public static class Inner {
        @SerializedName("count")
        public Integer count;

        @SerializedName("results")
        public List<NewsDto> results;

        public Integer getCount() {
            return count;
        }
    }
}
