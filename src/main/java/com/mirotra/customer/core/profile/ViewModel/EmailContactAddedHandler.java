/*
 * Single-argument function run after an email contact is added: invoke casts its argument to
 * PosBaseResponse, logs a fixed success message through Logger and returns Unit.
 */
package com.mirotra.customer.core.profile.ViewModel;

import kotlin.Unit;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.helpers.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class EmailContactAddedHandler extends Lambda implements Function1 {
    public static final EmailContactAddedHandler INSTANCE = new EmailContactAddedHandler();

    EmailContactAddedHandler() {
        super(1);
    }

    /**
     * The response is not read, so its contents never change the message.
     */
    public final void onEmailContactAdded(PosBaseResponse response) {
        Logger.log("New email contact added successfully");
    }

    @Override
    public Object invoke(Object value) {
        this.onEmailContactAdded((PosBaseResponse) value);
        return Unit.INSTANCE;
    }
}
