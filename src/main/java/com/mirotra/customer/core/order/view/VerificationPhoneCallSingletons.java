/*
 * Holds the phone-call verification view's composable wrappers in static fields. The static block
 * wraps the title, confirm and cancel lambda singletons with composableLambdaInstance. Each is
 * registered with the key its own invoke uses for tracing, and with false as the second argument.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerificationPhoneCallSingletons {

    public static final VerificationPhoneCallSingletons INSTANCE;
    /**
     * These fields are public and not final. The getters return whatever value is current, which
     * may differ from the one set in the static block.
     */
    public static Function2 lambda1;

    public static Function3 lambda2;
    public static Function3 lambda3;

    static {
        // INSTANCE is assigned before the lambdas. Reading a lambda class's INSTANCE below runs
        // that class's initializer first.
        VerificationPhoneCallSingletons singleton = new VerificationPhoneCallSingletons();
        INSTANCE = singleton;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1625356406, false, VerificationPhoneCallTitleLambda.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(2133259009, false, VerificationPhoneCallConfirmButtonLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1387445270, false, VerificationPhoneCallCancelButtonLambda.INSTANCE);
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
