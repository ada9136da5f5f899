/*
 * Composable content block for a Button row scope that shows the button_review_order string in
 * primary_button_text_color. The single INSTANCE is wrapped once by ReviewOrderViewSingletons, and
 * the three-argument invoke unboxes the changed flags and returns Unit.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.mirotra.customer.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReviewOrderButtonLambda extends Lambda implements Function3 {
    public static final ReviewOrderButtonLambda INSTANCE = new ReviewOrderButtonLambda();

    ReviewOrderButtonLambda() {
        super(3);
    }

    public final void invoke(RowScope Button, Composer composer, int i10) {
        // The Button receiver must be non-null; the message names the Kotlin receiver.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skips when the masked flags equal 16 and the composer is skipping, e.g. 16 or 18 both
        // give 16 and can skip, while 17 gives 17 and recomposes.
        if ((i10 & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key passed to composableLambdaInstance.
            ComposerKt.traceEventStart(1929154428, i10, -1, "com.mirotra.customer.core.history.View.ComposableSingletons$ReviewOrderViewKt.lambda-1.<anonymous> (ReviewOrderView.kt:302)");
        }
        TextKt.a(StringResources_androidKt.stringResource(R.string.button_review_order, composer, 6), null, ColorResources_androidKt.colorResource(R.color.primary_button_text_color, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
