/*
 * Single-argument function that writes a ListResponseOfCustomerPointsHistoryDto to the debug log
 * under the ProfileViewModel tag once the history request succeeds, then returns Unit; invoke
 * casts its argument, so a value of another type throws ClassCastException.
 */
package com.mirotra.customer.core.profile.ViewModel;

import kotlin.Unit;

import android.util.Log;

import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PointsHistoryLogger extends Lambda implements Function1 {
    public static final PointsHistoryLogger INSTANCE = new PointsHistoryLogger();

    PointsHistoryLogger() {
        super(1);
    }

    public final void logPointsHistory(ListResponseOfCustomerPointsHistoryDto dto) {
        Log.d("ProfileViewModel", "Points history result after success: " + dto);
    }

    @Override
    public Object invoke(Object obj) {
        logPointsHistory((ListResponseOfCustomerPointsHistoryDto) obj);
        return Unit.INSTANCE;
    }
}
