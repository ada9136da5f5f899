/*
 * Renders a Compose error screen. A full-size Box, given a color resource, centers a Column. The
 * Column holds a bold title from a string resource, the given message, and a button whose content
 * comes from HomeScreenErrorComposables and whose click runs onRetryClick. The change flags for
 * both parameters are folded into $dirty, so the body can be skipped when neither changed, and
 * those flags are forwarded to the Text and Button calls. When the composer returns a restart
 * scope, a Restart lambda is registered that calls ErrorContent again with the same arguments.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import P.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * HomeScreenErrorView
 *
 * Error state: shows a title, the error message and a retry button.
 */
public final class HomeScreenErrorView {

    /**
     * Both parameters are required; the Kotlin null checks throw before any composition work
     * starts if either is null. In $changed, the slot masked by 14 belongs to errorMessage and the
     * slot masked by 112 belongs to onRetryClick.
     */
    public static final void ErrorContent(final String errorMessage, final kotlin.jvm.functions.Function0 onRetryClick, androidx.compose.runtime.Composer $composer, final int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
        // Opens a restart group with this composable's fixed key. It must be closed by
        // endRestartGroup on both the skip path and the full path, which is why that call sits
        // after the if/else.
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-788055915);
        // $dirty starts from the caller's flags and is completed below for any parameter whose
        // slot the caller left as zero.
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            // The composer compares errorMessage with the value from the previous composition. A
            // change sets 4 in its slot and no change sets 2, so a call with $changed of 0 and an
            // unchanged message leaves $dirty at 2.
            $dirty |= $composer2.changed(errorMessage) ? 4 : 2;
        }

        if (($changed & 112) == 0) {
            // The lambda is compared by instance rather than by equality. 32 marks it changed and
            // 16 marks it unchanged, the same 4/2 values shifted left by three bits.
            $dirty |= $composer2.changedInstance(onRetryClick) ? 32 : 16;
        }

        // 91 keeps the low bit plus the 2/8 bits of the first slot and the 16/64 bits of the
        // second, and 18 is 2 | 16. The body is skipped only when both parameters were reported
        // unchanged, the low bit is clear and the composer allows skipping. Example: $dirty of 18
        // skips; 20 (message changed) gives 20 & 91 = 16 and composes, and 19 (low bit set)
        // composes as well.
        if (($dirty & 91) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Trace events are only emitted while a trace is in progress; the matching end call is
            // guarded by the same check.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-788055915, $dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenErrorView (HomeScreenErrorView.kt:23)");
            }

            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier bodyModifier = w.BackgroundKt.b(C.SizeKt.e(modifierCompanion,
                    0.0F, 1, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6), null, 2, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            // The key hash, composition locals and materialized modifier are read before the node
            // is started, because they are applied to the node that is about to be created or
            // reused.
            int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, bodyModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxConstructor = nodeFactory.getConstructor();
            // Without an applier this composable is not running inside a UI composition;
            // invalidApplier reports that instead of creating a node.
            if ($composer2.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer2.startReusableNode();
            // On the first composition a new layout node is created from the factory constructor;
            // on later passes the existing node is reused, and the values below are applied to
            // whichever node is current.
            if ($composer2.getInserting()) {
                $composer2.createNode(boxConstructor);
            } else {
                $composer2.useNode();
            }

            androidx.compose.runtime.Composer boxUpdater = Updater.a($composer2);
            Updater.b(boxUpdater, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.b(boxUpdater, boxLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no update on recomposition.
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }

            Updater.b(boxUpdater, boxModifier, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            // The Column repeats the Box's node steps with its own measure policy, horizontal
            // centering and a plain companion modifier. It is nested inside the Box because it
            // starts before the Box's node is ended.
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(C.Arrangement.INSTANCE.b(), horizontalAlignment, $composer2, 54);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap columnLocalMap = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
            if ($composer2.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(columnConstructor);
            } else {
                $composer2.useNode();
            }

            androidx.compose.runtime.Composer columnUpdater = Updater.a($composer2);
            Updater.b(columnUpdater, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.b(columnUpdater, columnLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }

            Updater.b(columnUpdater, columnModifier, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The title and the message use the same text color resource. The title is size 20 and
            // bold; the message is size 16 and also gets a text alignment.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952071, $composer2, 6);
            long titleFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(20);
            androidx.compose.ui.text.font.FontWeight titleFontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TextKt.b(title, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), titleFontSize, null, titleFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer2, 199680, 0, 131026);
            SpacerKt.Spacer(C.SizeKt.h(modifierCompanion, d1.Dp.l(8)), $composer2, 6);
            long messageFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            // $dirty & 14 forwards errorMessage's change slot unchanged to Text's first parameter,
            // so Text sees the same change state for the string.
            TextKt.b(errorMessage, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), messageFontSize, null, null, null, 0L, null, b1.TextAlign.h(b1.TextAlign.b.a()), 0L, 0,
                    false, 0, 0, null, null, $composer2, $dirty & 14 | 3072, 0, 130546);
            SpacerKt.Spacer(C.SizeKt.h(modifierCompanion, d1.Dp.l(16)), $composer2, 6);
            // $dirty >> 3 & 14 moves onRetryClick's slot (mask 112) down to mask 14, the slot of
            // Button's first parameter. For example, 32 becomes 4 (changed) and 16 becomes 2
            // (unchanged).
            androidx.compose.material.ButtonKt.Button(onRetryClick, null, false, null, null, null, null, null, null, HomeScreenErrorComposables.INSTANCE.getErrorView(), $composer2,
                    $dirty >> 3 & 14 | 805306368, 510);
            // The two endNode calls close the Column and then the Box, in reverse order of
            // starting; they must stay balanced with the two startReusableNode calls.
            $composer2.endNode();
            $composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // Closes the restart group opened at the start; a null scope means nothing was read that
        // could trigger a rerun, so no Restart is registered.
        ScopeUpdateScope restartScope = $composer2.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes this composable on recomposition
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((androidx.compose.runtime.Composer) composer, ((Number) force).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
                    // Re-entry passes the original arguments, and $changed with its low bit set
                    // goes through updateChangedFlags; the skip test above requires that bit to be
                    // clear.
                    HomeScreenErrorView.ErrorContent(errorMessage, onRetryClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            // The scope keeps this lambda so the runtime can call ErrorContent again by itself
            // when this part needs recomposition.
            restartScope.updateScope(new Restart());
        }

    }
}
