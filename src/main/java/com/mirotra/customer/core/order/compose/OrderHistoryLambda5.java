package com.mirotra.customer.core.order.compose;

import C.RowScope;

import M0.ColorResources_androidKt;
import M0.StringResources_androidKt;

import U.TextKt;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button content holding a single label in the shared text colour.
 */
final class OrderHistoryLambda5 extends Lambda implements Function3 {
    public static final OrderHistoryLambda5 INSTANCE = new OrderHistoryLambda5();

    OrderHistoryLambda5() {
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Reuses the previous output when nothing changed and skipping is allowed.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.U(1629346410, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-5.<anonymous> (OrderHistoryScreen.kt:418)");
        }
        TextKt.a(StringResources_androidKt.a(2131952905, composer, 6), null, ColorResources_androidKt.a(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
