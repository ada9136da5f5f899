/*
 * Holds the SMS entry view's composable wrappers as static fields. The static block wraps the
 * title, confirm and cancel lambda singletons with composableLambdaInstance. Each is registered
 * under the key its invoke traces with, and with false as the second argument.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerifySmsEntrySingletons {

    public static final VerifySmsEntrySingletons INSTANCE;
    /**
     * This field is public and not final, so a getter returns the current value rather than the
     * one set at class initialization.
     */
    public static Function2 lambda1;

    public static Function3 lambda2;

    public static Function3 lambda3;

    static {
        // INSTANCE is assigned first. Reading a lambda class's INSTANCE below initializes that
        // class.
        VerifySmsEntrySingletons singleton = new VerifySmsEntrySingletons();
        INSTANCE = singleton;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-948476508, false, VerifySmsEntryTitleLambda.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(856857947, false, VerifySmsEntryConfirmButtonLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1386007044, false, VerifySmsEntryCancelButtonLambda.INSTANCE);
    }

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }
}
