/*
 * Builds the personal-promo lambda once from HomeScreenPersonalPromoLambda with a fixed key and
 * tracking off. getPersonalPromoView returns that shared instance to each caller.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class HomeScreenPersonalPromoComposables {
    public static final HomeScreenPersonalPromoComposables INSTANCE = new HomeScreenPersonalPromoComposables();
    public static Function3 personalPromoView;

    static {
        personalPromoView = ComposableLambdaKt.composableLambdaInstance(2019285399, false, HomeScreenPersonalPromoLambda.INSTANCE);
    }

    public final Function3 getPersonalPromoView() {
        return personalPromoView;
    }
}
