/*
 * Function2 content for the mismatch message: the generic invoke unboxes the flags and forwards
 * them. The typed invoke skips when the mask test and the composer allow it. Otherwise it resolves
 * R.string.pass_dismatched, a Color.m colour derived from R.color.white with 0.5f, and a
 * TextAlign.Companion value. It passes these, with a SizeKt.g modifier, to TextKt.b inside trace
 * events.
 */
package com.mirotra.customer.core.auth.view;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import androidx.compose.ui.Modifier;

import b1.TextAlign;

import kotlin.jvm.functions.Function2;

import r0.Color;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.mirotra.customer.R;

import kotlin.jvm.internal.Lambda;

/**
 * Centred password-mismatch message, full width, in dimmed white.
 */
final class PhoneCallResetPassMismatchLambda extends Lambda implements Function2 {
    public static final PhoneCallResetPassMismatchLambda INSTANCE = new PhoneCallResetPassMismatchLambda();

    PhoneCallResetPassMismatchLambda() {
        // Two parameters, the composer and the flags; there is no receiver, so unlike the button
        // lambdas there is no null check.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number flags argument throws during unboxing.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips the work when no input changed and skipping is allowed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Started only when tracing is on, and closed by the matching check after the text.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-79240129, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$PhoneCallResetPassViewKt.lambda-3.<anonymous> (PhoneCallResetPassView.kt:446)");
        }
        String text = StringResources_androidKt.stringResource(R.string.pass_dismatched, composer, 6);
        // Half-alpha white, the same as the sibling error texts.
        long color = Color.m(ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        // Wrapped by TextAlign.h in the call below.
        int textAlign = TextAlign.Companion.a();
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
