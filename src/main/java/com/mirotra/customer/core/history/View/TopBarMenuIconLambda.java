/*
 * Composable two-argument block that draws the filled Material menu icon, labelled "Menu" and
 * tinted with icon_color. It is shared through INSTANCE and wrapped by TopBarViewSingletons, and
 * the untyped invoke unboxes the changed flags and returns Unit.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.MenuKt;

import U.IconKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.mirotra.customer.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class TopBarMenuIconLambda extends Lambda implements Function2 {
    public static final TopBarMenuIconLambda INSTANCE = new TopBarMenuIconLambda();

    TopBarMenuIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Skips when the masked flags equal 2 and the composer is skipping, e.g. 2 or 6 (6 & 11 =
        // 2) can skip, while 3 gives 3 and recomposes.
        if ((i10 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key passed to composableLambdaInstance.
            ComposerKt.traceEventStart(-1774259091, i10, -1, "com.mirotra.customer.core.history.View.ComposableSingletons$TopBarViewKt.lambda-1.<anonymous> (TopBarView.kt:51)");
        }
        IconKt.b(MenuKt.getMenu(Icons.Filled.INSTANCE), "Menu", null, ColorResources_androidKt.colorResource(R.color.icon_color, composer, 6), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
