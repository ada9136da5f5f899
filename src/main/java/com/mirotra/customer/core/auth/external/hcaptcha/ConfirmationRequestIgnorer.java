package com.mirotra.customer.core.auth.external.hcaptcha;

import aa.w_2;

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import ma.l_2;

import na.q_2;

// Discards the result of a request whose response is not needed
final class ConfirmationRequestIgnorer extends q_2 implements l_2 {

    /**
     * Shared stateless instance used as the success handler in the confirmation flow.
     */
    public static final ConfirmationRequestIgnorer INSTANCE = new ConfirmationRequestIgnorer();

    ConfirmationRequestIgnorer() {
        // Arity 1: the function takes exactly one argument, the response.
        super(1);
    }

    public final void acceptConfirmationRequest(PosBaseResponse<ConfirmationRequestDto> posBaseResponse) {
    }

    @Override
    public Object invoke(Object posBaseResponse) {
        acceptConfirmationRequest((PosBaseResponse) posBaseResponse);
        // Returns w_2.a as the function result, since the response value is thrown away.
        return w_2.a;
    }

}
