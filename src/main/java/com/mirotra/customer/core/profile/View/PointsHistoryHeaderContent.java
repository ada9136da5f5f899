/*
 * Composes the body of the points card: a title, a coin icon beside the customer's points count,
 * and optionally an expiring-points block beneath. Its data are three values captured by the
 * constructor: the points items, an expiration date and a PointsInfo, any of which may be null.
 * invoke(Object, Object) unboxes the composer and change mask for the typed invoke. Four layout
 * nodes are opened in nesting order, an outer column, a row, an inner column and an inner row;
 * three endNode calls after the points text close the inner three, and the final endNode closes
 * the outer column after the conditional block.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.ui.Alignment;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import U.IconKt;
import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import app.profile2.PointsInfo;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

import b1.TextAlign;

import androidx.compose.ui.text.TextStyle;

import d1.Dp;

final class PointsHistoryHeaderContent extends Lambda implements Function2 {
    /**
     * Only checked for null or emptiness here; the items themselves are not rendered by this
     * header.
     */
    final List<CustomerPointsItemDto> items;
    /**
     * Passed to ExpiringPointsInfo; when null the expiring block is left out.
     */
    final Date expirationDate;
    /**
     * Supplies the points count shown next to the coin icon; may be null.
     */
    final PointsInfo pointsInfo;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips all nodes and keeps the previous output when the change mask matches the skip
        // pattern and the composer allows skipping.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(266831211, $changed, -1, "com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetView.<anonymous>.<anonymous>.<anonymous> (PointsHistoryBottomSheetView.kt:69)");
        }

        // Fields are copied to locals once so every nested block below reads the same values.
        List<CustomerPointsItemDto> list = this.items;
        Date date = this.expirationDate;
        PointsInfo info = this.pointsInfo;

        Modifier.Companion modifierCompanion = Modifier.Companion;

        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.INSTANCE.g();
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // Outer column: the vertical arrangement from Arrangement.INSTANCE.g() and start
        // alignment, with no modifiers beyond Modifier.Companion.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, alignmentCompanion.getStart(), $composer, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Each node in this method repeats the same sequence: check the applier, startNode, create
        // on insert or reuse otherwise, then set measure policy, composition locals, key hash and
        // modifier.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer $composer_1 = Updater.a($composer);
        Updater.b($composer_1, measurePolicy, companion.getSetMeasurePolicy());
        Updater.b($composer_1, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 setBlock = companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the remembered value.
        if ($composer_1.getInserting() || !Intrinsics.areEqual($composer_1.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            $composer_1.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            $composer_1.apply(Integer.valueOf(currentCompositeKeyHash), setBlock);
        }
        Updater.b($composer_1, modifier, companion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

        // The row's modifier starts from SizeKt.g applied to Modifier.Companion and then goes
        // through PaddingKt.l with 18, 18, 18 and 16.
        Modifier fullWidthModifier = SizeKt.g(modifierCompanion, 0.0f, 1, null);


        Modifier modifier_1 = PaddingKt.l(fullWidthModifier, Dp.l((float) 18), Dp.l((float) 18), Dp.l((float) 18), Dp.l((float) 16));
        // Second node, a row, centers its children vertically and uses the modifier materialized
        // from modifier_1.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), alignmentCompanion.getCenterVertically(), $composer, 54);
        int currentCompositeKeyHash_1 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap_1 = $composer.getCurrentCompositionLocalMap();
        Modifier modifier_2 = ComposedModifierKt.materializeModifier($composer, modifier_1);
        Function0 constructor_1 = companion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor_1);
        } else {
            $composer.useNode();
        }
        Composer $composer_1_2 = Updater.a($composer);
        Updater.b($composer_1_2, rowMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.b($composer_1_2, currentCompositionLocalMap_1, companion.getSetResolvedCompositionLocals());
        Function2 setBlock_1 = companion.getSetCompositeKeyHash();
        if ($composer_1_2.getInserting() || !Intrinsics.areEqual($composer_1_2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash_1))) {
            $composer_1_2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash_1));
            $composer_1_2.apply(Integer.valueOf(currentCompositeKeyHash_1), setBlock_1);
        }
        Updater.b($composer_1_2, modifier_2, companion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

        Alignment.Horizontal horizontal = alignmentCompanion.getCenterHorizontally();
        // Third node, an inner column, centers its children horizontally; it holds the title and
        // the icon-and-points row.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), horizontal, $composer, 48);
        int currentCompositeKeyHash_2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap_2 = $composer.getCurrentCompositionLocalMap();
        // The inner column materializes the bare Modifier.Companion, unlike the row around it.
        Modifier modifier_con = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
        Function0 constructor_2 = companion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor_2);
        } else {
            $composer.useNode();
        }
        Composer $composer_con = Updater.a($composer);
        Updater.b($composer_con, columnMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.b($composer_con, currentCompositionLocalMap_2, companion.getSetResolvedCompositionLocals());
        Function2 setBlock_2 = companion.getSetCompositeKeyHash();
        if ($composer_con.getInserting() || !Intrinsics.areEqual($composer_con.rememberedValue(), Integer.valueOf(currentCompositeKeyHash_2))) {
            $composer_con.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash_2));
            $composer_con.apply(Integer.valueOf(currentCompositeKeyHash_2), setBlock_2);
        }
        Updater.b($composer_con, modifier_con, companion.getSetModifier());

        // Title comes from a string resource, styled with the theme's bodyLarge and colored with
        // the white color resource; TextKt.a also receives a TextAlign argument.
        String title = StringResources_androidKt.stringResource(R.string.my_profile_pointsmodule_title, $composer, 6);
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int themeStable = MaterialTheme.$stable;
        TextStyle titleStyle = materialTheme.getTypography($composer, themeStable).getBodyLarge();
        TextKt.a(title, null, ColorResources_androidKt.colorResource(R.color.color_white, $composer, 6), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.a()), 0L, 0, false, 0, 0, null,
                titleStyle, $composer, 0, 0, 65018);


        Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
        Modifier modifierRow = PaddingKt.k(modifierCompanion, 0.0f, 0.0f, 3, null);
        // Fourth node, the inner row, aligns the coin icon and points text on the vertical center.
        MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), verticalAlignment, $composer, 48);
        int currentCompositeKeyHashRow = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMapRow = $composer.getCurrentCompositionLocalMap();
        Modifier modifierRow_1 = ComposedModifierKt.materializeModifier($composer, modifierRow);
        Function0 constructorRow = companion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructorRow);
        } else {
            $composer.useNode();
        }
        Composer $composerRow = Updater.a($composer);
        Updater.b($composerRow, measurePolicyRow, companion.getSetMeasurePolicy());
        Updater.b($composerRow, currentCompositionLocalMapRow, companion.getSetResolvedCompositionLocals());
        Function2 setBlockRow = companion.getSetCompositeKeyHash();
        if ($composerRow.getInserting() || !Intrinsics.areEqual($composerRow.rememberedValue(), Integer.valueOf(currentCompositeKeyHashRow))) {
            $composerRow.updateRememberedValue(Integer.valueOf(currentCompositeKeyHashRow));
            $composerRow.apply(Integer.valueOf(currentCompositeKeyHashRow), setBlockRow);
        }
        Updater.b($composerRow, modifierRow_1, companion.getSetModifier());


        // Coin icon tinted with the white color resource and given an empty content description.
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.coin_icon, $composer, 6), "", PaddingKt.m(SizeKt.o(modifierCompanion, Dp.l((float) 36)), 0.0f, 0.0f, Dp.l((float) 8), 0.0f, 11, null), ColorResources_androidKt.colorResource(R.color.color_white, $composer, 6), $composer, 440, 0);

        // getPoints is boxed to Integer before String.valueOf, e.g. 250 points become the text
        // "250".
        String pointsText = String.valueOf(info != null ? Integer.valueOf(info.getPoints()) : null);
        TextKt.a(pointsText, null, ColorResources_androidKt.colorResource(R.color.color_white, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography($composer, themeStable).getBodyMedium(), $composer, 0, 0, 65530);
        // These three calls close, in order, the inner row, the inner column and the outer row;
        // removing one would leave the following nodes nested in the wrong parent.
        $composer.endNode();
        $composer.endNode();
        $composer.endNode();

        // The conditional block is wrapped in a replaceable group so the composer keeps a stable
        // group here whether or not the block is emitted.
        $composer.startReplaceableGroup(-1461771505);
        // The block appears only when items is non-null and non-empty, date is non-null and the
        // loyalty settings report expiring points enabled; because of short-circuiting the setting
        // is read only after both earlier checks pass.
        if (!(list == null || list.isEmpty())) {
            if ((date != null) && Application.getAppComponent().getLoyaltySettings().isExpiringPointsEnabled()) {
                Modifier expiredModifier = SizeKt.g(modifierCompanion, 0.0f, 1, null);
                float dp = Dp.l((float) 0);

                // ExpiringPointsInfo receives the date, two modifiers built from
                // Modifier.Companion, then true and false, inside the outer column.
                PointsHistoryBottomSheetViewKt.ExpiringPointsInfo(date, PaddingKt.m(expiredModifier, Dp.l((float) 18), 0.0f, Dp.l((float) 18), dp, 2, null), PaddingKt.j(modifierCompanion, Dp.l((float) 18), Dp.l((float) 18)), true, false, $composer, 3464, 16);

            }

        }

        $composer.endReplaceableGroup();
        // Closes the outer column opened first, so the expiring block, when present, sits below
        // the row as its sibling.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    /**
     * Captures the three values read on every invocation; the arity passed to Lambda is 2,
     * matching composer and change mask.
     */
    PointsHistoryHeaderContent(List<CustomerPointsItemDto> list, Date date, PointsInfo pointsInfo) {
        super(2);
        this.items = list;
        this.expirationDate = date;
        this.pointsInfo = pointsInfo;
    }
}
