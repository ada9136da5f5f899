/*
 * Composable lambda body for a text button's content: one label from a string resource, drawn in
 * the theme's titleMedium style and offset by 8 dp of padding.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogoutTextButtonLambda extends Lambda implements Function3 {
    /**
     * Single stateless instance, wrapped once by LogoutButtonSingletons.
     */
    public static final LogoutTextButtonLambda INSTANCE = new LogoutTextButtonLambda();

    LogoutTextButtonLambda() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skip rule: the body is skipped only when (changed & 81) is 16 and the composer allows
        // skipping; changed = 17 carries the force bit and always renders.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-484264789, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$LogoutButtonViewKt.lambda-2.<anonymous> (LogoutButtonView.kt:164)");
            }
            // Typography is read from MaterialTheme on each run, so the label follows whichever
            // theme encloses the button.
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium();
            // Unlike LogoutButtonLambda, this call passes no colour resource. The 8 dp reaches the
            // text through a PaddingKt modifier on Modifier.Companion.
            TextKt.a(StringResources_androidKt.stringResource(2131953115, $composer, 6), PaddingKt.m(Modifier.Companion, d1.Dp.l(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65532);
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
