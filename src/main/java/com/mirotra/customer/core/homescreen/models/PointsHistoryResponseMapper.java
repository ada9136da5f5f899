/*
 * Unwraps a points-history page from its response envelope. extractResult logs the whole response
 * and returns its result field, and invoke lets the shared INSTANCE act as a one-argument Kotlin
 * function, as in the view model's map step.
 */
package com.mirotra.customer.core.homescreen.models;

import android.util.Log;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PointsHistoryResponseMapper extends Lambda implements Function1 {
    public static final PointsHistoryResponseMapper INSTANCE = new PointsHistoryResponseMapper();

    PointsHistoryResponseMapper() {
        super(1);
    }

    public final ListResponseOfCustomerPointsHistoryDto extractResult(PosBaseResponse<ListResponseOfCustomerPointsHistoryDto> response) {
        Log.d("ProfileViewModel", "Points history response: " + response);
        return response.result;
    }

    @Override
    public Object invoke(Object value) {
        // The unchecked cast throws ClassCastException for any argument that is not a
        // PosBaseResponse.
        return extractResult((PosBaseResponse) value);
    }
}
