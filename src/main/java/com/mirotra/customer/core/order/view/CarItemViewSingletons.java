/*
 * Keeps the delete-icon composable used by CarItemView's icon button as one shared static
 * Function2, created when the class loads and returned by getLambda1.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CarItemViewSingletons {
    public static final CarItemViewSingletons INSTANCE = new CarItemViewSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(613185694, false, CarItemViewDeleteIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
