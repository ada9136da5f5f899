/*
 * Holds one composable lambda built once from HomeScreenLoginLambda with a fixed key and tracking
 * off. getLoginView returns that single shared instance.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLoginComposables {
    public static final HomeScreenLoginComposables INSTANCE = new HomeScreenLoginComposables();
    public static Function2 loginView;

    static {
        loginView = ComposableLambdaKt.composableLambdaInstance(-437246817, false, HomeScreenLoginLambda.INSTANCE);
    }

    public final Function2 getLoginView() {
        return loginView;
    }
}
