/*
 * A composable button label built the same way as ButtonLabelComposable2 and resolving the same
 * string resource id. Only the key differs: SbpPaymentComposables registers INSTANCE under the key
 * that render traces with. invoke unboxes the untyped Function3 arguments and forwards them to
 * render.
 */
package com.mirotra.customer.core.payment.injection.views;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ButtonLabelComposable3 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ButtonLabelComposable3 INSTANCE = new ButtonLabelComposable3();

    ButtonLabelComposable3() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // $changed 16 masks with 0x51 to 16, so a skipping composer jumps to the group's end and
        // keeps what it showed. $changed 0 masks to 0, so the label is resolved and passed to
        // TextKt.b again.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-905038854, $changed, -1, "com.mirotra.customer.core.payment.injection.views.ComposableSingletons$SbpPaymentViewKt.lambda-3.<anonymous> (SbpPaymentView.kt:202)");
            }
            TextKt.b(StringResources_androidKt.stringResource(2131951871, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object rowScope, Object $composer, Object $changed) {
        // The casts require a RowScope, a Composer and a Number, in that order.
        render((RowScope) rowScope, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
