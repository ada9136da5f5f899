/*
 * Composable lambda body that renders one text label as button content, with both the text and its
 * colour taken from resources; LogoutButtonSingletons wraps its single instance.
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

final class LogoutButtonLambda extends Lambda implements Function3 {
    /**
     * The lambda holds no state, so one shared instance serves every use.
     */
    public static final LogoutButtonLambda INSTANCE = new LogoutButtonLambda();

    LogoutButtonLambda() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Runs the body unless (changed & 81) equals 16 and the composer is skipping. For example,
        // changed = 16 with skipping enabled jumps to the group end, while changed = 17 has the
        // force bit set and always renders.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1036717730, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$LogoutButtonViewKt.lambda-1.<anonymous> (LogoutButtonView.kt:147)");
            }
            // Both the string and the colour resolve from resources on each rendering pass; no
            // other text option is set.
            TextKt.a(StringResources_androidKt.stringResource(2131952290, $composer, 6), null, ColorResources_androidKt.colorResource(2131100984, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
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
