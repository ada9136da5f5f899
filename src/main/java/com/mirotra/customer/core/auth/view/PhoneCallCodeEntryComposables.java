/*
 * Keeps two Compose lambdas in static fields, built once when the class loads: a two-argument
 * Function2 wrapping PhoneCallCodeEntryWrongCodeLambda and a three-argument Function3 wrapping
 * PhoneCallCodeEntryCallAgainButtonLambda. Each getter returns its shared field unchanged.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class PhoneCallCodeEntryComposables {

    public static final PhoneCallCodeEntryComposables INSTANCE = new PhoneCallCodeEntryComposables();

    /**
     * The Function2 field and the Function3 field differ in arity, so each must be invoked with
     * its own argument count; swapping them breaks the callers.
     */
    public static Function2 phoneCallCodeEntryLambda1 = ComposableLambdaKt.composableLambdaInstance(
        -160936119,
        false,
        PhoneCallCodeEntryWrongCodeLambda.INSTANCE
    );

    public static Function3 phoneCallCodeEntryLambda2 = ComposableLambdaKt.composableLambdaInstance(
        838398889,
        false,
        PhoneCallCodeEntryCallAgainButtonLambda.INSTANCE
    );

    public final Function2 getPhoneCallCodeEntryLambda1() {
        return phoneCallCodeEntryLambda1;
    }

    public final Function3 getPhoneCallCodeEntryLambda2() {
        return phoneCallCodeEntryLambda2;
    }
}
