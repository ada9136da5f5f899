/*
 * Response wrapper for the news details call, typed with NewsDetailsDto as its payload. The nested
 * Inner maps a results list of detail records.
 */
package com.mirotra.customer.core.news.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.news.network.dto.NewsDetailsDto;

import java.util.List;

public class GetNewsDetailsResponse extends PosBaseResponse<NewsDetailsDto> {
    public static class Inner {
        @SerializedName("results")
        public List<NewsDetailsDto> results;
    }
}
