/*
 * Supplies the label of the resend button on the code-entry screen: one text with the
 * resend_sms_code string in the white colour resource. INSTANCE is passed as a three-argument
 * function. Its invoke casts its arguments and calls drawButton, which requires a non-null row
 * scope, skips when the composer allows it, and wraps the text in optional trace events.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import com.mirotra.customer.R;

final class TelegramCodeEntryResendButtonLambda extends Lambda implements Function3 {
    /**
     * One stateless shared instance; it holds no per-button data.
     */
    public static final TelegramCodeEntryResendButtonLambda INSTANCE = new TelegramCodeEntryResendButtonLambda();

    TelegramCodeEntryResendButtonLambda() {
        // Arity 3 matches Function3: row scope, Composer and change flags.
        super(3);
    }

    /**
     * Draws the label of the resend button.
     */
    public final void drawButton(RowScope button, Composer Composer, int i) {
        // The label does not use the scope, but a null scope still throws here.
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skip when nothing changed since the last composition
        if (((i & 81) == 16) && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
            return;
        }
        // Trace events are recorded only while a trace is in progress, paired with the end call
        // below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1212099611, i, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramCodeEntryViewKt.lambda-3.<anonymous> (TelegramCodeEntryView.kt:292)");
        }
        // White resource colour at full opacity, like the other button labels.
        TextKt.b(StringResources_androidKt.stringResource(R.string.resend_sms_code, Composer, 6), null, ColorResources_androidKt.colorResource(R.color.white, Composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131066);
        // Runs under the same condition as the trace start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The first argument must be a RowScope and the third a Number, or the casts throw
        // ClassCastException.
        drawButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
