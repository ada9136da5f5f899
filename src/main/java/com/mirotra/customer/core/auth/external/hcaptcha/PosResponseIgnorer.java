package com.mirotra.customer.core.auth.external.hcaptcha;

import aa.w_2;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import ma.l_2;

import na.q_2;

// Discards the result of a request whose response is not needed
final class PosResponseIgnorer extends q_2 implements l_2 {

    /**
     * Shared stateless instance used as the success handler for code requests.
     */
    public static final PosResponseIgnorer INSTANCE = new PosResponseIgnorer();

    PosResponseIgnorer() {
        // Arity 1: the function takes exactly the one response argument.
        super(1);
    }

    public final void acceptResponse(PosBaseResponse posBaseResponse) {
    }

    @Override
    public Object invoke(Object posBaseResponse) {
        acceptResponse((PosBaseResponse) posBaseResponse);
        return w_2.a;
    }

}
