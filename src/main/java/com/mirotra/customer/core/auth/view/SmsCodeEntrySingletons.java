/*
 * Keeps the SMS code entry screen's title and button content as composable lambdas built once at
 * class load, so every caller of the getters on INSTANCE reuses the same objects.
 */
package com.mirotra.customer.core.auth.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances of the SMS code entry screen.
public final class SmsCodeEntrySingletons {
    public static final SmsCodeEntrySingletons INSTANCE = new SmsCodeEntrySingletons();

    /**
     * The integer key names this lambda's group in the composition, and false marks it as
     * untracked.
     */
    public static Function2 entryTitle = ComposableLambdaKt.composableLambdaInstance(-1742613143, false, SmsCodeEntryHintLambda.INSTANCE);

    public static Function3 entryButton = ComposableLambdaKt.composableLambdaInstance(-1891759671, false, SmsCodeEntryEmailButtonLambda.INSTANCE);

    public final Function2 getEntryTitle() {
        return entryTitle;
    }

    public final Function3 getEntryButton() {
        return entryButton;
    }
}
