/*
 * Renders one fixed piece of Compose UI: a full-width, centred text that shows the
 * remind_reset_pass string in the white colour resource at half alpha. The shared INSTANCE is
 * handed to a caller as a two-argument function. Its generic invoke unboxes the change flags and
 * passes them to the typed invoke, which either skips or emits the text between optional trace
 * start and end calls.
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

final class SmsResetPassRemindLambda extends Lambda implements Function2 {
    /**
     * One shared instance with no fields, so it can be reused across compositions without any
     * reset.
     */
    public static final SmsResetPassRemindLambda INSTANCE = new SmsResetPassRemindLambda();

    SmsResetPassRemindLambda() {
        // Arity 2 matches Function2: the Composer and the change flags.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument must be a Number; any other type fails the cast with
        // ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Footer hint reminding about the password reset, in the shared hint style.
     */
    public final void invoke(Composer Composer, int i) {
        // Skip when nothing changed since the last composition
        if ((i & 11) == 2 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a trace is in progress, and the end call at the
        // bottom is guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(906076224, i, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$SmsResetPassViewKt.lambda-3.<anonymous> (SmsResetPassView.kt:267)");
        }
        // Width fill and centring match the other hint texts so they line up.
        TextKt.b(StringResources_androidKt.stringResource(R.string.remind_reset_pass, Composer, 6), SizeKt.g(Modifier.Companion, 0.0f, 1, null), Color.m(ColorResources_androidKt.colorResource(R.color.white, Composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, Composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
