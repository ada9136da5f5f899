/*
 * Composes a tappable row inside a lazy list item: a label read from a string resource, then a
 * spacer, then a chevron icon, with text and icon colored from the white color resource. invoke
 * unboxes the item scope, composer and change mask and hands them to renderRow. The click callback
 * is wrapped in a ClickCallbackWrapper kept in the composer's remembered slot, so the same handler
 * object survives recompositions until onRowClick changes. The row is a single layout node:
 * startNode opens it, its three children are emitted next, and the one endNode closes it.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.ui.Alignment;

import w.ClickableKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import C.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import U.IconKt;
import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

import androidx.compose.ui.text.TextStyle;

import d1.Dp;

final class PointsHistoryClickableRow extends Lambda implements Function3 {
    /**
     * Callback fired on each tap; composer.changed on this reference decides whether the
     * remembered wrapper is rebuilt.
     */
    final Function0 onRowClick;

    PointsHistoryClickableRow(Function0 function0) {
        super(3);
        this.onRowClick = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderRow((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderRow(LazyItemScope itemScope, Composer $composer, int $changed) {
        // A null scope throws here, before any group or node is opened.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Returns early with skipToGroupEnd when the change mask matches the skip pattern and the
        // composer permits skipping, leaving the previous row in place.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1851069630, $changed, -1, "com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetView.<anonymous>.<anonymous> (PointsHistoryBottomSheetView.kt:181)");
        }

        Modifier.Companion companion = Modifier.Companion;
        Modifier fullWidthModifier = SizeKt.g(companion, 0.0f, 1, null);
        // This replaceable group holds only the remembered click handler, so its start and end
        // must stay paired around the remember steps.
        $composer.startReplaceableGroup(-607259036);
        boolean callbackChanged = $composer.changed(this.onRowClick);
        Function0 finalOnRowClick = this.onRowClick;
        Object remembered = $composer.rememberedValue();
        // A wrapper is built on first composition, when the slot still holds the empty marker, or
        // when onRowClick differs from last time; otherwise the stored one is reused and the
        // clickable modifier sees an identical handler.
        if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new ClickCallbackWrapper(finalOnRowClick);
            $composer.updateRememberedValue(remembered);
        }
        Function0 clickHandler = (Function0) remembered;
        $composer.endReplaceableGroup();
        Modifier modifier = PaddingKt.i(ClickableKt.d(fullWidthModifier, false, null, null, clickHandler, 7, null), Dp.l((float) 16));
        MeasurePolicy measurePolicy$iv = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), Alignment.Companion.getCenterVertically(), $composer, 54);
        int currentCompositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
        Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor$iv = companion2.getConstructor();
        // Emitting a node needs an applier; ComposablesKt.invalidApplier is called when none is
        // present.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        // First composition creates the node from the ComposeUiNode constructor; later passes
        // reuse the existing node.
        if ($composer.getInserting()) {
            $composer.createNode(constructor$iv);
        } else {
            $composer.useNode();
        }
        Composer $composer$iv = Updater.a($composer);
        Updater.b($composer$iv, measurePolicy$iv, companion2.getSetMeasurePolicy());
        Updater.b($composer$iv, currentCompositionLocalMap$iv, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash$iv = companion2.getSetCompositeKeyHash();
        // The composite key hash is applied only when inserting or when it differs from the
        // remembered value, so an unchanged hash is not written again.
        if ($composer$iv.getInserting() || !Intrinsics.areEqual($composer$iv.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv))) {
            $composer$iv.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash$iv));
            $composer$iv.apply(Integer.valueOf(currentCompositeKeyHash$iv), setCompositeKeyHash$iv);
        }
        Updater.b($composer$iv, modifier$iv, companion2.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

        String buttonText = StringResources_androidKt.stringResource(R.string.my_profile_pointsmodule_show_history_button_text, $composer, 6);
        TextStyle buttonStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge();
        TextKt.a(buttonText, null, ColorResources_androidKt.colorResource(R.color.color_white, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, $composer, 0, 0, 65530);

        SpacerKt.Spacer(SizeKt.s(companion, Dp.l((float) 8)), $composer, 6);
        // The chevron is passed an empty string as its content description.
        Painter chevron = PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right, $composer, 6);
        long tint = ColorResources_androidKt.colorResource(R.color.color_white, $composer, 6);
        IconKt.a(chevron, "", SizeKt.o(companion, Dp.l((float) 20)), tint, $composer, 440, 0);
        // Closes the row node; the text, spacer and icon above become its children.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
