/*
 * Holds the single composable lambda wrapping CardFormLambda, built once during class
 * initialization and exposed through getComposableLambda.
 */
package com.mirotra.customer.core.payment.fragments;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class WebViewAddCardFragmentSingletons {
    public static final WebViewAddCardFragmentSingletons INSTANCE;
    public static Function3 composableLambda;

    static {
        INSTANCE = new WebViewAddCardFragmentSingletons();
        // The key -1814504979 matches CardFormLambda's trace key.
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-1814504979, false, CardFormLambda.INSTANCE);
    }

    public final Function3 getComposableLambda() {
        return composableLambda;
    }
}
