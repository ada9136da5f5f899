/*
 * Renders the hint under the code-entry title: the enter_sms_code_description string, full width
 * and centred, in the white colour resource at half alpha. It uses the same layout and colour as
 * the reset reminder text and differs only in the string. INSTANCE is called as a two-argument
 * function, and its generic invoke unboxes the change flags for the typed invoke.
 */
package com.mirotra.customer.core.auth.view;

import P.TextKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import r0.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import b1.TextAlign;

import kotlin.jvm.internal.Lambda;

import com.mirotra.customer.R;

final class TelegramCodeEntryHintLambda extends Lambda implements Function2 {
    /**
     * One stateless shared instance; it keeps no data between compositions.
     */
    public static final TelegramCodeEntryHintLambda INSTANCE = new TelegramCodeEntryHintLambda();

    TelegramCodeEntryHintLambda() {
        // Arity 2 matches Function2: the Composer and the change flags.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number flags argument fails the cast with ClassCastException before any UI is
        // emitted.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Title hint matching the SMS code entry title text.
     */
    public final void invoke(Composer Composer, int i) {
        // Skip when nothing changed since the last composition
        if ((i & 11) == 2 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
            return;
        }
        // The trace start here and the trace end below each run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-335164612, i, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramCodeEntryViewKt.lambda-2.<anonymous> (TelegramCodeEntryView.kt:177)");
        }
        // Alpha 0.5 dims white to half opacity for the hint.
        TextKt.b(StringResources_androidKt.stringResource(R.string.enter_sms_code_description, Composer, 6), SizeKt.g(Modifier.Companion, 0.0f, 1, null), Color.m(ColorResources_androidKt.colorResource(R.color.white, Composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, Composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
