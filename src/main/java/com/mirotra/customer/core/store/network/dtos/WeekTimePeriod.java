/*
 * Gson-mapped period with start and end dates and the OrderDto.OrderType service type it applies
 * to.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.util.Date;

public class WeekTimePeriod {
    @SerializedName("startDate")
    public Date startDate;
    @SerializedName("endDate")
    public Date endDate;

    @SerializedName("serviceType")
    public OrderDto.OrderType serviceType;
}
