/*
 * Draws the back-arrow icon inside the top bar's back button, using the painter and modifier that
 * TopBar loaded from IconHelper and the dark_blue color. The icon is skipped when its flags show
 * no change and skipping is allowed.
 */
package com.mirotra.customer.core.profile.View;

import U.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TopBarBackIcon extends Lambda implements Function2 {
    /**
     * The painter from the first item of the IconHelper pair, fixed at construction.
     */
    final Painter icon;
    /**
     * The modifier from the second item of that pair, applied to the icon as given.
     */
    final Modifier modifier;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1661896204, changed, -1, "com.mirotra.customer.core.profile.View.TopBar.<anonymous>.<anonymous> (TopBarView.kt:52)");
            }
            // "back" is the icon's content description for accessibility.
            IconKt.a(icon, "back", modifier, ColorResources_androidKt.colorResource(R.color.dark_blue, composer, 6), composer, 56, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    TopBarBackIcon(Painter icon, Modifier modifier) {
        super(2);
        this.icon = icon;
        this.modifier = modifier;
    }
}
