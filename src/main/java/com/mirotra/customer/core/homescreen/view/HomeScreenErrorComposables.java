/*
 * Builds one shared composable lambda from HomeScreenErrorLambda with a fixed key and tracking set
 * to false. The static initializer builds it once per class load, and getErrorView hands that same
 * instance to every caller.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class HomeScreenErrorComposables {
    public static final HomeScreenErrorComposables INSTANCE = new HomeScreenErrorComposables();
    public static Function3 errorView;

    static {
        errorView = ComposableLambdaKt.composableLambdaInstance(-1689417855, false, HomeScreenErrorLambda.INSTANCE);
    }

    public final Function3 getErrorView() {
        return errorView;
    }
}
