/*
 * A Gson-mapped reservation record: which tables are held over which date window, for which order
 * and plan. All fields are public and mutable.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ReservationDto {

    @SerializedName("tableIds")
    public List<String> tableIds;

    @SerializedName("dateFrom")
    public Date dateFrom;

    @SerializedName("dateTo")
    public Date dateTo;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("planId")
    public String planId;
}
