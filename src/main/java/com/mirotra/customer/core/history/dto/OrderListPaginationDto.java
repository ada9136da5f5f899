/*
 * Gson maps a paged order response onto these fields: the "count" value and the "results" list of
 * orders.
 */
package com.mirotra.customer.core.history.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.util.List;

public class OrderListPaginationDto {

    @SerializedName("count")
    public Integer count;
    @SerializedName("results")
    public List<OrderDto> results;
}
