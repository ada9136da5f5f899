/*
 * Single-argument function object that, when invoked with a birthday update response, writes it to
 * the debug log under the BirthdayUpdate tag and returns Unit; the shared INSTANCE holds no state,
 * so one copy serves every caller.
 */
package com.mirotra.customer.core.profile.ViewModel;

import kotlin.Unit;

import android.util.Log;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class BirthdayUpdateLogger extends Lambda implements Function1 {
    public static final BirthdayUpdateLogger INSTANCE = new BirthdayUpdateLogger();

    BirthdayUpdateLogger() {
        super(1);
    }

    public final void logBirthdayUpdated(PosBaseResponse response) {
        Log.d("BirthdayUpdate", "Birthday updated successfully: " + response);
    }

    @Override
    public Object invoke(Object obj) {
        logBirthdayUpdated((PosBaseResponse) obj);
        return Unit.INSTANCE;
    }
}
