/*
 * Holds one composable lambda wrapping TopBarMenuIconLambda, created when the class initializes
 * and returned by getLambda1, so every caller shares it.
 */
package com.mirotra.customer.core.history.View;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TopBarViewSingletons {
    public static final TopBarViewSingletons INSTANCE = new TopBarViewSingletons();

    /* renamed from: lambda-1 */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1774259091, false, TopBarMenuIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
