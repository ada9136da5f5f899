/*
 * Holds one composable lambda wrapping ReviewOrderButtonLambda, created when the class initializes
 * and returned by getLambda1, so every caller shares that instance.
 */
package com.mirotra.customer.core.history.View;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ReviewOrderViewSingletons {
    public static final ReviewOrderViewSingletons INSTANCE = new ReviewOrderViewSingletons();

    /* renamed from: lambda-1 */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1929154428, false, ReviewOrderButtonLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
