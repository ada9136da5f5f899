/*
 * Provides an icon followed by a label inside a button row. invoke resolves a painter resource and
 * a dimension resource. It passes the painter, a modifier from SizeKt.o and a color from
 * Color.b.h() to IconKt.a, then resolves a string resource and passes it with the same color to
 * TextKt.b. VerifyTelegramSingletons wraps INSTANCE under key 736486189, which matches the trace
 * key here.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;
import P.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Color;

final class VerifyTelegramIconLambda extends Lambda implements Function3 {

    public static final VerifyTelegramIconLambda INSTANCE = new VerifyTelegramIconLambda();

    VerifyTelegramIconLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Same skip rule as the other button lambdas. 16 & 81 is 16, so the body can be skipped,
        // while 17 runs it.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(736486189, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-1.<anonymous> (VerifyTelegramView.kt:101)");
            }


            androidx.compose.ui.graphics.painter.Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231302, $composer, 6);
            // The dimension is looked up from resources on each composition and is passed to
            // SizeKt.o with Modifier.Companion.
            Modifier modifier = SizeKt.o(Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165411, $composer, 6));
            long contentColor = Color.b.h();
            // The icon is composed before the text. Inside the row this call order decides the
            // order of the children, so swapping the two calls swaps them on screen.
            IconKt.a(icon,  "",  modifier, contentColor, $composer, 3128, 0);
            // The color comes from the same Color.b.h() call as the icon's, not from a color
            // resource as in the other labels. The trailing int differs as well (384 instead of
            // 0).
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952237, $composer, 6), null, Color.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
