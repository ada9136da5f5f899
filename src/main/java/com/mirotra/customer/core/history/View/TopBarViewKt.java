/*
 * Builds the order-history top app bar as a composable. The title shows the order number through a
 * format string resource. The navigation slot shows either a back button or an optional action
 * button. TopBar first gets a back icon painter and modifier from IconHelper and builds bar colors
 * from the primary and white color resources. It then wraps the title and navigation content in
 * remembered composable lambdas and hands both to AppBarKt.TopAppBar. Last, it registers a restart
 * callback that calls TopBar again with the same arguments, so Compose can recompose this function
 * alone.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import U.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import U.TextKt;
import androidx.compose.material3.TopAppBarColors;
import U.TopAppBarDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.IconHelper;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.painter.Painter;

public final class TopBarViewKt {

    /**
     * historyOrderVo may be null; it decides both the title argument and which button the
     * navigation slot shows. onBackClick must be non-null, while onActionClick is optional.
     */
    public static final void TopBar(HistoryOrderVo historyOrderVo, Function0<Unit> onBackClick, Function0<Unit> onActionClick, Composer composer, final int changed, final int defaults) {
        Function0<Unit> actionClick;
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1216159693);
        // Bit 4 of defaults marks onActionClick as omitted; the action is then treated as null
        // whatever was passed.
        if ((defaults & 4) != 0) {
            actionClick = null;
        } else {
            actionClick = onActionClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1216159693, changed, -1, "com.mirotra.customer.core.history.View.TopBar (TopBarView.kt:23)");
        }
        IconHelper iconHelper = IconHelper.INSTANCE;
        int iconRes = R.drawable.ic_back;
        // getRotatedIcon returns a Pair whose first element is the Painter and second the
        // Modifier. Both are captured later by the BackIcon lambda.
        Pair rotatedIcon = iconHelper.getRotatedIcon(iconRes, 0.0f, composerStartRestartGroup, 390, 2);
        final Painter iconPainter = (Painter) rotatedIcon.component1();
        final Modifier modifier = (Modifier) rotatedIcon.component2();
        // Passes the primary color first and white fourth to TopAppBarDefaults.d, with 0L in the
        // other color positions.
        TopAppBarColors appBarColors = TopAppBarDefaults.INSTANCE.d(ColorResources_androidKt.colorResource(R.color.primary, composerStartRestartGroup, 6), 0L, 0L, ColorResources_androidKt.colorResource(R.color.white, composerStartRestartGroup, 6), 0L, composerStartRestartGroup, TopAppBarDefaults.$stable << 15, 22);
        // Title slot. It is remembered under its own key, so one lambda instance is kept across
        // recompositions while it reads historyOrderVo by capture.
        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-404191241, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer lambdaComposer, Integer lambdaChanged) {
                invoke(lambdaComposer, lambdaChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer lambdaComposer, int lambdaChanged) {
                Object orderNumber;
                if ((lambdaChanged & 11) != 2 || !lambdaComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-404191241, lambdaChanged, -1, "com.mirotra.customer.core.history.View.TopBar.<anonymous> (TopBarView.kt:31)");
                    }
                    Object[] formatArgs = new Object[1];
                    HistoryOrderVo order = historyOrderVo;
                    // A null order still formats the title, with null as its only argument.
                    if (order != null) {
                        orderNumber = order.number;
                    } else {
                        orderNumber = null;
                    }
                    formatArgs[0] = orderNumber;
                    // The format string comes from the NUMBER_SIGN_1 resource. Arrays.copyOf
                    // builds the one-element varargs array.
                    String title = String.format(StringResources_androidKt.stringResource(R.string.NUMBER_SIGN_1, lambdaComposer, 6), Arrays.copyOf(formatArgs, 1));
                    Intrinsics.checkNotNullExpressionValue(title, "format(...)");
                    TextKt.a(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, lambdaComposer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                lambdaComposer.skipToGroupEnd();
            }
        }, composerStartRestartGroup, 54);
        // Navigation slot. With an order it shows the back button wired to onBackClick. Without
        // one it shows the action button only when an action exists, and otherwise shows nothing.
        ComposableLambda composableLambdaRememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1352243207, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer lambdaComposer, Integer lambdaChanged) {
                invoke(lambdaComposer, lambdaChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer lambdaComposer, int lambdaChanged) {
                if ((lambdaChanged & 11) != 2 || !lambdaComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1352243207, lambdaChanged, -1, "com.mirotra.customer.core.history.View.TopBar.<anonymous> (TopBarView.kt:39)");
                    }
                    if (historyOrderVo != null) {
                        // Each branch runs in its own replace group with a distinct key, so
                        // switching between having and lacking an order replaces the slot content
                        // instead of reusing it.
                        lambdaComposer.startReplaceGroup(1822448696);
                        // The button content is a remembered BackIcon holding the painter and
                        // modifier from IconHelper.
                        IconButtonKt.IconButton(onBackClick, null, false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1278159345, true, new BackIcon(iconPainter, modifier), lambdaComposer, 54), lambdaComposer, 196608, 30);
                        lambdaComposer.endReplaceGroup();
                    } else {
                        lambdaComposer.startReplaceGroup(1822824571);
                        Function0<Unit> action = actionClick;
                        if (action != null) {
                            // The action button's content comes from
                            // TopBarViewSingletons.getLambda1.
                            IconButtonKt.IconButton(action, null, false, null, null, TopBarViewSingletons.INSTANCE.getLambda1(), lambdaComposer, 196608, 30);
                        }
                        lambdaComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                lambdaComposer.skipToGroupEnd();
            }
        }, composerStartRestartGroup, 54);
        // Held in a final local so the restart lambda can capture the resolved action, which is
        // null when defaulted.
        final Function0<Unit> restartActionClick = actionClick;
        // The title lambda goes first and the navigation lambda third; the other slots get null.
        AppBarKt.TopAppBar((kotlin.jvm.functions.Function2) composableLambdaRememberComposableLambda, null, (kotlin.jvm.functions.Function2) composableLambdaRememberComposableLambda2, null, null, appBarColors, null, composerStartRestartGroup, 390, 90);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup may return null; no restart callback is registered then.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer lambdaComposer, Integer lambdaChanged) {
                    invoke(lambdaComposer, lambdaChanged.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer lambdaComposer, int lambdaChanged) {
                    // updateChangedFlags(changed | 1) sets the low bit before reuse. defaults is
                    // passed unchanged, and restartActionClick keeps a defaulted action null on
                    // restart.
                    TopBarViewKt.TopBar(historyOrderVo, onBackClick, restartActionClick, lambdaComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }
}
