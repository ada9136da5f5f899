/*
 * Supplies a fixed two-argument composable body. It looks up one string resource and one color
 * resource, then passes them to TextKt.b together with a modifier from SizeKt.g and an alignment
 * value from TextAlign. TelegramResetPassViewSingletons wraps INSTANCE as bodyText under key
 * -384426508, and the trace call below uses the same key.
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

final class BodyTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * The single shared instance holds no state, so every composition reuses this one object.
     */
    public static final BodyTextLambda INSTANCE = new BodyTextLambda();

    BodyTextLambda() {
        super(2);
    }

    /**
     * Mask example: changed = 2 gives 2 & 11 = 2, so a skipping composer jumps to the group end.
     * changed = 3 gives 3, so the body runs.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed since the last composition
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls sit behind the same check, so they pair up only while
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-384426508, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-3.<anonymous> (TelegramResetPassView.kt:240)");
        }
        String text = StringResources_androidKt.stringResource(2131952545, composer, 6);
        // The color handed on is derived by Color.m from the same color resource id that the other
        // label lambdas read, with 0.5f as an extra argument.
        long color = Color.m(ColorResources_androidKt.colorResource(2131100947, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        int textAlign = TextAlign.Companion.a();
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Unboxing means a null Integer throws NullPointerException here, and every call returns
        // Unit.INSTANCE.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
