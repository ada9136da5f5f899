/*
 * Supplies fixed RowScope content that resolves one string resource and one color resource and
 * passes them to TextKt.b. This matches ButtonLabelLambda except for the string id and the key.
 * TelegramResetPassViewSingletons registers INSTANCE as confirmButton under key -851050650, and
 * the trace start call uses the same key.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class ConfirmButtonLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final ConfirmButtonLambda INSTANCE = new ConfirmButtonLambda();

    ConfirmButtonLambda() {
        super(3);
    }

    /**
     * Mask example: changed = 16 gives 16 & 81 = 16, so a skipping composer returns early. changed
     * = 18 gives 18, so the label is rebuilt.
     */
    public final void invoke(RowScope Button, Composer composer, int changed) {
        // Only checks that the receiver is non-null and throws otherwise. Nothing else reads the
        // receiver.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skip when nothing changed since the last composition
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-851050650, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-7.<anonymous> (TelegramResetPassView.kt:406)");
        }
        // The color resource id is the same one used by every other label lambda except
        // ButtonWithIconLambda.
        TextKt.b(StringResources_androidKt.stringResource(2131952932, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Unboxes changed, so a null value throws NullPointerException. Returns Unit.INSTANCE in
        // every case.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
