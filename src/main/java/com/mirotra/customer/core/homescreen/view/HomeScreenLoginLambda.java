/*
 * Emits a sign-in prompt: a box node holding a column node that stacks the localized
 * sign_in_to_the_menu text in white, a spacer and a white icon labelled "QR Code". Each node goes
 * through the same steps: it builds a measure policy, reads the composite key hash, the
 * composition locals and the materialized modifier, then creates or reuses the node and pushes
 * those values into it. The column is started while the box is still open, which makes it the
 * box's child. Two endNode calls close the nodes in reverse order.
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

final class HomeScreenLoginLambda extends Lambda implements Function2 {
    public static final HomeScreenLoginLambda INSTANCE = new HomeScreenLoginLambda();

    HomeScreenLoginLambda() {
        super(2);
    }

    /**
     * The untyped bridge casts the composer, unboxes the flag Number and returns Unit after the
     * typed call.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when (i & 11) equals 2 and the composer allows it: i = 2 skips,
        // while i = 3 gives 3 and forces the body to run.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-437246817, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenLoginViewKt.lambda-1.<anonymous> (HomeScreenLoginView.kt:59)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier boxModifier = SizeKt.g(companion, 0.0F, 1, null);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // The box measure policy centres its content using alignmentCompanion.getCenter().
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getCenter(), false);
        // The hash, the locals and the modifier are read before the node is started, so they
        // describe this call site; they are written into the node further down.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        // The applier is checked before any node is started, so no node is ever opened without
        // one.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On the first composition (inserting), a new ComposeUiNode comes from the constructor; on
        // later compositions, the node already in this slot is reused.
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
        // The key hash is written only when inserting or when it differs from the remembered one:
        // remembered 42 and current 42 skips the write, while current 43 stores 43 and applies it
        // to the node.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            boxUpdater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            boxUpdater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // The materialized modifier goes in after the policy, the locals and the hash.
        Updater.b(boxUpdater, materialize, companion2.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Modifier columnModifier = SizeKt.c(companion, 0.0F, 1, null);
        // The column centres its children horizontally; 54 is the flag mask passed to
        // columnMeasurePolicy.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(), alignmentCompanion.getCenterHorizontally(), composer, 54);
        // These values are read again for the column because it sits at a different position in
        // the composition than the box.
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
        // The column repeats the box sequence: measure policy, locals, conditional key hash write,
        // then the modifier.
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
        // The text call gets the localized string, the white colour, a 25 sp size, a weight of 400
        // and a TextAlign value; 199680 and 130514 are the masks passed with these arguments.
        TextKt.b(StringResources_androidKt.stringResource(R.string.sign_in_to_the_menu, composer, 6), null, ColorResources_androidKt.colorResource(R.color.white, composer, 6), TextUnitKt.getSp(25), null, new FontWeight(400), null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
        // A Spacer separates the text from the icon, using the modifier that SizeKt.s builds from
        // the value 20.
        SpacerKt.Spacer(SizeKt.s(companion, Dp.l(20)), composer, 6);
        long colorResource = ColorResources_androidKt.colorResource(R.color.white, composer, 6);
        // The painter is looked up by a raw resource id rather than an R.drawable constant; the
        // tint is the white read just above, and the size modifier is built from 35.
        IconKt.a(PainterResources_androidKt.painterResource(2131231150, composer, 6), "QR Code", SizeKt.o(companion, Dp.l(35)), colorResource, composer, 440, 0);
        // The first endNode closes the column and the second closes the box. Each matches one
        // startReusableNode, so dropping either would leave the node tree unbalanced.
        composer.endNode();
        composer.endNode();
        // This trace end is guarded by the same check as the start, so the two events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
