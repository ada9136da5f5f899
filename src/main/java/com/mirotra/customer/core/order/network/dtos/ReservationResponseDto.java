/*
 * A Gson-mapped reservation reply for one store: a list of reservation records on top of the
 * fields inherited from PosBaseResponse.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import java.util.List;

public class ReservationResponseDto extends PosBaseResponse {

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("reservations")
    public List<ReservationDto> reservations;

}
