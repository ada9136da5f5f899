/*
 * Provides a button-row label for the SMS entry view. invoke resolves a string and a color
 * resource and passes them to TextKt.b, inside a trace section when tracing is active.
 * VerifySmsEntrySingletons registers INSTANCE under key 856857947, the same value traced here.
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

final class VerifySmsEntryConfirmButtonLambda extends Lambda implements Function3 {

    public static final VerifySmsEntryConfirmButtonLambda INSTANCE = new VerifySmsEntryConfirmButtonLambda();

    VerifySmsEntryConfirmButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        // Throws before composition if the Button receiver is null.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body is skipped only when $changed & 81 equals 16, for example 16, and getSkipping()
        // is true. 17 gives 17 and runs the body.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(856857947, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifySmsEntryViewKt.lambda-2.<anonymous> (VerifySmsEntryView.kt:253)");
            }

            // The string id is shared with VerificationPhoneCallConfirmButtonLambda.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951801, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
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
