/*
 * Groups five composable lambdas of the SMS password reset screen: three text blocks as Function2
 * and two button contents as Function3. Each is created once when the class initializes and handed
 * out by a matching getter on INSTANCE.
 */
package com.mirotra.customer.core.auth.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances of the SMS password reset screen.
public final class SmsResetPassSingletons {
    public static final SmsResetPassSingletons INSTANCE = new SmsResetPassSingletons();

    /**
     * Function2 fits content with no arguments of its own, since its two slots go to the Composer
     * and the change flags.
     */
    public static Function2 resetHeader = ComposableLambdaKt.composableLambdaInstance(-398953592, false, SmsResetPassHintLambda.INSTANCE);

    public static Function2 resetDescription = ComposableLambdaKt.composableLambdaInstance(-1254480321, false, SmsResetPassNewPasswordHintLambda.INSTANCE);

    public static Function2 resetFooter = ComposableLambdaKt.composableLambdaInstance(906076224, false, SmsResetPassRemindLambda.INSTANCE);

    /**
     * Function3 carries one value that the caller supplies ahead of the Composer and the change
     * flags.
     */
    public static Function3 resetButton = ComposableLambdaKt.composableLambdaInstance(-749624143, false, SmsResetPassResetButtonLambda.INSTANCE);

    public static Function3 resetSubmitButton = ComposableLambdaKt.composableLambdaInstance(1396890408, false, SmsResetPassEmailButtonLambda.INSTANCE);

    /**
     * Getters read the public static fields at call time, so a reassigned field is what the next
     * caller receives.
     */
    public final Function2 getResetHeader() {
        return resetHeader;
    }

    public final Function2 getResetDescription() {
        return resetDescription;
    }

    public final Function2 getResetFooter() {
        return resetFooter;
    }

    public final Function3 getResetButton() {
        return resetButton;
    }

    public final Function3 getResetSubmitButton() {
        return resetSubmitButton;
    }
}
