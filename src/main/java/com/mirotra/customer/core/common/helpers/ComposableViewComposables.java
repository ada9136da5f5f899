/*
 * Wraps ComposableViewButtonLambda.INSTANCE once, with key -647868768 and tracking off, and
 * exposes it through a mutable static field and an INSTANCE getter that returns that field.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableViewComposables {
    public static final ComposableViewComposables INSTANCE = new ComposableViewComposables();

    public static Function3 buttonLabel = ComposableLambdaKt.composableLambdaInstance(-647868768, false, ComposableViewButtonLambda.INSTANCE);

    public final Function3 getButtonLabel() {
        return buttonLabel;
    }
}
