/*
 * Keeps five Compose lambdas in static fields, each wrapping a singleton lambda class and built
 * once when the class loads; each getter returns its field unchanged. The first three are
 * two-argument Function2 values wrapping the wrong-code, captcha-error and mismatch classes, and
 * the last two are three-argument Function3 values wrapping the change and call-again button
 * classes.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class PhoneCallResetPassComposables {

    public static final PhoneCallResetPassComposables INSTANCE = new PhoneCallResetPassComposables();

    /**
     * Fields one to three are Function2 and take two arguments; callers rely on that arity, so
     * changing a field's wrapped class to a Function3 lambda changes how it must be invoked.
     */
    public static Function2 phoneCallResetPassLambda1 = ComposableLambdaKt.composableLambdaInstance(
        -1516720761,
        false,
        PhoneCallResetPassWrongCodeLambda.INSTANCE
    );

    public static Function2 phoneCallResetPassLambda2 = ComposableLambdaKt.composableLambdaInstance(
        -1712137858,
        false,
        PhoneCallResetPassCaptchaErrorLambda.INSTANCE
    );

    public static Function2 phoneCallResetPassLambda3 = ComposableLambdaKt.composableLambdaInstance(
        -79240129,
        false,
        PhoneCallResetPassMismatchLambda.INSTANCE
    );

    public static Function3 phoneCallResetPassLambda4 = ComposableLambdaKt.composableLambdaInstance(
        631393648,
        false,
        PhoneCallResetPassChangeButtonLambda.INSTANCE
    );

    public static Function3 phoneCallResetPassLambda5 = ComposableLambdaKt.composableLambdaInstance(
        1753926951,
        false,
        PhoneCallResetPassCallAgainButtonLambda.INSTANCE
    );

    /**
     * The fields are public and not final, so reassigning one changes what every later caller of
     * its getter receives.
     */
    public final Function2 getPhoneCallResetPassLambda1() {
        return phoneCallResetPassLambda1;
    }

    public final Function2 getPhoneCallResetPassLambda2() {
        return phoneCallResetPassLambda2;
    }

    public final Function2 getPhoneCallResetPassLambda3() {
        return phoneCallResetPassLambda3;
    }

    public final Function3 getPhoneCallResetPassLambda4() {
        return phoneCallResetPassLambda4;
    }

    public final Function3 getPhoneCallResetPassLambda5() {
        return phoneCallResetPassLambda5;
    }
}
