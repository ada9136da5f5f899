/*
 * Stands in as content that emits nothing. When it is not skipped, it only brackets an empty body
 * with trace start and end calls, so whatever slot receives it stays blank.
 */
package com.mirotra.customer.core.order.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Empty composable content; it only records trace start and end.
 */
final class OrderHistoryEmptyLambda extends Lambda implements Function2 {
    public static final OrderHistoryEmptyLambda INSTANCE = new OrderHistoryEmptyLambda();

    OrderHistoryEmptyLambda() {
        // Arity 2 matches the composer and changed arguments that the bridging invoke takes.
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // When the changed flags say nothing changed and the composer can skip, the previous
        // output is reused.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1262673743, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-1.<anonymous> (OrderHistoryScreen.kt:149)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The bridge unboxes changed and returns Unit.INSTANCE, since Function2 must hand back an
        // object.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
