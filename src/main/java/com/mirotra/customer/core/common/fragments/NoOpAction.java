/*
 * Shared zero-argument Kotlin function whose invoke does nothing and returns Unit, exposed as
 * INSTANCE for callers that need an empty action.
 */
package com.mirotra.customer.core.common.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
