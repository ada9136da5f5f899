/*
 * Provides a button-row label for the SMS entry view as a stateless singleton. invoke either skips
 * or resolves a string and a color resource and passes them to TextKt.b. VerifySmsEntrySingletons
 * wraps INSTANCE under key 1386007044, which is repeated in traceEventStart here and has to stay
 * equal.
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

final class VerifySmsEntryCancelButtonLambda extends Lambda implements Function3 {

    public static final VerifySmsEntryCancelButtonLambda INSTANCE = new VerifySmsEntryCancelButtonLambda();

    VerifySmsEntryCancelButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With $changed of 16, 16 & 81 is 16, so the body is skipped when getSkipping() is true.
        // With 17 it runs.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1386007044, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifySmsEntryViewKt.lambda-3.<anonymous> (VerifySmsEntryView.kt:277)");
            }

            // The string id matches VerificationPhoneCallCancelButtonLambda, so this label and
            // that one come from one resource.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951703, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic Function3 bridge. It casts, unboxes p3 and returns Unit.INSTANCE, and it throws
        // on a null or non-Number p3.
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
