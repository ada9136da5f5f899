/*
 * Response whose MenuCategoriesResponse payload holds the MenuCategoryDto list that Gson reads
 * from the results key of the payload object.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;

import java.util.List;

public class GetMenuResponse extends PosBaseResponse<GetMenuResponse.MenuCategoriesResponse> {

    public static class MenuCategoriesResponse {
        @SerializedName("results")
        public List<MenuCategoryDto> results;
    }
}
