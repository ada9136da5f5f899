/*
 * Holds seven composable lambdas, built once in field order when the class initializes. Each field
 * wraps one lambda singleton through ComposableLambdaKt.composableLambdaInstance, using the key
 * that lambda passes to its own traceEventStart. The three Function2 fields take a Composer and
 * changed flags, and the four Function3 fields also take a RowScope. The getters on INSTANCE
 * return the static fields.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

/**
 * Shared composable lambda instances used by the Telegram reset-password view.
 */
public final class TelegramResetPassViewSingletons {
    /**
     * INSTANCE only gives access to the getters, because all state lives in static fields.
     */
    public static final TelegramResetPassViewSingletons INSTANCE = new TelegramResetPassViewSingletons();

    /**
     * Every key here must match the traceEventStart key inside the wrapped lambda class. false is
     * passed as the tracked argument for all seven.
     */
    public static Function3 buttonWithIcon = ComposableLambdaKt.composableLambdaInstance(-1313322089, false, ButtonWithIconLambda.INSTANCE);

    public static Function2 headerText = ComposableLambdaKt.composableLambdaInstance(-404377667, false, HeaderTextLambda.INSTANCE);

    public static Function2 bodyText = ComposableLambdaKt.composableLambdaInstance(-384426508, false, BodyTextLambda.INSTANCE);

    public static Function2 hintText = ComposableLambdaKt.composableLambdaInstance(-162514827, false, HintTextLambda.INSTANCE);

    /**
     * The fields are not final, so each getter returns whatever its field holds when it is called.
     */
    public static Function3 textButton = ComposableLambdaKt.composableLambdaInstance(260732086, false, TextButtonLambda.INSTANCE);

    public static Function3 buttonLabel = ComposableLambdaKt.composableLambdaInstance(-1634163061, false, ButtonLabelLambda.INSTANCE);

    public static Function3 confirmButton = ComposableLambdaKt.composableLambdaInstance(-851050650, false, ConfirmButtonLambda.INSTANCE);

    /**
     * Each getter reads a static field, so calling it through INSTANCE or any other instance gives
     * the same result.
     */
    public final Function3 getButtonWithIcon() {
        return buttonWithIcon;
    }

    public final Function3 getButtonLabel() {
        return buttonLabel;
    }

    public final Function2 getHintText() {
        return hintText;
    }

    public final Function2 getBodyText() {
        return bodyText;
    }

    public final Function2 getHeaderText() {
        return headerText;
    }

    public final Function3 getConfirmButton() {
        return confirmButton;
    }

    public final Function3 getTextButton() {
        return textButton;
    }
}
