package com.mirotra.customer.core.auth.external.hcaptcha;

import aa.w_2;

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import ma.l_2;

import na.q_2;

// Discards the result of a request whose response is not needed
final class ConfirmationResponseIgnorer extends q_2 implements l_2 {

    /**
     * Shared stateless instance used as the success handler for contact confirmation requests.
     */
    public static final ConfirmationResponseIgnorer INSTANCE = new ConfirmationResponseIgnorer();

    ConfirmationResponseIgnorer() {
        // Arity 1: the function takes exactly the one response argument.
        super(1);
    }

    public final void acceptConfirmationResponse(PosBaseResponse<ConfirmationRequestDto> response) {
    }

    @Override
    public Object invoke(Object posBaseResponse) {
        acceptConfirmationResponse((PosBaseResponse) posBaseResponse);
        // Returns w_2.a as the function result, since the response is not used.
        return w_2.a;
    }

}
