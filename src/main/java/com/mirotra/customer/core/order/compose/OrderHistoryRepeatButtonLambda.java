/*
 * Supplies a Button's content made of one label. Everything except the string resource matches the
 * reorder button's content, and the bridging invoke turns the three untyped arguments into a
 * render call on the shared INSTANCE.
 */
package com.mirotra.customer.core.order.compose;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button content holding a single label in the shared text colour.
 */
final class OrderHistoryRepeatButtonLambda extends Lambda implements Function3 {
    public static final OrderHistoryRepeatButtonLambda INSTANCE = new OrderHistoryRepeatButtonLambda();

    OrderHistoryRepeatButtonLambda() {
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        // The receiver is checked first, so a null scope fails before the composer is touched.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Reuses the previous output when nothing changed and skipping is allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1629346410, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-5.<anonymous> (OrderHistoryScreen.kt:418)");
        }
        // Only the string resource differs from the reorder label. The colour resource is shared
        // with the other order-history labels.
        TextKt.a(StringResources_androidKt.stringResource(2131952905, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unit.INSTANCE is returned because the untyped Function3 signature needs an object
        // result.
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
