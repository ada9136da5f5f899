/*
 * Emits the Compose UI for one OrderTimeItem. The output is a box holding the content passed to
 * P.CardKt.a: a column with a bold title taken from a string resource, then a row with an icon and
 * the time text. renderOrderTimeReceipt opens a restart group, emits the outer box, hands
 * ContentLambda to the card and ends the box. ContentLambda emits the column and row nodes itself
 * and reads the captured item only to choose and format the time. After endRestartGroup,
 * RestartLambda lets the runtime re-run the whole function with the same item.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the static composable entry point and keeps no state, so each call depends only on
 * its item and the composer passed in.
 */
public final class OrderTimeReceipt {
    /**
     * The changed flags are not turned into a dirty mask here, so this level never calls
     * skipToGroupEnd. The flags only go to the trace and, with bit 0 set, to the restart lambda.
     */
    public static final void renderOrderTimeReceipt(final OrderDetailViewModel.OrderDetailItem.OrderTimeItem item, androidx.compose.runtime.Composer composer, final int changed) {
        // Key 527062278 identifies this group in the slot table. The group is closed by
        // endRestartGroup below, after every node started inside it has been ended.
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(527062278);
        // Tracing comes in pairs: this traceEventStart is matched by the traceEventEnd just before
        // endRestartGroup, and both sit behind the same isTraceInProgress check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(527062278, changed, -1, "com.mirotra.customer.core.history.View.OrderTimeReceipt (OrderTimeReceipt.kt:31)");
        }
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // The modifier is chained from the bare companion: PaddingKt.k with 6, then SizeKt.g, then
        // customShadow, which takes the composer as well. The result becomes the box's modifier
        // once materialized below.
        androidx.compose.ui.Modifier shadowModifier = ModifierExtensionsKt.customShadow(SizeKt.g(PaddingKt.k(modifierCompanion, d1.Dp.l(6), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F,
                0.0F, 0.0F, 0.0F, startRestartGroup, 6, 31);
        // The box aligns to the top start and passes false as the second argument;
        // maybeCachedBoxMeasurePolicy may hand back a shared instance for this combination instead
        // of building a new one.
        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        // The key hash, the current composition locals and the materialized modifier are read
        // before the node is started, because they describe the position and environment of the
        // node about to be emitted.
        int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, shadowModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion uiNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = uiNodeCompanion.getConstructor();
        // Emitting a node needs an applier; when there is none, invalidApplier fails the
        // composition instead of letting createNode run without one.
        if (startRestartGroup.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // This startReusableNode is balanced by the endNode after the card. On first composition
        // (getInserting true) a new node is built from the constructor; otherwise useNode reuses
        // the node already at this slot.
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        // Properties reach the node in a fixed order: measure policy, resolved composition locals,
        // key hash, then modifier.
        androidx.compose.runtime.Composer boxUpdater = Updater.a(startRestartGroup);
        Updater.b(boxUpdater, boxMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
        Updater.b(boxUpdater, currentCompositionLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
        // The key hash is set only when the node is new or the remembered hash differs. For
        // example, a remembered 42 with a current hash of 42 skips both the update and the apply
        // on recomposition.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), currentCompositeKeyHash)) {
            boxUpdater.updateRememberedValue(currentCompositeKeyHash);
            boxUpdater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.b(boxUpdater, boxModifier, uiNodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

        // Card content: title, then an icon row with the order time
        final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            /**
             * Generic Function2 entry: it unboxes the flags Number, forwards to the typed invoke,
             * and returns Unit.INSTANCE because Function2 must yield a value.
             */
            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                invoke((androidx.compose.runtime.Composer) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Runs as the card's content with the composer the card passes in. It emits a column
             * with a row nested inside, and must end both nodes before returning.
             */
            public final void invoke(androidx.compose.runtime.Composer composer2, int flags) {
                // When the masked flags are exactly 2 and the composer is skipping, the previous
                // output is kept and nothing below runs. With flags 3, bit 0 makes the masked
                // value 3, so the content is emitted.
                if ((flags & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1218885251, flags, -1,
                            "com.mirotra.customer.core.history.View.OrderTimeReceipt.<anonymous>.<anonymous> (OrderTimeReceipt.kt:44)");
                }
                androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier paddedModifier = PaddingKt.i(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166092, composer2, 6));
                // The single value 8 feeds the column's start offset, its spacedBy gap and the
                // spacer width in the row, so one edit changes all three.
                float f = 8;
                androidx.compose.ui.Modifier startPaddedModifier = PaddingKt.m(paddedModifier, d1.Dp.l(f), 0.0F, 0.0F, 0.0F, 14, null);
                C.Arrangement arrangement = C.Arrangement.INSTANCE;
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = arrangement.n(d1.Dp.l(f));
                // The captured item is read only when choosing the time text below; the title and
                // icon do not depend on it.
                OrderDetailViewModel.OrderDetailItem.OrderTimeItem orderTimeItem = item;
                androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                // Children of the column use the spacedBy arrangement and start alignment; this
                // policy is set on the column node in the same order as the box's.
                MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacedBy, alignment.getStart(), composer2, 6);
                int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, startPaddedModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnConstructor = nodeCompanion.getConstructor();
                if (composer2.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                // This start is balanced by the second endNode at the end of this lambda; the row
                // node is started and ended inside it.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(columnConstructor);
                } else {
                    composer2.useNode();
                }
                androidx.compose.runtime.Composer columnUpdater = Updater.a(composer2);
                Updater.b(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                    columnUpdater.updateRememberedValue(columnKeyHash);
                    columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnModifier, nodeCompanion.getSetModifier());
                androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                // The title comes from a string resource. Its style color uses the same color
                // resource as the icon tint and the time text.
                String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952626, composer2, 6);
                TextStyle titleStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                // The font size is derived from a dimension resource and the density consumed from
                // LocalDensity, inside its own replace group so that read is confined to the
                // group.
                composer2.startReplaceGroup(-968662560);
                long titleFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166167, composer2, 6));
                composer2.endReplaceGroup();
                // The title is the only text here given an explicit bold FontWeight; the time text
                // passes no weight.
                TextKt.a(title, null, 0L, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608, 0,
                        65494);
                // The row's modifier is chained from the bare companion, not from the column's
                // modifier, so the column's padding is not repeated inside it.
                androidx.compose.ui.Modifier rowModifier = PaddingKt.m(SizeKt.g(companion, 0.0F, 1, null), 0.0F, d1.Dp.l(4), 0.0F, 0.0F, 13, null);
                androidx.compose.ui.Alignment.Vertical centerVertically = alignment.getCenterVertically();
                // Row children are vertically centered, so the 24-unit icon and the time text line
                // up.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.f(), centerVertically, composer2, 48);
                int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, rowModifier);
                kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
                if (composer2.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                // This start is nested inside the column node and is matched by the first of the
                // two endNode calls at the end. The icon, spacer and time text become the row's
                // children.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(rowConstructor);
                } else {
                    composer2.useNode();
                }
                androidx.compose.runtime.Composer rowUpdater = Updater.a(composer2);
                Updater.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> rowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                }
                Updater.b(rowUpdater, rowMaterializedModifier, nodeCompanion.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                androidx.compose.ui.graphics.painter.Painter iconPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231171, composer2, 6);
                long iconTint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6);
                // The icon gets the literal "Order status" as its description string, and is
                // tinted with the same color resource as the texts.
                P.IconKt.a(iconPainter, "Order status", SizeKt.o(companion, d1.Dp.l(24)), iconTint, composer2, 440, 0);
                androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.s(companion, d1.Dp.l(f)), composer2, 6);
                // A positive duration shows a time range, otherwise a single time
                String formatTimeRange;
                // Only a strictly positive duration picks the range; 0 or a negative value falls
                // to formatTimeOfDay, which reads getTime instead of getStartTime. For example, 30
                // formats from start time and duration and appends a space, while 0 formats only
                // the time.
                if (orderTimeItem.getDurationMinutes() > 0) {
                    formatTimeRange = CustomerFormatHelper.formatTimeRange(orderTimeItem.getStartTime(), orderTimeItem.getDurationMinutes()) + " ";
                } else {
                    formatTimeRange = CustomerFormatHelper.formatTimeOfDay(orderTimeItem.getTime());
                }
                TextStyle timeStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                // Same replace-group pattern as the title, with a different dimension resource.
                composer2.startReplaceGroup(-1675358945);
                long timeFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, composer2, 6));
                composer2.endReplaceGroup();
                TextKt.a(formatTimeRange, null, 0L, timeFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer2, 0, 0,
                        65526);
                // The first endNode closes the row and the second closes the column, mirroring the
                // order in which they were started.
                composer2.endNode();
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            ContentLambda() {
                super(2);
            }
        }
        // The card gets a color resource, d1.Dp.l(0) and ContentLambda. rememberComposableLambda
        // keeps that lambda under key -1218885251, the same key ContentLambda traces with.
        P.CardKt.a(SizeKt.g(modifierCompanion, 0.0F, 1, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, startRestartGroup, 6), 0L, null, d1.Dp.l(0),
                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1218885251, true, new ContentLambda(), startRestartGroup, 54), startRestartGroup, 1769478, 26);
        // Closes the box node opened before the card; it must run before endRestartGroup.
        startRestartGroup.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the runtime needs no way to restart this group; only a
        // non-null scope gets a RestartLambda.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this receipt with the same item
            final class RestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int flags) {
                    // Restarts with the captured item and the original changed flags, with bit 0
                    // set by | 1 and passed through updateChangedFlags. The call opens a fresh
                    // restart group of its own.
                    OrderTimeReceipt.renderOrderTimeReceipt(item, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
