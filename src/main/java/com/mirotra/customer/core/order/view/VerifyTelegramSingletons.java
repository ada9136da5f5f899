/*
 * Holds the VerifyTelegram view's composable wrappers as static fields. The static block wraps the
 * icon, title and cancel lambda singletons with composableLambdaInstance, each under its trace
 * key. Unlike the other holders, lambda1 here is a Function3 and lambda2 is the Function2 title.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerifyTelegramSingletons {

    public static final VerifyTelegramSingletons INSTANCE;
    /**
     * The field types are a Function3, then a Function2, then a Function3. A caller expecting the
     * title from getLambda1 would get the icon row instead.
     */
    public static Function3 lambda1;

    public static Function2 lambda2;

    public static Function3 lambda3;

    static {
        // INSTANCE is set before the lambdas. Reading a lambda class's INSTANCE below runs that
        // class's initializer first.
        VerifyTelegramSingletons singleton = new VerifyTelegramSingletons();
        INSTANCE = singleton;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(736486189, false, VerifyTelegramIconLambda.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-365094957, false, VerifyTelegramTitleLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1121027731, false, VerifyTelegramCancelButtonLambda.INSTANCE);
    }

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }
}
