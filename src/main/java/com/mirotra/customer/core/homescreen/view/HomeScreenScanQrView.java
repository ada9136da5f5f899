/*
 * Builds a Jetpack Compose composable that shows a single clickable surface inside a row, which
 * sits inside a box. HomeScreenScanQr reads the change flags to decide whether it can skip.
 * Otherwise it emits the box node, then the row node, then the surface, and closes the nodes
 * innermost first. The click callback is stored in the composer's slot table and rebuilt only when
 * onScanQr changes or the slot is still empty. On exit it registers a restart lambda that calls
 * the method again with the same callback.
 */
package com.mirotra.customer.core.homescreen.view;

import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;

import P.SurfaceKt;

import W.Updater;

import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;

import d1.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeScreenScanQrView {

    /**
     * Bits 1 to 3 of $changed (mask 14) describe onScanQr. If they are all zero, the composer is
     * asked whether the value changed, which sets 4 if it changed and 2 if it is the same.
     */
    public static final void HomeScreenScanQr(final Function0<Unit> onScanQr, Composer composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(onScanQr, "onScanQr");
        Composer startRestartGroup = composer.startRestartGroup(1135836356);
        if (($changed & 14) == 0) {
            i = ($changed | (startRestartGroup.changed(onScanQr) ? 4 : 2));
        } else {
            i = $changed;
        }
        // The mask 11 keeps bit 0 plus bits 1 and 3. The test passes only when the result is
        // exactly 2, meaning the callback is unchanged and bit 0 is clear. For example, i = 2
        // gives (2 & 11) ^ 2 = 0, so the body is skipped if the composer allows skipping. With i =
        // 4, the result is 2, so the body is composed again.
        if (((i & 11) ^ 2) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1135836356, i, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenScanQrView (HomeScreenScanQrView.kt:30)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float horizontalPadding = 12;
            // In this call and in the similar calls below, the trailing integer marks which
            // arguments take their defaults. Here 10 is binary 1010, which matches the two 0.0f
            // placeholders in the second and fourth value positions.
            Modifier modifier = PaddingKt.m(modifierCompanion, Dp.l(horizontalPadding), 0.0f, Dp.l(horizontalPadding), 0.0f, 10, null);
            // The same 94 is used for both the box and the row, so changing one without the other
            // would let their heights differ.
            float rowHeight = 94;
            Modifier boxModifier = SizeKt.g(SizeKt.h(modifier, Dp.l(rowHeight)), 0.0f, 1, null);
            androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
            // The box uses top-start alignment, and false is passed as the flag that propagates
            // minimum constraints.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // If the current applier is not an Applier, invalidApplier is called before any node
            // is created.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new node is created from the constructor. On later passes the
            // existing node at this position is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.a(startRestartGroup);
            Updater.b(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.b(boxUpdater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered one, so an unchanged hash is not reapplied on every pass.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), compoundKeyHash)) {
                boxUpdater.updateRememberedValue(compoundKeyHash);
                boxUpdater.apply(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.b(boxUpdater, materializedModifier, companion.getSetModifier());
            // The row is emitted as a child because its node is started before the box node is
            // ended.
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier rowModifier = SizeKt.h(SizeKt.g(modifierCompanion, 0.0f, 1, null), Dp.l(rowHeight));
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.b(), alignmentCompanion.getCenterVertically(), startRestartGroup, 54);
            int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            Function0<ComposeUiNode> constructor2 = companion.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.a(startRestartGroup);
            Updater.b(rowUpdater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.b(rowUpdater, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), compoundKeyHash2)) {
                rowUpdater.updateRememberedValue(compoundKeyHash2);
                rowUpdater.apply(compoundKeyHash2, setCompositeKeyHash2);
            }
            Updater.b(rowUpdater, materializedModifier2, companion.getSetModifier());
            // The trailing 31 is binary 11111, which matches the five default placeholders (0L and
            // four 0.0f) passed to customShadow.
            Modifier surfaceModifier = ModifierExtensionsKt.customShadow(SizeKt.h(C.RowScopeKt.c(RowScopeInstance.INSTANCE, modifierCompanion, 1.0f, false,
                    2, null), Dp.l(rowHeight)), 0L, 0.0f, 0.0f, 0.0f, 0.0f, startRestartGroup, 0, 31);
            // The replace group gives the remembered click lambda its own slot, and
            // endReplaceGroup must follow before any other group is started.
            startRestartGroup.startReplaceGroup(136878306);
            // This is true only when bits 1 to 3 of i equal 4, the value set when the composer
            // reported that onScanQr changed.
            boolean onScanQrChanged = (i & 14) == 4;
            Object rememberedOnClick = startRestartGroup.rememberedValue();
            // A new lambda is stored either on first use, when the slot is empty, or when the
            // callback changed. This means the remembered lambda never calls a stale onScanQr.
            if (onScanQrChanged || rememberedOnClick == Composer.Companion.getEmpty()) {
                final class OnScanQrClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        runOnScanQr();
                        return Unit.INSTANCE;
                    }

                    public final void runOnScanQr() {
                        onScanQr.invoke();
                    }

                    OnScanQrClick() {
                        super(0);
                    }
                }
                rememberedOnClick = new OnScanQrClick();
                startRestartGroup.updateRememberedValue(rememberedOnClick);
            }
            Function0 onClick = (Function0) rememberedOnClick;
            startRestartGroup.endReplaceGroup();
            // Here 7 is binary 111, which matches the false, null and null placeholders left at
            // their defaults.
            Modifier clickableModifier = ClickableKt.d(surfaceModifier, false, null, null, onClick, 7, null);
            float elevation = Dp.l(0);
            // The mask 26 is binary 11010, which matches the null, 0L and null placeholders in the
            // second, fourth and fifth positions. The colour is read from a resource at every
            // composition.
            SurfaceKt.a(clickableModifier, null, ColorResources_androidKt.colorResource(2131099689, startRestartGroup, 6), 0L, null, elevation,
                    HomeScreenScanQrComposables.INSTANCE.getScanQrView(), startRestartGroup, 1769472, 26);
            // The first endNode closes the row and the second closes the box. This mirrors the
            // order in which their nodes were started.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is only updated when endRestartGroup returns a non-null scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable on recomposition
            final class RestartScope extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int changed) {
                    // Bit 0 is ORed into the caller's original flags. At entry, any set bit 0
                    // makes (i & 11) differ from 2, so the skip path is not taken on that run.
                    HomeScreenScanQrView.HomeScreenScanQr(onScanQr, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                RestartScope() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
