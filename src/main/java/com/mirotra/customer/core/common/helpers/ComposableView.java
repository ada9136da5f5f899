/*
 * Singleton holding Compose UI pieces: text in two styles, a loading block with an optional
 * caption, an OK button, and a column with a WebView above that button. Each method follows the
 * Compose restart pattern: it opens a restart group, merges the caller's change flags with its own
 * comparisons into $dirty, and skips its body when every argument is unchanged. On exit it
 * registers a lambda that re-runs it with the same arguments. ProgressBar calls LoadingText twice.
 * WebViewContent remembers a WebViewFactory and a WebViewUrlLoader keyed by url and nests ButtonOk
 * below the WebView.
 */
package com.mirotra.customer.core.common.helpers;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import P.ProgressIndicatorKt;
import P.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import kotlin.Unit;

import android.annotation.SuppressLint;

import w.BackgroundKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import b1.TextAlign;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.ClipKt;

public final class ComposableView {
    /**
     * Stability flags read by Compose; 0 records that the class is stable.
     */
    public static final int $stable = 0;
    /**
     * The only instance, because the constructor is private; WebViewContent reaches ButtonOk
     * through it.
     */
    public static final ComposableView INSTANCE = new ComposableView();

    private ComposableView() {
    }

    /**
     * Passes loadingText, a modifier built from paddingBottom, a color resource and fontSize
     * converted to sp to the text call. $changed carries the force bit at bit 0 and then three
     * bits per argument that the caller may already have settled.
     */
    public final void LoadingText(final String loadingText, final int fontSize, final int paddingBottom, Composer composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(loadingText, "loadingText");
        // The matching endRestartGroup comes after both branches, so the group closes whether the
        // body runs or is skipped.
        Composer $composer = composer.startRestartGroup(-1870214712);

        // Slot 0 (mask 0xE) is loadingText. When the caller left it at 0, the composer compares
        // the string with the last composition and records 4 for changed or 2 for same.
        if (($changed & 0xE) == 0) {
            $dirty = ($composer.changed(loadingText) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // Slot 1 (mask 0x70) holds fontSize; 32 and 16 are the same changed and same codes,
        // shifted three bits left.
        if (($changed & 0x70) == 0) {
            $dirty |= ($composer.changed(fontSize) ? 32 : 16);
        }

        // Slot 2 (mask 0x380) holds paddingBottom, with codes 256 and 128.
        if (($changed & 0x380) == 0) {
            $dirty |= ($composer.changed(paddingBottom) ? 256 : 128);
        }

        // 0x2DB masks the force bit and two bits of each slot, so both "same" and "static" read as
        // 146 = 2 + 16 + 128. Example: recomposing with the same text, 20 and 10 gives 146, and
        // the body is skipped while the composer is skipping.
        if (($dirty & 0x2DB) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a composition trace is active; each start is matched by
            // the traceEventEnd after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1870214712, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.LoadingText (ComposableView.kt:33)");
            }

            {
                // $dirty & 14 forwards only loadingText's slot, because the string is passed
                // straight through; the ints reach the call already converted to units.
                TextKt.b(loadingText, PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.l(paddingBottom), 7, null), ColorResources_androidKt.colorResource(2131100940, $composer, 6), TextUnitKt.getSp(fontSize), null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, $composer, $dirty & 14, 0, 130544);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        // Null when the composer has no scope to restart, and then no rerun lambda is registered.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class LoadingTextUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // Re-invokes LoadingText with the captured arguments. $changed | 1 sets the
                    // force bit, which keeps the skip test from matching 146, and the flags pass
                    // through updateChangedFlags before reuse.
                    ComposableView.this.LoadingText(loadingText, fontSize, paddingBottom, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                LoadingTextUpdate() {
                    super(2);
                }
            }
            // Compose calls this lambda to recompose only this function.
            scope.updateScope(new LoadingTextUpdate());
        }
    }

    /**
     * Emits, in order, an optional caption from a string resource (20 sp, 10 dp), the title (20
     * sp, 40 dp) and an indicator call with a color resource, 4 dp and 40 dp. All three land in
     * whatever layout the caller provides.
     */
    public final void ProgressBar(
            final String title,
            final boolean showLoadingText,
            Composer composer,
            final int $changed) {
        Composer $composer = composer;
        int $dirty;

        Intrinsics.checkNotNullParameter(title, "title");
        $composer = $composer.startRestartGroup(28920801);

        if (($changed & 0xE) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($changed & 0x70) == 0) {
            $dirty |= ($composer.changed(showLoadingText) ? 32 : 16);
        }

        // Slot 2 tracks the receiver itself, because the body calls LoadingText on this; its state
        // is later shifted into LoadingText's receiver slot.
        if (($changed & 0x380) == 0) {
            $dirty |= ($composer.changed(this) ? 256 : 128);
        }

        // 146 again means title, showLoadingText and the receiver are all unchanged and the force
        // bit is clear.
        if (($dirty & 0x2DB) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(28920801, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.ProgressBar (ComposableView.kt:44)");
            }

            {
                // The optional caption sits in its own replace group, so toggling showLoadingText
                // adds or drops that group without shifting the title and indicator that follow.
                $composer.startReplaceGroup(-646156700);

                if (showLoadingText) {
                    // 432 marks slots 1 and 2 (fontSize and paddingBottom) as static, because they
                    // are literals. ($dirty << 3) & 7168 moves this call's receiver slot, bits 7
                    // to 9, up to bits 10 to 12, which is LoadingText's receiver slot. The
                    // resource string's slot stays 0, so LoadingText compares it itself.
                    LoadingText(StringResources_androidKt.stringResource(2131952270, $composer, 6), 20, 10, $composer, 432 | ($dirty << 3 & 7168));
                }

                $composer.endReplaceGroup();
                // Same flags as above, plus $dirty & 14, which forwards title's own slot because
                // title is passed straight through.
                LoadingText(title, 20, 40, $composer, ($dirty & 14) | 432 | ($dirty << 3 & 7168));
                long color = ColorResources_androidKt.colorResource(2131099673, $composer, 6);
                float strokeWidth = Dp.l(4);
                ProgressIndicatorKt.a(PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.l(40), 7, null), color, strokeWidth, 0L, 0, $composer, 390, 24);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class ProgressBarUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // The rerun keeps the captured title and showLoadingText and sets the force
                    // bit, as in LoadingText.
                    ComposableView.this.ProgressBar(title, showLoadingText, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                ProgressBarUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new ProgressBarUpdate());
        }
    }

    /**
     * Button that runs onClick. It is built with 20 dp start and end padding, 8 dp top and bottom
     * padding, a rounded-corner clip from 20 dp, 50 dp passed to a size call, two color resources
     * and the label from ComposableViewComposables.
     */
    public final void ButtonOk(
            final Function0<Unit> onClick,
            Composer composer,
            final int $changed) {
        Composer $composer = composer;

        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer = $composer.startRestartGroup(1532251280);
        int $dirty = $changed;

        // onClick is compared by instance through changedInstance, not by equals; 4 means changed
        // and 2 means same.
        if (($changed & 0xE) == 0) {
            $dirty |= ($composer.changedInstance(onClick) ? 4 : 2);
        }

        // With one argument the mask is 0xB (the force bit plus slot 0's test bits), and 2 means
        // onClick is unchanged.
        if (($dirty & 0xB) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1532251280, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.ButtonOk (ComposableView.kt:108)");
            }

            {
                $composer.startReplaceGroup(-1892168415);
                // The wrapper is rebuilt only when onClick's slot reads 4 or nothing is stored
                // yet. Otherwise the stored wrapper is reused, so the button receives the same
                // function instance across recompositions.
                boolean invalid$iv$iv = ($dirty & 14) == 4;
                Object it$iv$iv = $composer.rememberedValue();
                if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                    it$iv$iv = new ButtonClickWrapper(onClick);
                    $composer.updateRememberedValue(it$iv$iv);
                }
                Function0<Unit> onClickWrapper = (Function0<Unit>) it$iv$iv;

                $composer.endReplaceGroup();
                Modifier modifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
                // 20 feeds start, end and the corner clip, and 8 feeds top and bottom.
                float horizontalPadding = 20;
                float start = Dp.l(horizontalPadding);
                float end = Dp.l(horizontalPadding);
                float verticalPadding = 8;
                ButtonKt.Button(onClickWrapper, SizeKt.h(ClipKt.clip(PaddingKt.l(modifier, start, Dp.l(verticalPadding), end, Dp.l(verticalPadding)), RoundedCornerShapeKt.c(Dp.l(horizontalPadding))), Dp.l(50)), false, null, null, null, null, ButtonDefaults.INSTANCE.a(ColorResources_androidKt.colorResource(2131099673, $composer, 6), ColorResources_androidKt.colorResource(2131100943, $composer, 6), 0L, 0L, $composer, ButtonDefaults.$stable << 12, 12), null, ComposableViewComposables.INSTANCE.getButtonLabel(), $composer, 805306368, 380);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class ButtonOkUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // The rerun passes the captured onClick and sets the force bit.
                    ComposableView.this.ButtonOk(onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                ButtonOkUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new ButtonOkUpdate());
        }
    }

    /**
     * Body text: normal weight, 16 sp, a color resource and 8 dp passed as padding. Color, size
     * and weight travel inside a TextStyle rather than as the text call's own parameters.
     */
    public final void BodyTextView(final String text, Composer composer, final int $changed) {
        Composer $composer = composer;

        Intrinsics.checkNotNullParameter(text, "text");
        $composer = $composer.startRestartGroup(898606493);

        // Single-argument form of the flag merge: keep the caller's slot 0 when it is set,
        // otherwise compare text now and record 4 or 2.
        final int $dirty = ($changed & 0xE) == 0 ? $changed | ($composer.changed(text) ? 4 : 2) : $changed;

        if (($dirty & 0xB) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(898606493, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.TextView (ComposableView.kt:70)");
            }

            {
                Modifier modifier = PaddingKt.i(Modifier.Companion, Dp.l(8));
                long color = ColorResources_androidKt.colorResource(2131100940, $composer, 6);
                FontWeight fontWeight = FontWeight.Companion.getNormal();
                long fontSize = TextUnitKt.getSp(16);
                // $dirty & 14 | 48 forwards text's slot and marks slot 1, the modifier, as static
                // (48 >> 4 = 3).
                TextKt.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Q0.TextStyle.a(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                                0, 0L, null, null, null, 0, 0, null, 16777208, null), $composer, $dirty & 14 | 48, 0, 65532);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class BodyTextViewUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // The rerun keeps the captured text and sets the force bit.
                    ComposableView.this.BodyTextView(text, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                BodyTextViewUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new BodyTextViewUpdate());
        }
    }

    /**
     * Same structure as BodyTextView, but with bold weight at 26 sp.
     */
    public final void TitleView(final String text, Composer composer, final int $changed) {
        Composer $composer = composer;

        Intrinsics.checkNotNullParameter(text, "text");
        $composer = $composer.startRestartGroup(-13101330);

        final int $dirty = ($changed & 0xE) == 0 ? $changed | ($composer.changed(text) ? 4 : 2) : $changed;

        if (($dirty & 0xB) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-13101330, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.TitleView (ComposableView.kt:57)");
            }

            {
                Modifier modifier = PaddingKt.i(Modifier.Companion, Dp.l(8));
                long color = ColorResources_androidKt.colorResource(2131100940, $composer, 6);
                FontWeight fontWeight = FontWeight.Companion.getBold();
                long fontSize = TextUnitKt.getSp(26);
                TextKt.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Q0.TextStyle.a(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                                0, 0L, null, null, null, 0, 0, null, 16777208, null), $composer, $dirty & 14 | 48, 0, 65532);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class TitleViewUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // The rerun keeps the captured text and sets the force bit.
                    ComposableView.this.TitleView(text, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                TitleViewUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new TitleViewUpdate());
        }
    }

    /**
     * Column with a background color resource: a WebView showing url on top and ButtonOk running
     * onButtonPressed beneath it. The column's layout node is emitted inline. Its measure policy,
     * composite key hash, locals and modifier are applied, then its children are composed before
     * endNode.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void WebViewContent(final String url, final Function0<Unit> onButtonPressed, Composer composer, final int $changed) {
        int $dirty;
        Composer $composer = composer;

        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(onButtonPressed, "onButtonPressed");
        $composer = $composer.startRestartGroup(-551225861);

        // url sits in slot 0 and is compared by equals; onButtonPressed sits in slot 1 and is
        // compared by instance.
        if (($changed & 0xE) == 0) {
            $dirty = $changed | ($composer.changed(url) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        if (($changed & 0x70) == 0) {
            $dirty |= ($composer.changedInstance(onButtonPressed) ? 32 : 16);
        }

        // 0x5B covers the force bit and both slots; 18 = 2 + 16 means both arguments are
        // unchanged.
        if (($dirty & 0x5B) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551225861, $dirty, -1, "com.mirotra.customer.core.common.helpers.ComposableView.WebViewContent (ComposableView.kt:84)");
            }

            {
                Modifier.Companion companion = Modifier.Companion;

                Modifier background = BackgroundKt.b(SizeKt.e(companion, 0f, 1, null), ColorResources_androidKt.colorResource(2131100986, $composer, 6), null, 2, null);
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.getStart(), $composer, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, background);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 nodeFactory = node.getConstructor();
                // Nodes can only be created through an applier; without one, invalidApplier is
                // called.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }

                $composer.startReusableNode();
                // On first composition a new layout node is created from the factory; after that
                // the existing node is reused and only updated.
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }

                Composer $composer$iv = Updater.a($composer);
                Updater.b($composer$iv, measurePolicy, node.getSetMeasurePolicy());
                Updater.b($composer$iv, localMap, node.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                // The key hash is remembered and reapplied only on insertion or when it differs,
                // so unchanged recompositions skip that setter.
                if ($composer$iv.getInserting() || !Intrinsics.areEqual($composer$iv.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    $composer$iv.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    $composer$iv.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }

                Updater.b($composer$iv, materialized, node.getSetModifier());
                Modifier weightedWebView = C.ColumnScopeKt.c(ColumnScopeInstance.INSTANCE, companion, 1.0f, false, 2, null);
                $composer.startReplaceGroup(1024507837);

                // A new factory is remembered only when url's slot reads 4 (changed) or nothing is
                // stored yet.
                boolean invalid$iv = ($dirty & 14) == 4;
                Object it3 = $composer.rememberedValue();
                if (invalid$iv || it3 == Composer.Companion.getEmpty()) {
                    it3 = new WebViewFactory(url);
                    $composer.updateRememberedValue(it3);
                }
                Function1 factoryBlock = (Function1) it3;

                $composer.endReplaceGroup();
                // The loader gets its own group under the same rule, so the factory and the loader
                // are rebuilt together and hold the same url.
                $composer.startReplaceGroup(1024516460);

                invalid$iv = ($dirty & 14) == 4;
                Object it4 = $composer.rememberedValue();
                if (invalid$iv || it4 == Composer.Companion.getEmpty()) {
                    it4 = new WebViewUrlLoader(url);
                    $composer.updateRememberedValue(it4);
                }
                Function1 loaderBlock = (Function1) it4;

                $composer.endReplaceGroup();

                // AndroidView builds the WebView through the factory and applies the loader as its
                // update block, so a new url is loaded into the existing WebView instead of
                // replacing it.
                AndroidView_androidKt.AndroidView(factoryBlock, weightedWebView, loaderBlock, $composer, 0, 0);
                // ($dirty >> 3) & 14 moves onButtonPressed's slot down into ButtonOk's slot 0, and
                // 48 marks ButtonOk's receiver slot as static.
                INSTANCE.ButtonOk(onButtonPressed, $composer, 48 | (($dirty >> 3) & 14));
                // Closes the column node opened above, which makes AndroidView and ButtonOk its
                // children.
                $composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class WebViewContentUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // The rerun keeps the captured url and callback and sets the force bit.
                    ComposableView.this.WebViewContent(url, onButtonPressed, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                WebViewContentUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new WebViewContentUpdate());
        }
    }

}
