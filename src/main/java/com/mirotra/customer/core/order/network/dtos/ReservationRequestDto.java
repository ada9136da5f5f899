/*
 * A Gson-mapped request body naming a store and plan and a date window to look up or book
 * reservations for.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReservationRequestDto {

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("planId")
    public String planId;
    
    @SerializedName("dateFrom")
    public Date dateFrom;

    @SerializedName("dateTo")
    public Date dateTo;

    /**
     * Stores the arguments as given, with no null or range checks, so dateFrom may follow dateTo.
     */
    public ReservationRequestDto(String storeId, String planId, Date dateFrom, Date dateTo) {
        this.storeId = storeId;
        this.planId = planId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }   
}
