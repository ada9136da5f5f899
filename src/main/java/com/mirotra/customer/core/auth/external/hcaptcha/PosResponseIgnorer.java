/*
 * A stateless one-argument Kotlin function singleton that casts its argument to PosBaseResponse,
 * does nothing with it and returns Unit; HCaptchaHelper uses its invoke as the success handler for
 * loginByPhone, so the login response is dropped.
 */
package com.mirotra.customer.core.auth.external.hcaptcha;

import kotlin.Unit;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Discards the result of a request whose response is not needed
final class PosResponseIgnorer extends Lambda implements Function1 {

    public static final PosResponseIgnorer INSTANCE = new PosResponseIgnorer();

    PosResponseIgnorer() {
        super(1);
    }

    public final void acceptResponse(PosBaseResponse posBaseResponse) {
    }

    @Override
    public Object invoke(Object posBaseResponse) {
        acceptResponse((PosBaseResponse) posBaseResponse);
        return Unit.INSTANCE;
    }

}
