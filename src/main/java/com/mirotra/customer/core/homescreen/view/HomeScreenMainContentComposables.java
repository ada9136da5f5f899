/*
 * Builds the main-content composable lambda once from HomeScreenMainContentLambda with a fixed key
 * and tracking off. getMainContentView returns that shared instance.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class HomeScreenMainContentComposables {
    public static final HomeScreenMainContentComposables INSTANCE = new HomeScreenMainContentComposables();
    public static Function3 mainContentView;

    static {
        mainContentView = ComposableLambdaKt.composableLambdaInstance(-1072126993, false, HomeScreenMainContentLambda.INSTANCE);
    }

    public final Function3 getMainContentView() {
        return mainContentView;
    }
}
