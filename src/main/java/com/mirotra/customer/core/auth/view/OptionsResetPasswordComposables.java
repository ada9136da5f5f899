/*
 * Keeps one Compose lambda, built once in a static field from
 * OptionsResetPasswordGetCodeButtonLambda when the class loads. The getter returns that same
 * instance on every call, so all callers share one wrapper; it is a three-argument Function3 and
 * must be invoked that way.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class OptionsResetPasswordComposables {

    public static final OptionsResetPasswordComposables INSTANCE = new OptionsResetPasswordComposables();

    public static Function3 optionsResetPasswordLambda1 = ComposableLambdaKt.composableLambdaInstance(
        407075683,
        false,
        OptionsResetPasswordGetCodeButtonLambda.INSTANCE
    );

    public final Function3 getOptionsResetPasswordLambda1() {
        return optionsResetPasswordLambda1;
    }
}
