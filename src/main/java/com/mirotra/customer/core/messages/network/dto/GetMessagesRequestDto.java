/*
 * Gson body for the filtered-events request. The Java names differ from the JSON keys: offset is
 * sent as "skip" and count as "take".
 */
package com.mirotra.customer.core.messages.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.List;

public class GetMessagesRequestDto {
    @SerializedName("skip")
    public Integer offset;

    @SerializedName("take")
    public Integer count;

    /**
     * The JSON key "count" carries this boolean flag, not the count field above.
     */
    @SerializedName("count")
    public boolean includeTotal;

    @SerializedName("sortFilters")
    public List<PosSortDto> sortFilters;

    @SerializedName("filters")
    List<StringValueFilter> filters;

    public GetMessagesRequestDto(int offset, int count, boolean includeTotal, PosSortDto sortFilter, List<StringValueFilter> filters) {
        this.offset = offset;
        this.count = count;
        this.includeTotal = includeTotal;
        // The constructor always wraps the one sort in a new list; the filters list is stored by
        // reference, not copied.
        this.sortFilters = new ArrayList<>();
        this.sortFilters.add(sortFilter);
        this.filters = filters;
    }
}
