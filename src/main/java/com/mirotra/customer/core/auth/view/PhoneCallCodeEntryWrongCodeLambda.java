/*
 * Two-argument composable content: the Function2 bridge unboxes the change flags and forwards them
 * to the typed invoke. That method skips when allowed. Otherwise it resolves R.string.wrong_code,
 * derives a colour from R.color.white through Color.m with 0.5f, and gets an alignment from
 * TextAlign.Companion. It passes all of these, plus a SizeKt.g modifier, to TextKt.b between
 * optional trace events.
 */
package com.mirotra.customer.core.auth.view;

import P.TextKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import androidx.compose.ui.Modifier;

import b1.TextAlign;

import kotlin.jvm.functions.Function2;

import r0.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.mirotra.customer.R;

import kotlin.jvm.internal.Lambda;

/**
 * Full-width, centred wrong-code message in white at half alpha.
 */
final class PhoneCallCodeEntryWrongCodeLambda extends Lambda implements Function2 {
    public static final PhoneCallCodeEntryWrongCodeLambda INSTANCE = new PhoneCallCodeEntryWrongCodeLambda();

    PhoneCallCodeEntryWrongCodeLambda() {
        // Arity 2 matches the composer and the flags; there is no scope receiver, so no null check
        // comes before the skip test.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number flags argument throws before the typed invoke runs.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Without a row scope parameter the skip mask is 11 and not 81.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-160936119, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$PhoneCallCodeEntryViewKt.lambda-1.<anonymous> (PhoneCallCodeEntryView.kt:218)");
        }
        String text = StringResources_androidKt.stringResource(R.string.wrong_code, composer, 6);
        // Alpha 0.5 dims the white; the trailing 14 keeps the other channels at their current
        // values.
        long color = Color.m(ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        // The raw value is wrapped by TextAlign.h when it is passed below, rather than handed over
        // as a bare int.
        int textAlign = TextAlign.Companion.a();
        // The 48 flags the modifier as static for the composer.
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
