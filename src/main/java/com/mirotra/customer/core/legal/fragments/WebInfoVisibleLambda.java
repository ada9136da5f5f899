/*
 * Content of ShowWebInfo's second AnimatedVisibility region, shown once the view model's HTML is
 * non-empty. It emits an outer column and fills it according to the fragment's isHtml flag. One
 * option is a scrolling inner column holding TextHtml, followed by a row with an OK button. The
 * other is ComposableView.WebViewContent fed with getUrlWithoutHtmlData(). Both back actions go
 * through the host activity's onBackPressed. Each node follows the same sequence:
 * startReusableNode, create or reuse, apply measure policy, locals, key hash and modifier, then
 * endNode. Those calls must stay balanced.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.core.common.helpers.ComposableView;
import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityScope;

/* compiled from: ShowLegalInfoFragment.kt */
final class WebInfoVisibleLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    final ShowLegalInfoFragment this$0;
    final ScrollState $scrollState;
    final WebLegalViewModel $viewModel;

    WebInfoVisibleLambda(ShowLegalInfoFragment showLegalInfoFragment, ScrollState scrollState, WebLegalViewModel webLegalViewModel) {
        super(3);
        this.this$0 = showLegalInfoFragment;
        this.$scrollState = scrollState;
        this.$viewModel = webLegalViewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1290317828, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:136)");
        }
        androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
        // The outer column's modifier uses a color read from a resource during composition, like
        // the progress column in TitleContent.
        Modifier modifier = w.BackgroundKt.b(modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100986, composer, 6), null, 2, null);
        ShowLegalInfoFragment fragment = this.this$0;
        ScrollState scrollState = this.$scrollState;
        WebLegalViewModel viewModel = this.$viewModel;
        C.Arrangement arrangement = C.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.Vertical vertical = arrangement.g();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        // Measure policy for the outer column with start alignment; the inner HTML column below
        // builds its policy from the same arrangement and alignment.
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composer, 0);
        int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 columnFactory = companion.getConstructor();
        // invalidApplier throws, so nothing is emitted when the composer has no applier.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the outer node, whose endNode is the last node call in this method and comes after
        // both branches.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnComposer = Updater.a(composer);
        Updater.b(columnComposer, columnPolicy, companion.getSetMeasurePolicy());
        Updater.b(columnComposer, columnLocalMap, companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 columnSetHash = companion.getSetCompositeKeyHash();
        // The key hash is applied only for a new node or when it differs from the remembered one,
        // so recompositions with an unchanged hash skip the setter.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            columnComposer.updateRememberedValue(Integer.valueOf(columnKeyHash));
            columnComposer.apply(Integer.valueOf(columnKeyHash), columnSetHash);
        }
        Updater.b(columnComposer, columnModifier, companion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // isHtml is fixed in onCreateView from the url suffix, so the same branch is taken on
        // every run for a given view.
        if (ShowLegalInfoFragment.isHtml(fragment)) {
            // Each branch has its own replace group key, which keeps the slot contents of the HTML
            // branch and the web view branch apart if the branch ever changes.
            composer.startReplaceGroup(-1271114146);
            // scrollModifier is built from the column-scope modifier and the ScrollState created
            // in ShowWebInfo, so the scroll position lives in that group's state rather than in
            // this lambda.
            Modifier scrollModifier = w.ScrollKt.d(C.ColumnScopeKt.c(columnScope, modifierCompanion, 1.0f, false, 2, null), scrollState, false, null, false, 14, null);
            MeasurePolicy textPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.getStart(), composer, 0);
            int textKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
            kotlin.jvm.functions.Function0 textFactory = companion.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the inner column. The endNode right after TextHtml closes it before the row
            // starts, so the row becomes this column's sibling inside the outer column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textFactory);
            } else {
                composer.useNode();
            }
            Composer textComposer = Updater.a(composer);
            Updater.b(textComposer, textPolicy, companion.getSetMeasurePolicy());
            Updater.b(textComposer, textLocalMap, companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 textSetHash = companion.getSetCompositeKeyHash();
            if (textComposer.getInserting() || !Intrinsics.areEqual(textComposer.rememberedValue(), Integer.valueOf(textKeyHash))) {
                textComposer.updateRememberedValue(Integer.valueOf(textKeyHash));
                textComposer.apply(Integer.valueOf(textKeyHash), textSetHash);
            }
            Updater.b(textComposer, textModifier, companion.getSetModifier());
            // Content is non-empty here, because this section only shows when getHtml() has a
            // length greater than zero.
            fragment.TextHtml(viewModel.getHtml(), composer, 64);
            // The 64 passed to TextHtml above gives 64 & 14 = 0, so TextHtml asks the composer
            // itself whether the HTML string changed.
            composer.endNode();
            // The row's modifier is built from Modifier.Companion rather than from the column
            // scope, and the row aligns its children to the bottom.
            Modifier fillModifier = SizeKt.g(modifierCompanion, 0.0f, 1, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getBottom();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), verticalAlignment, composer, 48);
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
            kotlin.jvm.functions.Function0 rowFactory = companion.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the row node, which the endNode after ButtonOk closes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.a(composer);
            Updater.b(rowComposer, rowPolicy, companion.getSetMeasurePolicy());
            Updater.b(rowComposer, rowLocalMap, companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 rowSetHash = companion.getSetCompositeKeyHash();
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                rowComposer.updateRememberedValue(Integer.valueOf(rowKeyHash));
                rowComposer.apply(Integer.valueOf(rowKeyHash), rowSetHash);
            }
            Updater.b(rowComposer, rowModifier, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The OK button's action leaves the screen through the host activity's back press.
            ComposableView.INSTANCE.ButtonOk(new BackPressAction(fragment), composer, 48);
            composer.endNode();
            // endReplaceGroup must pair with the startReplaceGroup of the same branch, and both
            // nodes above are closed before it runs.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1270571057);
            // This branch emits no extra node of its own. WebViewContent receives the url form
            // without HTML data and a back callback that also calls onBackPressed.
            ComposableView.INSTANCE.WebViewContent(viewModel.getUrlWithoutHtmlData(), new BackPressFallbackAction(fragment), composer, 384);
            composer.endReplaceGroup();
        }
        // Closes the outer column opened before the branch. This matches only because each branch
        // leaves the node nesting exactly as it found it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
