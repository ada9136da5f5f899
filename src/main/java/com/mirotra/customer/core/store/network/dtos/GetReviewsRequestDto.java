/*
 * The paging request for reviews. It always asks for the total count and sorts by the CREATED
 * field.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.entity.StoreField;

import java.util.ArrayList;
import java.util.List;

public class GetReviewsRequestDto {
    @SerializedName("sortFilters")
    public List<PosSortDto> sortFilters = new ArrayList<>();

    @SerializedName("filters")
    public List<PosFilter> filters = new ArrayList<>();

    @SerializedName("skip")
    public Integer skip;

    @SerializedName("take")
    public Integer take;

    @SerializedName("count")
    public Boolean showCount;

    public GetReviewsRequestDto(Integer skip, Integer take) {
        this.skip = skip;
        this.take = take;
        // The count flag is always requested.
        showCount = true;
        // The boolean is passed to PosSortDto unchanged.
        this.sortFilters.add(new PosSortDto(StoreField.CREATED.selectorValue, true));
    }
}
