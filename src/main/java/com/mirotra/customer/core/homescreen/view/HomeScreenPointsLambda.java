/*
 * Emits a points line: a box node holding a row node with a gray_dark ic_scan_qr_code icon, a
 * spacer and the localized for_upper text in gray_dark. The box and the row each go through the
 * same setup: build a measure policy, read the key hash, the locals and the materialized modifier,
 * then create or reuse a ComposeUiNode and write those values. The row is opened while the box is
 * still open, which nests it inside the box. The two endNode calls at the end close them in
 * reverse order.
 */
package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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

final class HomeScreenPointsLambda extends Lambda implements Function2 {
    public static final HomeScreenPointsLambda INSTANCE = new HomeScreenPointsLambda();

    HomeScreenPointsLambda() {
        super(2);
    }

    /**
     * This bridge casts the composer, unboxes the flag Number, delegates to the typed invoke and
     * returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when (i & 11) equals 2 and the composer allows it: i = 2 skips,
        // and i = 6 gives 2 and also skips, while i = 1 gives 1 and runs.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2005671083, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenPointsAndSmallQrViewKt.lambda-1.<anonymous> (HomeScreenPointsAndSmallQrView.kt:129)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier boxModifier = SizeKt.g(companion, 0.0F, 1, null);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // The box measure policy centres its content.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getCenter(), false);
        // These three values are captured before startReusableNode so they refer to this call
        // site; they are written into the box node below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        // The applier is checked before the box node is started; with no applier, invalidApplier
        // is called before any node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // When inserting, a fresh node is built from the constructor; otherwise, the existing node
        // in this slot is reused.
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
        // The hash is written only when inserting or when it differs from the remembered value: 7
        // remembered and 7 current skips the write, while 8 current stores 8 and applies it to the
        // node.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            boxUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            boxUpdater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(boxUpdater, materialize, companion2.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Modifier rowModifier = SizeKt.c(companion, 0.0F, 1, null);
        Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
        // The row centres its children vertically; 48 is the flag mask passed to rowMeasurePolicy.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), verticalAlignment, composer, 48);
        // These values are read again for the row, which sits at its own position inside the box.
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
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
        // The row repeats the box sequence: measure policy, locals, conditional key hash write,
        // then the materialized modifier.
        Composer rowUpdater = Updater.a(composer);
        Updater.b(rowUpdater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.b(rowUpdater, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            rowUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
            rowUpdater.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        Updater.b(rowUpdater, materialize2, companion2.getSetModifier());
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        // The gray_dark tint is read once for the icon, whose size modifier is built from 31; 440
        // and 0 are the masks passed to IconKt.a.
        long colorResource = ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 6);
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_scan_qr_code, composer, 6), "QR Code", SizeKt.o(companion, Dp.l(31)), colorResource, composer, 440, 0);
        // A Spacer sits between the icon and the text, using the modifier SizeKt.h builds from 4.
        SpacerKt.Spacer(SizeKt.h(companion, Dp.l(4)), composer, 6);
        // The text gets the for_upper string, gray_dark, a 16 sp size, a weight of 500 and a
        // TextAlign value; 199680 and 130514 are the masks passed with them.
        TextKt.b(StringResources_androidKt.stringResource(R.string.for_upper, composer, 6), null, ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 6), TextUnitKt.getSp(16), null, new FontWeight(500), null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
        // The first endNode closes the row and the second closes the box; each pairs with one
        // startReusableNode.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
