package com.mirotra.customer.core.auth.view;

import C.RowScope;

import M0.ColorResources_androidKt;

import M0.StringResources_androidKt;

import P.TextKt;

import W.Composer;

import W.ComposerKt;

import kotlin.Unit;

import b1.TextDecoration;

import d1.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Underlined, 14 sp text used as the content of a text-style button.
 */
final class TextButtonLambda extends Lambda implements Function3<RowScope, Composer, Integer, Unit> {

    public static final TextButtonLambda INSTANCE = new TextButtonLambda();

    TextButtonLambda() {
        super(3);
    }

    /**
     * The receiver name matches the Kotlin extension receiver, and the null-check message reports
     * it under that name.
     */
    public final void invoke(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skip when nothing changed since the last composition
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.traceEventStart(260732086, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-5.<anonymous> (TelegramResetPassView.kt:333)");
        }
        // The color here has full alpha, unlike the informational texts. 100666368 flags the font
        // size and decoration as supplied alongside the color; 130802 is the matching defaults
        // mask.
        TextKt.b(StringResources_androidKt.stringResource(2131951739, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), TextUnitKt.f(14), null, null, null, 0L, TextDecoration.Companion.d(), null, 0L, 0, false, 0, 0, null, null, composer, 100666368, 0, 130802);
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
