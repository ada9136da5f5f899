/*
 * Single-argument function that logs a points history response under the ProfileViewModel tag and
 * hands back its result field.
 */
package com.mirotra.customer.core.profile.ViewModel;

import android.util.Log;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PointsHistoryExtractor extends Lambda implements Function1 {
    public static final PointsHistoryExtractor INSTANCE = new PointsHistoryExtractor();

    PointsHistoryExtractor() {
        super(1);
    }

    public final ListResponseOfCustomerPointsHistoryDto extractPointsHistory(PosBaseResponse<ListResponseOfCustomerPointsHistoryDto> response) {
        Log.d("ProfileViewModel", "Points history response: " + response);
        // Unlike CustomerPointsExtractor, no type check is made here, so a null result passes
        // straight through to the next step.
        return response.result;
    }

    @Override
    public Object invoke(Object obj) {
        obj = extractPointsHistory(((PosBaseResponse<ListResponseOfCustomerPointsHistoryDto>) obj));
        return obj;
    }
}
