/*
 * Holds the choose-button composable content as a single static Function3, built once when the
 * class loads and handed out by getLambda1.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class CustomerCarsViewSingletons {
    public static final CustomerCarsViewSingletons INSTANCE = new CustomerCarsViewSingletons();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1399705231, false, CustomerCarsViewChooseButtonLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
