/*
 * Fills a lazy list item with a fixed gap and nothing else, so the gap exists as its own list
 * entry. The stateless INSTANCE is shared, and invoke casts the list's untyped arguments into
 * render.
 */
package com.mirotra.customer.core.order.compose;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import d1.Dp;

/**
 * List item made only of a fixed 6 dp vertical gap.
 */
final class OrderHistorySpacerLambda extends Lambda implements Function3 {
    public static final OrderHistorySpacerLambda INSTANCE = new OrderHistorySpacerLambda();

    OrderHistorySpacerLambda() {
        super(3);
    }

    public final void render(LazyItemScope lazyItemScope, Composer composer, int i) {
        // A null item scope fails here with an exception naming the item receiver.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Reuses the previous output when nothing changed and skipping is allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-63186232, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-6.<anonymous> (OrderHistoryScreen.kt:427)");
        }
        // The size depends on no argument, so skipping on unchanged input always leaves the same
        // gap.
        SpacerKt.Spacer(SizeKt.h(Modifier.Companion, Dp.l(6)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The cast to LazyItemScope fails with ClassCastException if the list passes any other
        // type.
        render((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
