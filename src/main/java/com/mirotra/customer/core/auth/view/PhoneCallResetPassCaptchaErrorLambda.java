/*
 * Function2 content whose typed invoke resolves R.string.invalid_captcha_message, builds a colour
 * from R.color.white through Color.m with 0.5f, and takes an alignment from TextAlign.Companion.
 * It passes these, with a SizeKt.g modifier, to TextKt.b. The generic invoke only unboxes the
 * flags and forwards them. The typed one may skip through skipToGroupEnd and wraps the text call
 * in trace events while tracing is on.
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
 * Centred invalid-captcha message, laid out the same way as the other error texts.
 */
final class PhoneCallResetPassCaptchaErrorLambda extends Lambda implements Function2 {
    public static final PhoneCallResetPassCaptchaErrorLambda INSTANCE = new PhoneCallResetPassCaptchaErrorLambda();

    PhoneCallResetPassCaptchaErrorLambda() {
        // Arity 2: the composer and the change flags, with no receiver to null-check.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Throws if the flags argument is null or not a Number.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Returns early when the composer can skip and none of the inputs have changed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This trace start must pair with the traceEventEnd after TextKt.b.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1712137858, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$PhoneCallResetPassViewKt.lambda-2.<anonymous> (PhoneCallResetPassView.kt:400)");
        }
        String text = StringResources_androidKt.stringResource(R.string.invalid_captcha_message, composer, 6);
        // White at half alpha, to match the wrong-code and mismatch messages.
        long color = Color.m(ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        // Passed to TextKt.b through TextAlign.h rather than as the raw int.
        int textAlign = TextAlign.Companion.a();
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
