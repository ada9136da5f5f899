/*
 * Logs each points-history page that arrived successfully, at debug level. The shared INSTANCE
 * acts as a one-argument Kotlin function in the view model's doOnNext step, where invoke casts its
 * argument and logs it.
 */
package com.mirotra.customer.core.homescreen.models;

import android.util.Log;

import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PointsHistoryResultLogger extends Lambda implements Function1 {
    public static final PointsHistoryResultLogger INSTANCE = new PointsHistoryResultLogger();

    PointsHistoryResultLogger() {
        super(1);
    }

    public final void logResult(ListResponseOfCustomerPointsHistoryDto pointsHistory) {
        Log.d("ProfileViewModel", "Points history result after success: " + pointsHistory);
    }

    @Override
    public Object invoke(Object value) {
        logResult((ListResponseOfCustomerPointsHistoryDto) value);
        // Function1 must return a value, so Unit stands in for nothing; doOnNext passes the page
        // on unchanged anyway.
        return Unit.INSTANCE;
    }
}
