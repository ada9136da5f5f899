/*
 * Supplies a fixed two-argument composable that passes a string resource, a color derived by
 * Color.m from a color resource with 0.5f, a SizeKt.g modifier and a TextAlign value to TextKt.b.
 * It differs from BodyTextLambda and HintTextLambda only in its string id and key.
 * TelegramResetPassViewSingletons registers INSTANCE as headerText under key -404377667, which is
 * also the trace key here.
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

final class HeaderTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final HeaderTextLambda INSTANCE = new HeaderTextLambda();

    HeaderTextLambda() {
        super(2);
    }

    /**
     * Mask example: changed = 2 gives 2 & 11 = 2, so a skipping composer skips. changed = 0 gives
     * 0, so the header is built.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed since the last composition
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing is entered only when a trace is already in progress. The matching end call below
        // is guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-404377667, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-2.<anonymous> (TelegramResetPassView.kt:184)");
        }
        String text = StringResources_androidKt.stringResource(2131952797, composer, 6);
        long color = Color.m(ColorResources_androidKt.colorResource(2131100947, composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        // The alignment value is fetched once and then converted by TextAlign.h before it is
        // passed in as the tenth argument.
        int textAlign = TextAlign.Companion.a();
        TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0f, 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // A null changed throws on unboxing. Otherwise this delegates and returns Unit.INSTANCE.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
