/*
 * Emits a scan prompt: a box node holding a column node that stacks the localized
 * scan_the_qr_in_the_venue text in gray_dark, a spacer and a gray_dark ic_scan_qr_code icon. Each
 * node is set up the same way: it computes a measure policy, reads the key hash, the locals and
 * the materialized modifier, creates or reuses a ComposeUiNode and writes those values. The column
 * starts while the box is open and so becomes its child. Two endNode calls close them, innermost
 * first.
 */
package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import U.IconKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import com.mirotra.customer.R;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HomeScreenScanQrLambda extends Lambda implements Function2 {
    public static final HomeScreenScanQrLambda INSTANCE = new HomeScreenScanQrLambda();

    HomeScreenScanQrLambda() {
        super(2);
    }

    /**
     * This bridge casts the composer, unboxes the flag Number, calls the typed invoke and returns
     * Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping needs (i & 11) equal to 2 and a composer that permits it: i = 2 skips, while i
        // = 11 gives 11 and runs.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1043960098, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenScanQrViewKt.lambda-1.<anonymous> (HomeScreenScanQrView.kt:55)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier boxModifier = SizeKt.g(companion, 0.0F, 1, null);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // The box measure policy centres its child.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getCenter(), false);
        // The hash, the locals and the modifier are taken before the node opens so they match this
        // call site; they are written into the box below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        // The applier is verified before the box node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // When inserting, a new node is built from the constructor; on recomposition, the node
        // already in this slot is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer boxUpdater = Updater.a(composer);
        Updater.b(boxUpdater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.b(boxUpdater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is only written when inserting or when it changed: remembered 5 with
        // current 5 does nothing, while current 9 stores 9 and applies it.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            boxUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            boxUpdater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(boxUpdater, materialize, companion2.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Modifier columnModifier = SizeKt.c(companion, 0.0F, 1, null);
        // The column centres its children horizontally; 54 is the flags argument for
        // columnMeasurePolicy.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(), alignmentCompanion.getCenterHorizontally(), composer, 54);
        // Fresh values are read for the column because it occupies a different spot in the
        // composition than the box.
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, columnModifier);
        Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        // The column goes through the same write order as the box: policy, locals, conditional
        // hash, modifier.
        Composer columnUpdater = Updater.a(composer);
        Updater.b(columnUpdater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.b(columnUpdater, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            columnUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
            columnUpdater.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        Updater.b(columnUpdater, materialize2, companion2.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The text gets the scan_the_qr_in_the_venue string, gray_dark, a 25 sp size, a weight of
        // 400 and a TextAlign value, along with the masks 199680 and 130514.
        TextKt.b(StringResources_androidKt.stringResource(R.string.scan_the_qr_in_the_venue, composer, 6), null, ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 6), TextUnitKt.getSp(25), null, new FontWeight(400), null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
        // A Spacer divides the text from the icon, using the modifier from SizeKt.s with 20.
        SpacerKt.Spacer(SizeKt.s(companion, Dp.l(20)), composer, 6);
        long colorResource = ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 6);
        // The icon uses the ic_scan_qr_code drawable with the gray_dark colour read above, and its
        // size modifier is built from 48.
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_scan_qr_code, composer, 6), "QR Code", SizeKt.o(companion, Dp.l(48)), colorResource, composer, 440, 0);
        // The column is closed first and then the box, mirroring the two startReusableNode calls;
        // leaving one out would unbalance the node tree.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
