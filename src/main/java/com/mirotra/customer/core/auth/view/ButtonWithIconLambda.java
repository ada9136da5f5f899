/*
 * Supplies fixed RowScope content that calls IconKt.a with a painter from a drawable resource,
 * then TextKt.b with a string resource. Both calls get the same value from colorCompanion.h(), so,
 * unlike the sibling label lambdas, no color resource is read. The icon's modifier comes from
 * SizeKt.o with a 24 dp value. TelegramResetPassViewSingletons registers INSTANCE as
 * buttonWithIcon under key -1313322089, which matches the trace key below.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import P.IconKt;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import androidx.compose.ui.Modifier;

import d1.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import r0.Color;

import androidx.compose.ui.graphics.painter.Painter;

final class ButtonWithIconLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final ButtonWithIconLambda INSTANCE = new ButtonWithIconLambda();

    ButtonWithIconLambda() {
        super(3);
    }

    /**
     * Mask example: changed = 16 gives 16 & 81 = 16, so a skipping composer jumps past both calls.
     * changed = 80 gives 80, so both calls run again.
     */
    public final void invoke(RowScope Button, Composer composer, int changed) {
        // Throws if the RowScope receiver is null, even though the body never reads it.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skip when nothing changed since the last composition
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1313322089, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-1.<anonymous> (TelegramResetPassView.kt:162)");
        }
        Painter painter = PainterResources_androidKt.painterResource(2131231302, composer, 6);
        // The companions are kept in locals because both the icon call and the text call read
        // colorCompanion.h().
        Modifier.Companion companion = Modifier.Companion;
        Color.Companion colorCompanion = Color.Companion;
        IconKt.a(painter, "", SizeKt.o(companion, Dp.l(24)), colorCompanion.h(), composer, 3512, 0);
        TextKt.b(StringResources_androidKt.stringResource(2131952237, composer, 6), null, colorCompanion.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Bridges the boxed Function3 call to the int overload. A null changed throws on unboxing.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
