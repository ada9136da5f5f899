/*
 * Gson fills PosBaseResponse with an Inner payload that is itself a HomeScreenListDto and adds a
 * count plus a results list of HomeScreenListDto entries.
 */
package com.mirotra.customer.core.homescreen.network.response;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;

import java.util.List;

public class HomeScreenResponse extends PosBaseResponse<HomeScreenResponse.Inner> {

    public static class Inner extends HomeScreenListDto {

        @SerializedName("count")
        public Integer count;

        @SerializedName("results")
        public List<HomeScreenListDto> results;

        /**
         * The boxed Integer is returned as is, so a payload with no "count" key yields null rather
         * than zero.
         */
        public Integer getCount() {
            return count;
        }
    }
}
