/*
 * Keeps one Compose lambda, built once in a static field from ConfirmOptionsGetCodeButtonLambda
 * when the class loads. The getter returns that same instance each time, so callers share it
 * instead of wrapping the singleton again; it is a three-argument Function3.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ConfirmOptionsComposables {

    public static final ConfirmOptionsComposables INSTANCE = new ConfirmOptionsComposables();

    public static Function3 confirmOptionsLambda1 = ComposableLambdaKt.composableLambdaInstance(
        517460489,
        false,
        ConfirmOptionsGetCodeButtonLambda.INSTANCE
    );

    public final Function3 getConfirmOptionsLambda1() {
        return confirmOptionsLambda1;
    }
}
