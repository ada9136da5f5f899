/*
 * Content of ShowWebInfo's first AnimatedVisibility region, shown while the view model's HTML is
 * empty. It emits a single column layout node and places ComposableView.ProgressBar inside it with
 * the captured title and true. The node is set up by hand in a fixed order: measure policy,
 * composition locals, composite key hash, then modifier. The child comes next, and endNode closes
 * the node.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.core.common.helpers.ComposableView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityScope;

/* compiled from: ShowLegalInfoFragment.kt */
final class TitleContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final String $title;

    TitleContent(String str) {
        super(3);
        this.$title = str;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-940230195, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:121)");
        }
        // The column's modifier starts from Modifier.Companion and uses a color resource that
        // resolves with this composer during composition.
        Modifier modifier = SizeKt.e(w.BackgroundKt.b(Modifier.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100986, composer, 6), null, 2, null), 0.0f, 1, null);
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical vertical = C.Arrangement.INSTANCE.b();
        androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        String str = this.$title;
        // The vertical arrangement and the centred horizontal alignment produce the measure policy
        // that lays out the column's children.
        MeasurePolicy colForChild = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignment, composer, 54);
        // This hash identifies the node's position in the composition and is written to the node
        // further down.
        int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapI = composer.getCurrentCompositionLocalMap();
        Modifier modifierE = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 function0A = companion.getConstructor();
        // invalidApplier throws IllegalStateException, so a node is never created without an
        // applier to attach it to.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // startReusableNode must be matched by the endNode call below. On the first composition
        // createNode builds a new node from the constructor, and later compositions reuse the
        // existing node through useNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function0A);
        } else {
            composer.useNode();
        }
        Composer composerA = Updater.a(composer);
        Updater.b(composerA, colForChild, companion.getSetMeasurePolicy());
        Updater.b(composerA, compositionLocalMapI, companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 function2B = companion.getSetCompositeKeyHash();
        // The hash is written only when the node is new or the remembered hash differs. For
        // example, a node first composed at hash 7 and now at hash 9 gets 9 applied, while a
        // repeat at 7 skips the setter.
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            composerA.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            composerA.apply(Integer.valueOf(currentCompositeKeyHash), function2B);
        }
        Updater.b(composerA, modifierE, companion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance arrangementInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // ProgressBar is the only child emitted between the node start and endNode, so it is the
        // column's sole content.
        ComposableView.INSTANCE.ProgressBar(str, true, composer, 432);
        // Closes the node opened by startReusableNode. Moving the child call after this line would
        // attach the child to the parent instead.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
