/*
 * Draws the loading overlay for the message detail screen. It builds a column whose background
 * comes from R.color.overylay, centers its children horizontally, and holds a ComposableView
 * progress bar labelled with R.string.loading. ShowMessageViewComposables wraps the single
 * INSTANCE as a composable lambda, and ShowMessage shows it inside AnimatedVisibility while the
 * view model reports loading. The body builds its layout node by hand: it opens a reusable node,
 * creates or reuses it, pushes the measure policy, composition locals, key hash and modifier,
 * emits the child and then closes the node.
 */
package com.mirotra.customer.core.messages.views;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

import kotlin.Unit;

import w.BackgroundKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ComposableView;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityScope;

final class AnimatedVisibilityLambda extends Lambda implements Function3 {
    /**
     * The class holds no state, so this one shared instance serves every composition that shows
     * the overlay.
     */
    public static final AnimatedVisibilityLambda INSTANCE = new AnimatedVisibilityLambda();

    AnimatedVisibilityLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
        // The AnimatedVisibility receiver must be non-null; this check throws before any group or
        // node is touched.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // Trace events are emitted only while a trace is recording, and each start is matched by
        // the traceEventEnd at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(919286023, changed, -1, "com.mirotra.customer.core.messages.views.ComposableSingletons$ShowMessageViewKt.lambda-1.<anonymous> (ShowMessageView.kt:119)");
        }
        // The background color is looked up from R.color.overylay on each run, and the result is
        // wrapped by SizeKt.e before it becomes the column's modifier.
        Modifier modifier = SizeKt.e(BackgroundKt.b(Modifier.Companion, ColorResources_androidKt.colorResource(R.color.overylay, composer, 6), null, 2, null), 0.0f, 1, null);
        // Children are centered horizontally; this policy is pushed onto the node below.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(), Alignment.Companion.getCenterHorizontally(), composer, 54);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        // Materializing resolves any composed modifier elements against this composer before the
        // modifier is set on the node.
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = companion.getConstructor();
        // Emitting a node needs an applier; without one, ComposablesKt.invalidApplier is called.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition getInserting is true and a fresh ComposeUiNode comes from the
        // factory; on later runs the existing node at this position is reused, so its state is
        // kept.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.b(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash setter runs only for a new node or when the remembered hash differs from
        // the current one, so an unchanged hash costs no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, companion.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The progress bar is the column's only child, and its label is the localized
        // R.string.loading text.
        ComposableView.INSTANCE.ProgressBar(StringResources_androidKt.stringResource(R.string.loading, composer, 6), false, composer, 432);
        // Closes the node opened by startReusableNode, after its only child has been emitted.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
