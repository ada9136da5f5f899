/*
 * A single shared, stateless Function1 that accepts a response and discards it, returning Unit; it
 * is used where only the error of a request is acted on.
 */
package com.mirotra.customer.core.messages.models;

import kotlin.Unit;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpResponseHandler extends Lambda implements Function1 {
    public static final NoOpResponseHandler INSTANCE = new NoOpResponseHandler();

    NoOpResponseHandler() {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
    }

    public final void ignoreResponse(PosBaseResponse<?> it) {
        // no-op: the response is ignored
    }

    @Override
    public Object invoke(Object obj) {
        ignoreResponse((PosBaseResponse) obj);
        return Unit.INSTANCE;
    }
}
