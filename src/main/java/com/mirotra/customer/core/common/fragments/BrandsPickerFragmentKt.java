/*
 * Composable entry for the brands screen. It picks a dark or light Material colour set from the
 * system theme, wraps the screen in MaterialTheme, and inside it emits a Box layout node whose
 * only child is showBrandsScreen. The view models and activity are captured by the body lambda and
 * passed on, together with listeners that route brand selection and search text to
 * BrandsViewModel. A Compose restart group brackets the whole call, and its scope is given a
 * lambda that re-invokes this function with the same arguments when recomposition is needed.
 */
package com.mirotra.customer.core.common.fragments;

import w.BackgroundKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.SizeKt;
import androidx.compose.material.Colors;
import P.ColorsKt;
import androidx.compose.material.MaterialThemeKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.common.viewModels.BrandsViewModel;
import com.mirotra.customer.core.homescreen.models.HomeScreenModel;
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.BrandsScreenViewKt;

public final class BrandsPickerFragmentKt {
    public static final void BrandsScreenContent(final FragmentActivity activity, final BrandsViewModel viewModel, final HomeScreenModel orderStatusViewModel, final boolean showRegions, final ReviewLinksViewModel reviewOnMapsViewModel, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(orderStatusViewModel, "orderStatusViewModel");
        Intrinsics.checkNotNullParameter(reviewOnMapsViewModel, "reviewOnMapsViewModel");
        // Every startRestartGroup must be closed by the endRestartGroup further down; the key ties
        // this call site to its slot in the composition.
        Composer it = parentComposer.startRestartGroup(-1795957508);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1795957508, changed, -1, "com.mirotra.customer.core.common.fragments.BrandsScreenContent (BrandsPickerFragment.kt:159)");
        }
        // Dark or light palette depending on the system theme
        Colors colors;
        if (DarkThemeKt.isSystemInDarkTheme(it, 0)) {
            // Each branch opens a replace group with its own key, so the two palette paths keep
            // separate slot data and switching theme replaces the group instead of mixing them.
            it.startReplaceGroup(982051338);
            colors = ColorsKt.d(ColorResources_androidKt.colorResource(2131100940, it, 6), 0L, 0L, 0L, ColorResources_androidKt.colorResource(2131099689, it, 6), ColorResources_androidKt.colorResource(2131099689, it, 6), 0L, 0L, 0L, 0L, 0L, 0L, 4046, null);
            it.endReplaceGroup();
        } else {
            it.startReplaceGroup(982326122);
            // The light branch passes the same three colour resources and flags as the dark one;
            // only the builder it calls differs.
            colors = ColorsKt.h(ColorResources_androidKt.colorResource(2131100940, it, 6), 0L, 0L, 0L, ColorResources_androidKt.colorResource(2131099689, it, 6), ColorResources_androidKt.colorResource(2131099689, it, 6), 0L, 0L, 0L, 0L, 0L, 0L, 4046, null);
            it.endReplaceGroup();
        }
        // Body of the theme: it captures the function's final parameters and, each time Compose
        // runs it, emits the Box and the brands screen inside it.
        final class BrandsScreenContentBody extends Lambda implements Function2 {
            BrandsScreenContentBody() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object flags) {
                invoke((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                // When the change flags report nothing changed and the composer permits skipping,
                // the previous output is kept and no node is touched.
                if ((changedFlags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1855276968, changedFlags, -1, "com.mirotra.customer.core.common.fragments.BrandsScreenContent.<anonymous> (BrandsPickerFragment.kt:175)");
                }
                Modifier fillModifier = SizeKt.e(Modifier.Companion, 0.0f, 1, null);
                Modifier backgroundModifier = BackgroundKt.b(fillModifier, ColorResources_androidKt.colorResource(2131099689, composer, 6), null, 2, null);
                boolean regions = showRegions;
                BrandsViewModel brandsViewModel = viewModel;
                HomeScreenModel homeScreenModel = orderStatusViewModel;
                FragmentActivity fragmentActivity = activity;
                ReviewLinksViewModel reviewLinksViewModel = reviewOnMapsViewModel;
                // Emits a Box layout node aligned to the top start
                Alignment alignment = Alignment.Companion.getTopStart();
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                Function0 constructor = nodeFactory.getConstructor();
                // A composer without an applier cannot build layout nodes, so invalidApplier is
                // called before any node work begins.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // The existing node is reused on recomposition and a new one is created only while
                // inserting; endNode further down must close this node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.a(composer);
                Updater.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                Updater.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                // The composite key hash is written to the node only on first insert or when it
                // differs from the remembered value, which avoids redundant updates.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }
                Updater.b(updater, materializedModifier, nodeFactory.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The Box's single child; it receives a BrandSelectedListener and a
                // SearchQueryListener bound to the same view model, plus the shared NoOpAction
                // instance, as callbacks.
                BrandsScreenViewKt.showBrandsScreen(regions, brandsViewModel, homeScreenModel, fragmentActivity, new BrandSelectedListener(brandsViewModel), NoOpAction.INSTANCE, new SearchQueryListener(brandsViewModel), reviewLinksViewModel, composer, 16978496);
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The body lambda is remembered under the same key its trace event uses, so recompositions
        // reuse one instance instead of building a new lambda each time.
        MaterialThemeKt.MaterialTheme(colors, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1855276968, true, new BrandsScreenContentBody(), it, 54), it, 3072, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = it.endRestartGroup();
        // endRestartGroup returns null when Compose has no scope to update for this call;
        // otherwise the scope gets the retry lambda.
        if (scope != null) {
            final class BrandsScreenRetry extends Lambda implements Function2 {
                BrandsScreenRetry() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object flags) {
                    invoke((Composer) composer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changedFlags) {
                    // The original flags are passed again with the lowest bit set through
                    // updateChangedFlags, and all five captured arguments are reused unchanged.
                    BrandsPickerFragmentKt.BrandsScreenContent(activity, viewModel, orderStatusViewModel, showRegions, reviewOnMapsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new BrandsScreenRetry());
        }
    }
}
