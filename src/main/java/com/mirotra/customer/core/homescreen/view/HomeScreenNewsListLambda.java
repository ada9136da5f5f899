/*
 * Renders a small header line with the localized latest_news string. The call is skipped when the
 * flags and the composer allow it, and trace events surround it only while tracing is active.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HomeScreenNewsListLambda extends Lambda implements Function2 {
    public static final HomeScreenNewsListLambda INSTANCE = new HomeScreenNewsListLambda();

    HomeScreenNewsListLambda() {
        super(2);
    }

    /**
     * This bridge casts the composer, unboxes the flag Number, calls the typed invoke and returns
     * Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping needs (i & 11) equal to 2: i = 2 skips, while i = 10 gives 10 and runs the
        // body.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1859201098, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenNewsListViewKt.lambda-1.<anonymous> (HomeScreenNewsListView.kt:131)");
        }
        // The arguments are the latest_news string, a modifier from PaddingKt.l with the values 8,
        // 4, 8 and 4 each passed through Dp.l, the gray_light colour, a 10 sp size and FontWeight
        // W500. The values 199680, 0 and 131024 are the masks passed with them.
        TextKt.b(StringResources_androidKt.stringResource(R.string.latest_news, composer, 6), PaddingKt.l(Modifier.Companion, Dp.l(8), Dp.l(4), Dp.l(8), Dp.l(4)), ColorResources_androidKt.colorResource(R.color.gray_light, composer, 6), TextUnitKt.getSp(10), null, FontWeight.Companion.getW500(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
