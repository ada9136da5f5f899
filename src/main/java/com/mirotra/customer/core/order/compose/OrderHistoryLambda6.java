package com.mirotra.customer.core.order.compose;

import C.SpacerKt;

import D.LazyItemScope;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import d1.DpKt;

/**
 * List item made only of a fixed 6 dp vertical gap.
 */
final class OrderHistoryLambda6 extends Lambda implements Function3 {
    public static final OrderHistoryLambda6 INSTANCE = new OrderHistoryLambda6();

    OrderHistoryLambda6() {
        super(3);
    }

    public final void render(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Reuses the previous output when nothing changed and skipping is allowed.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.U(-63186232, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-6.<anonymous> (OrderHistoryScreen.kt:427)");
        }
        SpacerKt.a(SizeKt.h(Modifier.Companion, DpKt.l(6)), composer, 6);
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
