/*
 * Composable lambda body that renders one text label as button content, with the text and its
 * colour taken from resources; MonthDayPickerSingletons wraps it.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MonthDayPickerButtonLambda extends Lambda implements Function3 {
    /**
     * The lambda holds no state, so the same instance is reused wherever the wrapper is composed.
     */
    public static final MonthDayPickerButtonLambda INSTANCE = new MonthDayPickerButtonLambda();

    MonthDayPickerButtonLambda() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        // For example, changed = 0 renders, because 0 & 81 is 0, not 16.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1107242651, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$MonthDayPickerViewKt.lambda-1.<anonymous> (MonthDayPickerView.kt:209)");
            }
            // This colour resource is the same one InfoButton uses for its content colour, so both
            // texts change together if that resource changes.
            TextKt.a(StringResources_androidKt.stringResource(2131952582, $composer, 6), null, ColorResources_androidKt.colorResource(2131100940, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
