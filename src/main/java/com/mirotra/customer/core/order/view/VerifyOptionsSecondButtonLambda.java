/*
 * Provides the second button label of the verify-options view. invoke resolves a string and a
 * color resource and passes both to TextKt.b, or skips to the group end when the composer allows
 * it. VerifyOptionsSingletons registers INSTANCE under key 95363656, and traceEventStart below
 * uses the same number.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerifyOptionsSecondButtonLambda extends Lambda implements Function3 {

    public static final VerifyOptionsSecondButtonLambda INSTANCE = new VerifyOptionsSecondButtonLambda();

    VerifyOptionsSecondButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        // A null receiver throws before composition, and the message names $this$Button.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With $changed of 16 and a skipping composer, the body is not run. With 17, 17 & 81 is
        // 17, so it runs.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(95363656, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyOptionsViewKt.lambda-2.<anonymous> (VerifyOptionsView.kt:205)");
            }

            // Only the string id differs from VerifyOptionsFirstButtonLambda. The color id is the
            // same.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951829, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
