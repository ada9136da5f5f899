/*
 * Supplies a fixed two-argument composable that resolves a string resource and a color resource.
 * It derives a color via Color.m with 0.5f and passes both, with a SizeKt.g modifier and a
 * TextAlign value, to TextKt.b. TelegramResetPassViewSingletons registers INSTANCE as hintText
 * under key -162514827, and the trace call below passes the same key.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import androidx.compose.ui.Modifier;

import b1.TextAlign;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r0.Color;

final class HintTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final HintTextLambda INSTANCE = new HintTextLambda();

    HintTextLambda() {
        super(2);
    }

    /**
     * Mask example: changed = 2 gives 2 & 11 = 2, so a skipping composer skips. changed = 6 gives
     * 2 as well and also skips, while changed = 1 gives 1 and runs.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed since the last composition
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-162514827, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-4.<anonymous> (TelegramResetPassView.kt:286)");
        }
        String text = StringResources_androidKt.stringResource(2131952906, composer, 6);
        long color = Color.m(ColorResources_androidKt.colorResource(2131100947, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        int textAlign = TextAlign.Companion.a();
        // Argument 48 and the trailing 130552 are identical in the header and body lambdas,
        // because all three pass the same argument shape.
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Unboxing a null changed throws NullPointerException. The result is always Unit.INSTANCE.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
