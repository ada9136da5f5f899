/*
 * Provides the first button label of the verify-options view as a stateless singleton. invoke
 * checks its receiver, then either skips or resolves a string and a color resource and passes them
 * to TextKt.b. VerifyOptionsSingletons registers INSTANCE under key 1732114769, which is also the
 * trace key here.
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

final class VerifyOptionsFirstButtonLambda extends Lambda implements Function3 {

    public static final VerifyOptionsFirstButtonLambda INSTANCE = new VerifyOptionsFirstButtonLambda();

    VerifyOptionsFirstButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With $changed of 16, 16 & 81 is 16, so the body is skipped when getSkipping() is true.
        // With 17 or 0 the result differs from 16 and the label is composed.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1732114769, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyOptionsViewKt.lambda-1.<anonymous> (VerifyOptionsView.kt:182)");
            }

            // The trace section opened above is closed only if tracing is still in progress.
            // skipToGroupEnd in the else branch never opens one.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952431, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts for generic Function3 callers and returns Unit.INSTANCE. A null or non-Number p3
        // throws.
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
