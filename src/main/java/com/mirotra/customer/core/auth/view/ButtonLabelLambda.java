/*
 * Supplies fixed three-argument content for a RowScope. It resolves one string resource and one
 * color resource and passes both to TextKt.b, with no modifier or alignment.
 * TelegramResetPassViewSingletons registers INSTANCE as buttonLabel under key -1634163061, and the
 * trace start call below uses the same key.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class ButtonLabelLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final ButtonLabelLambda INSTANCE = new ButtonLabelLambda();

    ButtonLabelLambda() {
        super(3);
    }

    /**
     * Mask example: changed = 16 gives 16 & 81 = 16, so a skipping composer skips. changed = 17
     * gives 17, so the label is built again.
     */
    public final void invoke(RowScope Button, Composer composer, int changed) {
        // The RowScope receiver is used only in this check, which throws on null.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skip when nothing changed since the last composition
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1634163061, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-6.<anonymous> (TelegramResetPassView.kt:382)");
        }
        // Arguments four and onward are left at 0L or null, unlike TextButtonLambda, which fills
        // the fourth and ninth.
        TextKt.b(StringResources_androidKt.stringResource(2131951801, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Unboxes changed, so a null Integer throws NullPointerException, and always answers
        // Unit.INSTANCE.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
