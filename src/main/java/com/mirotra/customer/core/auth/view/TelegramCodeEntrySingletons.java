/*
 * Supplies the Telegram code entry screen with a title lambda and two button content lambdas,
 * built once at class load. The getters on INSTANCE return whatever the public static fields
 * currently hold, so a reassignment shows up on the next read.
 */
package com.mirotra.customer.core.auth.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances of the Telegram code entry screen.
public final class TelegramCodeEntrySingletons {
    public static final TelegramCodeEntrySingletons INSTANCE = new TelegramCodeEntrySingletons();

    public static Function3 telegramLinkButton = ComposableLambdaKt.composableLambdaInstance(-680074986, false, TelegramCodeEntryOpenBotButtonLambda.INSTANCE);

    public static Function2 telegramTitle = ComposableLambdaKt.composableLambdaInstance(-335164612, false, TelegramCodeEntryHintLambda.INSTANCE);

    /**
     * Each key differs from its siblings', so the runtime keeps the three groups apart.
     */
    public static Function3 telegramRetryButton = ComposableLambdaKt.composableLambdaInstance(-1212099611, false, TelegramCodeEntryResendButtonLambda.INSTANCE);

    public final Function3 getTelegramLinkButton() {
        return telegramLinkButton;
    }

    public final Function2 getTelegramTitle() {
        return telegramTitle;
    }

    public final Function3 getTelegramRetryButton() {
        return telegramRetryButton;
    }
}
