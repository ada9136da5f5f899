/*
 * Response whose Inner payload holds the ReservationDto list, which Gson reads from the
 * reservations key rather than from results.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;

import java.util.List;

public class GetReservationsResponse extends PosBaseResponse<GetReservationsResponse.Inner> {

    public static class Inner {
        @SerializedName("reservations")
        public List<ReservationDto> reservations;
    }
}
