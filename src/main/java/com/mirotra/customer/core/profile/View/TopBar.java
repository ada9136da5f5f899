/*
 * Builds the profile screen's top app bar: a centered title and, unless the settings hide it, a
 * back button that calls onBackPressed. It first records whether each argument changed in the flag
 * word i. It skips the body when both are unchanged and skipping is allowed. Otherwise it loads a
 * back-arrow painter with its modifier from IconHelper, picks the bar colors from color resources,
 * and passes two composable lambdas to TopAppBar: one draws the title column, the other draws the
 * navigation icon through TopBarBackIcon. Both lambdas read values captured from this call, and
 * the restart scope reruns the function with the same title and callback.
 */
package com.mirotra.customer.core.profile.View;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import C.SizeKt;
import U.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import U.TextKt;
import androidx.compose.material3.TopAppBarColors;
import U.TopAppBarDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.IconHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopBar {
    public static final void topBar(String topAppBarText, Function0 onBackPressed, Composer composer, int changed) {
        int i;
        Intrinsics.checkNotNullParameter(topAppBarText, "topAppBarText");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Composer restartable = composer.startRestartGroup(-961831754);
        // Mask 14 holds the title's state: 4 when changed, 2 when the same. Bits already set by
        // the caller are kept.
        if ((changed & 14) == 0) {
            i = changed | (restartable.changed(topAppBarText) ? 4 : 2);
        } else {
            i = changed;
        }
        // Mask 112 holds onBackPressed's state: 32 for a new instance, 16 for the same one.
        if ((changed & 112) == 0) {
            i |= restartable.changedInstance(onBackPressed) ? 32 : 16;
        }
        // 18 is 2+16, both slots reporting "same". For example, a new title puts 4 in i, so i & 91
        // is not 18 and the bar is rebuilt.
        if ((i & 91) != 18 || !restartable.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-961831754, i, -1, "com.mirotra.customer.core.profile.View.TopBar (TopBarView.kt:24)");
            }
            // The pair's first item is the painter and its second is the modifier. Both are passed
            // on to TopBarBackIcon for the back button.
            Pair backArrow = IconHelper.INSTANCE.painterWithModifier(R.drawable.ic_arrow_back, 0.0f, restartable, 390, 2);
            Painter icon = (Painter) backArrow.getFirst();
            Modifier modifier = (Modifier) backArrow.getSecond();
            // Only two colors come from resources. The other color slots are passed as 0L.
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.d(ColorResources_androidKt.colorResource(R.color.grey_light, restartable, 6), 0L, 0L, ColorResources_androidKt.colorResource(2131099849, restartable, 6), 0L, restartable, TopAppBarDefaults.$stable << 15, 22);
            Modifier appbarModifier = SizeKt.w(SizeKt.g(Modifier.Companion, 0.0f, 1, null), null, false, 3, null);
            // Title slot content: a single text inside a column.
            final class TitleLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer titleComposer, int flags) {
                    // The title is skipped when its flags masked by 11 equal 2 and the Composer
                    // allows skipping.
                    if ((flags & 11) == 2 && titleComposer.getSkipping()) {
                        titleComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-961385094, flags, -1, "com.mirotra.customer.core.profile.View.TopBar.<anonymous> (TopBarView.kt:35)");
                    }
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    Modifier columnModifier = SizeKt.A(SizeKt.w(Modifier.Companion, null, false, 3, null), null, false, 3, null);
                    // The title captured from the enclosing topBar call.
                    String title = topAppBarText;
                    // The column centers its children horizontally.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), horizontalAlignment, titleComposer, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(titleComposer, 0);
                    CompositionLocalMap localMap = titleComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(titleComposer, columnModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory = companion.getConstructor();
                    // Node work needs an applier. Without one, invalidApplier is called.
                    if (titleComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The column node is created on first composition and reused afterwards. The
                    // text below is its only child.
                    titleComposer.startReusableNode();
                    if (titleComposer.getInserting()) {
                        titleComposer.createNode(factory);
                    } else {
                        titleComposer.useNode();
                    }
                    Composer updater = Updater.a(titleComposer);
                    Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
                    Updater.b(updater, localMap, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    // The key hash is pushed only when inserting or when it differs from the
                    // remembered value.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.b(updater, materializedModifier, companion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The title is drawn with weight W500 and the same resource color passed as
                    // the second color to the bar colors above.
                    TextKt.a(title, null, ColorResources_androidKt.colorResource(2131099849, titleComposer, 6), 0L, null, FontWeight.Companion.getW500(), null, 0L, null,
                            b1.TextAlign.h(b1.TextAlign.a()), 0L, 0, false, 0, 0, null, null, titleComposer, 196608, 0, 130522);
                    // Closes the column opened by startReusableNode.
                    titleComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                TitleLambda() {
                    super(2);
                }
            }
            // Navigation slot content: either a back button or nothing.
            final class NavigationIconLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer navigationComposer, int flags) {
                    if ((flags & 11) == 2 && navigationComposer.getSkipping()) {
                        navigationComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1686219260, flags, -1, "com.mirotra.customer.core.profile.View.TopBar.<anonymous> (TopBarView.kt:50)");
                    }
                    // When AppSettingsHelper reports the back button as hidden, this slot emits
                    // nothing, and onBackPressed cannot be reached from the bar.
                    if (!AppSettingsHelper.isBackButtonHidden()) {
                        // onBackPressed is the button's click action. Its icon is drawn by
                        // TopBarBackIcon with the painter and modifier loaded above.
                        IconButtonKt.IconButton(onBackPressed, null, false, null, null,
                                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1661896204, true, new TopBarBackIcon(icon, modifier), navigationComposer, 54), navigationComposer, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                NavigationIconLambda() {
                    super(2);
                }
            }
            // Each key given to rememberComposableLambda is the same key used in that lambda's own
            // trace call. Each slot has its own key: -961385094 for the title and 1686219260 for
            // the navigation icon.
            AppBarKt.TopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-961385094, true, new TitleLambda(), restartable, 54), appbarModifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1686219260, true, new NavigationIconLambda(), restartable, 54), null, null, topAppBarColors, null, restartable, 438, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Both arguments are unchanged and skipping is allowed, so the bar from the earlier
            // pass stays as it was.
            restartable.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartable.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // Reruns with the captured title and callback, with bit 1 set in the flags.
                    TopBar.topBar(topAppBarText, onBackPressed, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
