package com.mirotra.customer.core.payment.fragments;

import e0.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class WebViewAddCardFragmentSingletons {
    public static final WebViewAddCardFragmentSingletons INSTANCE;
    public static Function3 composableLambda;

    static {
        INSTANCE = new WebViewAddCardFragmentSingletons();
        composableLambda = ComposableLambdaKt.c(-1814504979, false, CardFormLambda.INSTANCE);
    }

    public final Function3 getComposableLambda() {
        return composableLambda;
    }
}
