package com.mirotra.customer.core.order.compose;

import C.RowScope;

import M0.PrimitiveResources_androidKt;
import M0.StringResources_androidKt;

import Q0.TextStyle;

import U.MaterialTheme;
import U.TextKt;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/**
 * Text button label in the theme's text style, indented at the start by the same dimension the
 * spacer in the icon button uses.
 */
final class OrderHistoryLambda4 extends Lambda implements Function3 {
    public static final OrderHistoryLambda4 INSTANCE = new OrderHistoryLambda4();

    OrderHistoryLambda4() {
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.U(-998165922, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-4.<anonymous> (OrderHistoryScreen.kt:393)");
        }
        TextStyle textStyle = MaterialTheme.a.c(composer, MaterialTheme.b).n();
        // Only start padding is set; the mask 14 leaves the other three sides at their defaults.
        TextKt.a(StringResources_androidKt.a(2131951845, composer, 6), PaddingKt.m(Modifier.Companion, PrimitiveResources_androidKt.a(2131166100, composer, 6), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
