/*
 * Exposes the two button-content lambdas of the verify-options view as static fields. The static
 * block wraps VerifyOptionsFirstButtonLambda and VerifyOptionsSecondButtonLambda with
 * composableLambdaInstance, using keys that match their trace keys. Each field has two getters.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class VerifyOptionsSingletons {

    public static final VerifyOptionsSingletons INSTANCE;
    public static Function3 lambda1;

    public static Function3 lambda2;

    static {
        // INSTANCE is set before the lambdas. Reading a lambda's INSTANCE triggers that class's
        // initialization.
        VerifyOptionsSingletons singleton = new VerifyOptionsSingletons();
        INSTANCE = singleton;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1732114769, false, VerifyOptionsFirstButtonLambda.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(95363656, false, VerifyOptionsSecondButtonLambda.INSTANCE);
    }

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    /** The continue ("verify_option_first") and back ("button_no") buttons' labels. */
    public final Function3 getContinueButtonContent() {
        // Returns the same object as getLambda1, so both getters see any reassignment of lambda1.
        return lambda1;
    }

    public final Function3 getBackButtonContent() {
        // Returns the same object as getLambda2, so the two accessors can be used interchangeably.
        return lambda2;
    }
}
