package com.mirotra.customer.core.auth.external.hcaptcha;

import kotlin.Unit;

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Discards the result of a request whose response is not needed
final class ConfirmationRequestIgnorer extends Lambda implements Function1 {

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
        // Returns Unit.INSTANCE as the function result, since the response value is thrown away.
        return Unit.INSTANCE;
    }

}
