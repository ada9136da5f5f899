/*
 * A composable button label. A singleton function of a RowScope, a Composer and a change mask
 * resolves one string resource and hands it, with the composer, to TextKt.b. SbpPaymentComposables
 * wraps INSTANCE under the same key that render passes to traceEventStart. invoke adapts the
 * untyped Function3 call to the typed render.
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

final class ButtonLabelComposable2 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ButtonLabelComposable2 INSTANCE = new ButtonLabelComposable2();

    ButtonLabelComposable2() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With $changed at 16, masking with 0x51 gives 16, so if the composer is skipping, the
        // group is skipped and the previous output kept. Any other masked value, such as 0 from
        // $changed 0, renders again.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1764993319, $changed, -1, "com.mirotra.customer.core.payment.injection.views.ComposableSingletons$SbpPaymentViewKt.lambda-2.<anonymous> (SbpPaymentView.kt:123)");
            }
            TextKt.b(StringResources_androidKt.stringResource(2131951871, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object rowScope, Object $composer, Object $changed) {
        // $changed arrives boxed as a Number and is unboxed to an int before the typed call.
        render((RowScope) rowScope, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
