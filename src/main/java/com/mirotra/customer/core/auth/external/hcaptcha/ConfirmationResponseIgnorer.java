package com.mirotra.customer.core.auth.external.hcaptcha;

import kotlin.Unit;

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Discards the result of a request whose response is not needed
final class ConfirmationResponseIgnorer extends Lambda implements Function1 {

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
        // Returns Unit.INSTANCE as the function result, since the response is not used.
        return Unit.INSTANCE;
    }

}
