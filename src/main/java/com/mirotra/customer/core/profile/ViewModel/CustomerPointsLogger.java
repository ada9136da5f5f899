/*
 * Single-argument function that logs a CustomerPointsDto under the ProfileViewModel tag once a
 * points request succeeds, then returns Unit so it can act as a side-effect step; the shared
 * INSTANCE carries no state.
 */
package com.mirotra.customer.core.profile.ViewModel;

import kotlin.Unit;

import android.util.Log;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CustomerPointsLogger extends Lambda implements Function1 {
    public static final CustomerPointsLogger INSTANCE = new CustomerPointsLogger();

    CustomerPointsLogger() {
        super(1);
    }

    public final void logCustomerPoints(CustomerPointsDto dto) {
        Log.d("ProfileViewModel", "Points result after success: " + dto);
    }

    @Override
    public Object invoke(Object obj) {
        logCustomerPoints((CustomerPointsDto) obj);
        return Unit.INSTANCE;
    }
}
