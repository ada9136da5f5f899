/*
 * Draws the back-button content for the order-history top bar: a two-argument composable lambda
 * (composer and change flags) that holds the painter and modifier captured by TopBar and passes
 * them, with the label "back" and the white color resource as tint, to IconKt.a. The object form
 * of invoke unboxes the flags and delegates to the typed form.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.ui.res.ColorResources_androidKt;
import U.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import com.mirotra.customer.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;

final class BackIcon extends Lambda implements Function2 {
    final Painter $icon;
    final Modifier $modifier;

    BackIcon(Painter icon, Modifier modifier) {
        super(2);
        this.$icon = icon;
        this.$modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The content is emitted again unless the flags masked with 11 equal 2 and the composer
        // allows skipping; in that case the whole group is skipped.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1278159345, changed, -1, "com.mirotra.customer.core.history.View.TopBar.<anonymous>.<anonymous> (TopBarView.kt:41)");
            }
            // The tint is resolved on every pass, so it follows the current white color resource.
            long tint = ColorResources_androidKt.colorResource(R.color.white, composer, 6);
            IconKt.a(this.$icon, "back", this.$modifier, tint, composer, 56, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
