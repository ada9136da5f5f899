/*
 * Single-argument function that logs a fixed success message through Logger when an email update
 * response arrives and returns Unit; the response itself is ignored, so every value, null
 * included, yields the same log line.
 */
package com.mirotra.customer.core.profile.ViewModel;

import kotlin.Unit;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.helpers.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class EmailUpdateLogger extends Lambda implements Function1 {
    public static final EmailUpdateLogger INSTANCE = new EmailUpdateLogger();

    EmailUpdateLogger() {
        super(1);
    }

    public final void logEmailUpdated(PosBaseResponse response) {
        Logger.log("Email updated successfully");
    }

    @Override
    public Object invoke(Object obj) {
        logEmailUpdated((PosBaseResponse) obj);
        return Unit.INSTANCE;
    }
}
