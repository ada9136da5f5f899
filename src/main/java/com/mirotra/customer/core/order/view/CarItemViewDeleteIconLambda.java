/*
 * Draws the delete icon used in a car row. The framework enters through the two-argument invoke,
 * which unboxes the change flags and calls the typed invoke. That method either skips or loads the
 * drawable and color, builds the padded and sized modifier, and draws the icon between optional
 * trace calls. The shared INSTANCE holds no state, so one object serves every row.
 */
package com.mirotra.customer.core.order.view;

import C.PaddingKt;
import C.SizeKt;
import P.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import d1.Dp;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the 24 dp delete icon with an 8 dp end padding, tinted with the on-background color.
 */
final class CarItemViewDeleteIconLambda extends Lambda implements Function2 {
    public static final CarItemViewDeleteIconLambda INSTANCE = new CarItemViewDeleteIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping uses mask 11 because this lambda takes no scope receiver, unlike the
        // three-argument button lambdas.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            // With changed 2, 2 & 11 = 2, and a skipping composer keeps the previous icon; with
            // changed 3 the result is 3 and the icon is redrawn.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(613185694, changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$CarItemViewKt.lambda-1.<anonymous> (CarItemView.kt:73)");
            }
            Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_delete_24, composer, 6);
            long tint = ColorResources_androidKt.colorResource(R.color.colorOnBackground, composer, 6);
            Modifier padded = PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, Dp.l(8), 0.0f, 11, null);
            // The same size value feeds both SizeKt.s and SizeKt.h, so changing it here changes
            // both at once.
            float iconSize = 24;
            // The "Delete Car" description is a fixed string, so it is not localized.
            IconKt.a(icon, "Delete Car", SizeKt.h(SizeKt.s(padded, Dp.l(iconSize)), Dp.l(iconSize)), tint, composer, 440, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    CarItemViewDeleteIconLambda() {
        super(2);
    }
}
