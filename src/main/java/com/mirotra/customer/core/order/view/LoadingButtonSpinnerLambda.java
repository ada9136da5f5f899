/*
 * Shows a loading spinner as a button's content. invoke casts the three generic arguments and
 * calls content. content skips when the flags and the composer allow it, and otherwise draws the
 * progress indicator with its size, color resource and stroke width fixed in code. One stateless
 * INSTANCE is shared by every caller.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;
import C.SizeKt;
import P.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import d1.Dp;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button content drawing a 24 dp circular progress indicator with a 2 dp stroke.
 */
final class LoadingButtonSpinnerLambda extends Lambda implements Function3 {
    public static final LoadingButtonSpinnerLambda INSTANCE = new LoadingButtonSpinnerLambda();

    LoadingButtonSpinnerLambda() {
        super(3);
    }

    public final void content(RowScope rowScope, Composer composer, int changed) {
        // A null receiver throws here, before any composer call, so nothing is started that would
        // need closing.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body is skipped only when the parameters are unchanged and the composer allows
        // skipping.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            // When changed is 16 the mask leaves 16, so a skipping composer reuses the last
            // spinner; any other result, such as changed 0 giving 0, draws it again.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(133395151, changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$LoadingButtonKt.lambda-1.<anonymous> (LoadingButton.kt:27)");
            }
            // The spinner uses the loading color so it stays visible on the primary button
            // background.
            ProgressIndicatorKt.a(SizeKt.o(Modifier.Companion, Dp.l(24)), ColorResources_androidKt.colorResource(R.color.colorLoadingOnPrimary, composer, 6), Dp.l(2), 0L, 0, composer, 390, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
