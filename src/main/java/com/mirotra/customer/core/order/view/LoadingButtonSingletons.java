/*
 * Holds the loading button's spinner content as a single static Function3, created once with
 * composableLambdaInstance and returned by getLambda1.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class LoadingButtonSingletons {
    public static final LoadingButtonSingletons INSTANCE = new LoadingButtonSingletons();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(133395151, false, LoadingButtonSpinnerLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
