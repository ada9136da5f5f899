/*
 * Holds the two stateless composable lambdas that the message screen reuses: the loading overlay
 * body and the back-arrow icon. Each is wrapped once, when the class loads, by
 * composableLambdaInstance under the same key its trace events use, and ShowMessage and
 * MessageDetailToolBar read them through the getters.
 */
package com.mirotra.customer.core.messages.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShowMessageViewComposables {
    public static final ShowMessageViewComposables INSTANCE = new ShowMessageViewComposables();

    public static Function3 animatedVisibilityLambda =
            ComposableLambdaKt.composableLambdaInstance(919286023, false, AnimatedVisibilityLambda.INSTANCE);

    public static Function2 textLambda =
            ComposableLambdaKt.composableLambdaInstance(-1237441592, false, TextLambda.INSTANCE);

    public final Function3 getAnimatedVisibilityLambda() {
        return animatedVisibilityLambda;
    }

    public final Function2 getTextLambda() {
        return textLambda;
    }
}
