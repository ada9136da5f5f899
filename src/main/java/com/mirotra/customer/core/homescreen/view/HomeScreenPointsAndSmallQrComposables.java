/*
 * Holds two composable lambdas, each built once in the static initializer with its own fixed key
 * and tracking off. pointsView wraps HomeScreenPointsLambda and smallQrView wraps
 * HomeScreenSmallQrDividerLambda. The getters return these shared instances.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class HomeScreenPointsAndSmallQrComposables {
    public static final HomeScreenPointsAndSmallQrComposables INSTANCE = new HomeScreenPointsAndSmallQrComposables();
    public static Function2 pointsView;
    public static Function2 smallQrView;

    static {
        pointsView = ComposableLambdaKt.composableLambdaInstance(2005671083, false, HomeScreenPointsLambda.INSTANCE);
        smallQrView = ComposableLambdaKt.composableLambdaInstance(998637941, false, HomeScreenSmallQrDividerLambda.INSTANCE);
    }

    public final Function2 getPointsView() {
        return pointsView;
    }

    public final Function2 getSmallQrView() {
        return smallQrView;
    }
}
