/*
 * Supplies fixed RowScope content that passes a string resource, a color resource, a 14 sp text
 * unit and the underline decoration to TextKt.b. Those extra values, plus the constants 100666368
 * and 130802, set it apart from the other label lambdas. TelegramResetPassViewSingletons registers
 * INSTANCE as textButton under key 260732086, which matches the trace key below.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class TextButtonLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final TextButtonLambda INSTANCE = new TextButtonLambda();

    TextButtonLambda() {
        super(3);
    }

    /**
     * Mask example: changed = 16 gives 16 & 81 = 16, so a skipping composer skips. changed = 1
     * gives 1, so the content runs.
     */
    public final void invoke(RowScope TextButton, Composer composer, int changed) {
        // Throws when the TextButton receiver is null. The receiver is otherwise unused.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skip when nothing changed since the last composition
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(260732086, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramResetPassViewKt.lambda-5.<anonymous> (TelegramResetPassView.kt:333)");
        }
        // getSp(14) and getUnderline() fill the fourth and ninth arguments, which
        // ButtonLabelLambda and ConfirmButtonLambda leave as 0L and null.
        TextKt.b(StringResources_androidKt.stringResource(2131951739, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), TextUnitKt.getSp(14), null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0, 0, null, null, composer, 100666368, 0, 130802);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Unboxes changed, so a null Integer throws. Returns Unit.INSTANCE after the int overload
        // runs.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
