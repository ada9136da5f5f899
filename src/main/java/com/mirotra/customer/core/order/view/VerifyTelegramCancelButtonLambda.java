/*
 * Provides a button-row label for the VerifyTelegram view as a stateless singleton. invoke
 * resolves a string and a color resource and passes them to TextKt.b, or calls skipToGroupEnd when
 * allowed. VerifyTelegramSingletons wraps INSTANCE under key -1121027731, the same number used in
 * traceEventStart.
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

final class VerifyTelegramCancelButtonLambda extends Lambda implements Function3 {

    public static final VerifyTelegramCancelButtonLambda INSTANCE = new VerifyTelegramCancelButtonLambda();

    VerifyTelegramCancelButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        // A null receiver throws before composition.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With $changed of 16, 16 & 81 is 16, so the body is skipped if getSkipping() is true.
        // With 17 it runs.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1121027731, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-3.<anonymous> (VerifyTelegramView.kt:216)");
            }

            // Unlike the other cancel labels here, this uses its own string id. The color id is
            // shared with them.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952932, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic Function3 bridge. It returns Unit.INSTANCE and throws on a null or non-Number
        // p3.
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
