/*
 * Emits the Compose UI for one OrderTypeItem. A box holds the content given to P.CardKt.a, a
 * column that shows the item's bold title, then its description if non-empty, then its subtitle
 * unless the title equals a string looked up through ResourceUtils, then a count line unless the
 * count is -1. renderOrderTypeView first folds item changes into a dirty mask and skips the whole
 * group when nothing changed. Otherwise it emits the box, hands ContentLambda to the card and ends
 * the box. RestartLambda re-runs the function with the same item after endRestartGroup.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.ui.layout.MeasurePolicy;

import P.TabRowDefaults;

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

import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.utils.ResourceUtils;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder for the single composable; the output depends only on the item and the
 * composer.
 */
public final class OrderTypeView {
    public static final void renderOrderTypeView(final OrderDetailViewModel.OrderDetailItem.OrderTypeItem item, androidx.compose.runtime.Composer composer, final int changed) {
        // dirty merges the caller's changed bits with this function's own check of item. It is
        // read by the skip test and the trace, while the restart lambda uses the original changed.
        int dirty;
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(826323542);
        // When the caller left the item's bits (mask 14) at zero, the composer is asked whether
        // item changed: yes gives 4, no gives 2, ORed into changed. If those bits are already set
        // they are trusted and changed() is not called. For example, changed 0 with an unchanged
        // item gives dirty 2.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A value of 2 for dirty & 11 means an unchanged item and no forced pass; if getSkipping
        // is also true, the previous output is kept. Dirty 2 skips, dirty 4 masks to 0 and
        // recomposes, and dirty 3 masks to 3 and recomposes.
        if (((dirty & 11) ^ 2) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(826323542, dirty, -1, "com.mirotra.customer.core.history.View.OrderTypeView (OrderTypeView.kt:26)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Built the same way as in renderOrderTimeReceipt: PaddingKt.k with 6, SizeKt.g, then
            // customShadow, which takes the composer.
            androidx.compose.ui.Modifier shadowModifier = ModifierExtensionsKt.customShadow(SizeKt.g(PaddingKt.k(modifierCompanion, d1.Dp.l(6), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F,
                    0.0F, 0.0F, 0.0F, startRestartGroup, 6, 31);
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, shadowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = uiNodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Same node pattern as the time receipt. invalidApplier fails when there is no
            // applier, createNode runs on first composition, and useNode reuses the existing node.
            // This start is balanced by the endNode after the card.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = Updater.a(startRestartGroup);
            Updater.b(boxUpdater, boxMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.b(boxUpdater, currentCompositionLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
            // The key hash is reapplied only on insert or when the remembered value differs from
            // the current hash.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), currentCompositeKeyHash)) {
                boxUpdater.updateRememberedValue(currentCompositeKeyHash);
                boxUpdater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(boxUpdater, boxModifier, uiNodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // Card content: title, optional description, subtitle and count line
            final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                /**
                 * Generic Function2 entry that unboxes the flags and forwards to the typed invoke,
                 * returning Unit.INSTANCE.
                 */
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int flags) {
                    // Same skip rule as the outer function, applied to the flags the card passes
                    // to its content rather than to dirty.
                    if ((flags & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-55473153, flags, -1,
                                "com.mirotra.customer.core.history.View.OrderTypeView.<anonymous>.<anonymous> (OrderTypeView.kt:39)");
                    }
                    androidx.compose.ui.Modifier paddedModifier = PaddingKt.i(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166092, composer2, 6));
                    // f = 8 sets both the column's start offset through PaddingKt.m and the
                    // spacedBy gap between its children.
                    float f = 8;
                    androidx.compose.ui.Modifier startPaddedModifier = PaddingKt.m(paddedModifier, d1.Dp.l(f), 0.0F, 0.0F, 0.0F, 14, null);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = C.Arrangement.INSTANCE.n(d1.Dp.l(f));
                    // The captured item supplies the title, description, subtitle, count and note
                    // read below.
                    OrderDetailViewModel.OrderDetailItem.OrderTypeItem orderTypeItem = item;
                    MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacedBy, androidx.compose.ui.Alignment.Companion.getStart(), composer2, 6);
                    int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, startPaddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnConstructor = nodeCompanion.getConstructor();
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // Balanced by the single endNode at the end of this lambda; this content emits
                    // no nested row.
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
                    // The title comes from the item and is drawn bold; the same title is read
                    // again below to decide whether the subtitle appears.
                    String title = orderTypeItem.getTitle();
                    TextStyle titleStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    // The font size comes from a dimension resource and the density consumed from
                    // LocalDensity, inside its own replace group.
                    composer2.startReplaceGroup(240037374);
                    long titleFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166167, composer2, 6));
                    composer2.endReplaceGroup();
                    TextKt.a(title, null, 0L, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608,
                            0, 65494);
                    String description = orderTypeItem.getDescription();
                    // count stays null unless the item's count differs from -1, so the later null
                    // test stands in for that sentinel check.
                    Number count = null;
                    // An empty description becomes null, so the text below is emitted only for a
                    // non-empty one: "" shows nothing, while "x" shows one line.
                    if (description.length() <= 0) {
                        description = null;
                    }
                    // The replace group opens whether or not the description is shown, so the
                    // group structure stays the same when the optional text appears or disappears.
                    // The subtitle and count blocks below each use their own group the same way.
                    composer2.startReplaceGroup(240043109);
                    if (description != null) {
                        TextStyle descriptionStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        composer2.startReplaceGroup(240049694);
                        long descriptionFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, composer2, 6));
                        composer2.endReplaceGroup();
                        TextKt.a(description, null, 0L, descriptionFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer2,
                                0, 0, 65526);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(240054735);
                    // The subtitle is dropped only when the title equals the string
                    // ResourceUtils.getString returns for the resource. Intrinsics.areEqual
                    // compares with equals and accepts null on either side.
                    if (!Intrinsics.areEqual(orderTypeItem.getTitle(), ResourceUtils.getString(2131952671))) {
                        String subtitle = orderTypeItem.getSubtitle();
                        TextStyle subtitleStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        composer2.startReplaceGroup(240063614);
                        long subtitleFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, composer2, 6));
                        composer2.endReplaceGroup();
                        TextKt.a(subtitle, null, 0L, subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer2,
                                0, 0, 65526);
                    }
                    composer2.endReplaceGroup();
                    // A count of -1 means there is no count line to show
                    Number itemCount = orderTypeItem.getCount();
                    // Only a value whose intValue is exactly -1 hides the line; a count of 0 still
                    // shows a count line of 0.
                    if (itemCount.intValue() != -1) {
                        count = itemCount;
                    }
                    composer2.startReplaceGroup(240069833);
                    if (count != null) {
                        int intValue = count.intValue();
                        // When a count is shown, TabRowDefaults.INSTANCE.a runs first with the
                        // card's color resource and a dimension resource, then the count text
                        // follows.
                        TabRowDefaults divider = TabRowDefaults.INSTANCE;
                        long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composer2, 6);
                        divider.a(null, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166144, composer2, 6), dividerColor, composer2, TabRowDefaults.$stable << 9, 1);
                        // The line is label + ":" + count + "; " + note, with no space after the
                        // colon. For example, label L, count 3 and note "extra" give "L:3; extra".
                        String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953075, composer2, 6) + ":" + intValue + "; " + orderTypeItem.getNote();
                        TextStyle countStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        // Unlike the other texts, this one uses a fixed 14 sp size instead of a
                        // dimension resource, so that resource does not affect it.
                        TextKt.a(str, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                countStyle, composer2, 3072, 0, 65526);
                    }
                    composer2.endReplaceGroup();
                    // Closes the column; the box node is closed after the card call returns.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                ContentLambda() {
                    super(2);
                }
            }
            // The card receives the same color resource as the count block and ContentLambda,
            // remembered under key -55473153, the key ContentLambda traces with.
            P.CardKt.a(SizeKt.g(modifierCompanion, 0.0F, 1, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, startRestartGroup, 6), 0L, null, d1.Dp.l(0),
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-55473153, true, new ContentLambda(), startRestartGroup, 54), startRestartGroup, 1769478, 26);
            // Ends the box inside the else branch, so a skipped pass neither starts nor ends any
            // node here.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached on both the skip and emit paths, so the restart group is closed either way.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this view with the same item
            final class RestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int flags) {
                    // Restarts with the captured item and the caller's changed, not dirty, with
                    // bit 0 set by | 1. The new call redoes its own change check on item.
                    OrderTypeView.renderOrderTypeView(item, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
