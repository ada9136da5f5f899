/*
 * Composable that draws a card with an order's current status and its payment status. It observes
 * the view model's order-status LiveData as Compose state, so each newly emitted status recomposes
 * the card, and it falls back to the status carried by the item before any emission. An outer Box
 * node hosts a Surface, whose content lambda builds a Column with a bold title, an icon-and-text
 * row for the order status, a divider, and an icon-and-text row for the payment status. Every node
 * opened with startReusableNode is closed by a matching endNode, and endRestartGroup registers a
 * lambda that re-runs the whole function when its scope recomposes.
 */
package com.mirotra.customer.core.history.View;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.DividerKt;
import P.IconKt;
import P.SurfaceKt;

import androidx.compose.ui.text.TextStyle;

import U.TextKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import W.Updater;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import androidx.compose.ui.unit.Density;
import d1.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.painter.Painter;

public final class OrderCurrentStatusViewKt {
    /**
     * viewModel and item must be non-null, as the checks below enforce; i10 holds the caller's
     * changed flags and is reused when the scope restarts.
     */
    public static final void OrderCurrentStatusView(final OrderDetailViewModel viewModel, final OrderDetailViewModel.OrderDetailItem.CurrentOrderStatusItem item, Composer composer, final int i10) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(item, "item");
        // Opens a restart group that endRestartGroup closes at the end, so the two calls must stay
        // paired; the same key appears in the trace event.
        Composer q10 = composer.startRestartGroup(490793061);
        // Tracing runs only while a trace is in progress, and the traceEventEnd near the end
        // closes it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(490793061, i10, -1, "com.mirotra.customer.core.history.View.OrderCurrentStatusView (OrderCurrentStatusView.kt:36)");
        }
        // Subscribes to the LiveData for as long as this call stays in composition; the State
        // holds null while the LiveData has no value.
        State c10 = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getOrderStatus(), q10, 8);
        // Reading the State value during composition is what makes this function recompose when
        // the status changes.
        OrderDto.OrderStatuses orderStatus = OrderCurrentStatusView$lambda$0(c10);
        // Fall back to the item's status until the view model emits one
        if (orderStatus == null) {
            orderStatus = item.getOrderStatus();
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The value 6 is used three times in the outer padding; customShadow runs with its default
        // arguments.
        float f10 = (float) 6;
        float l10 = Dp.l(f10);
        Modifier g10 = SizeKt.g(ModifierExtensionsKt.customShadow(PaddingKt.m(modifierCompanion, Dp.l(f10), l10, Dp.l(f10), 0.0f, 8, null), 0L, 0.0f, 0.0f, 0.0f, 0.0f, q10, 0, 31), 0.0f, 1, null);
        // Box policy that places children at the top start without propagating minimum
        // constraints.
        MeasurePolicy h10 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int a10 = ComposablesKt.getCurrentCompositeKeyHash(q10, 0);
        CompositionLocalMap I = q10.getCurrentCompositionLocalMap();
        Modifier e10 = ComposedModifierKt.materializeModifier(q10, g10);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 a11 = companion.getConstructor();
        // A layout node can only be emitted when an applier is present; invalidApplier reports the
        // misuse.
        if (q10.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Emits the Box node: createNode on first composition, useNode when an existing node is
        // reused.
        q10.startReusableNode();
        if (q10.getInserting()) {
            q10.createNode(a11);
        } else {
            q10.useNode();
        }
        Composer a12 = Updater.a(q10);
        Updater.b(a12, h10, companion.getSetMeasurePolicy());
        Updater.b(a12, I, companion.getSetResolvedCompositionLocals());
        Function2 b10 = companion.getSetCompositeKeyHash();
        // The key hash is pushed only for a new node or when the remembered hash differs, so a
        // reused node whose hash is unchanged skips the apply.
        if (a12.getInserting() || !Intrinsics.areEqual(a12.rememberedValue(), Integer.valueOf(a10))) {
            a12.updateRememberedValue(Integer.valueOf(a10));
            a12.apply(Integer.valueOf(a10), b10);
        }
        // The modifier materialized above is written last, after the measure policy, the locals
        // and the key hash.
        Updater.b(a12, e10, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Modifier g11 = SizeKt.g(modifierCompanion, 0.0f, 1, null);
        // The Surface background comes from order_status_current_background_color.
        long a13 = ColorResources_androidKt.colorResource(R.color.order_status_current_background_color, q10, 6);
        float l11 = Dp.l(0);
        // The resolved status is copied into an effectively final local so the nested content
        // class can capture it.
        final OrderDto.OrderStatuses currentStatus = orderStatus;
        // Surface content: emits the Column inside the Surface's own composition; a new instance
        // is created on each outer call, and rememberComposableLambda keeps one lambda per key and
        // updates it with the newest block.
        final class StatusContentLambda extends Lambda implements Function2 {
            StatusContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i11) {
                // Skips when the masked flags equal 2 and the composer is skipping, e.g. i11 of 2
                // or 6 (6 & 11 = 2) can skip, while 3 gives 3 and recomposes.
                if ((i11 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // The trace key matches the key given to rememberComposableLambda for this
                    // block.
                    ComposerKt.traceEventStart(-642733938, i11, -1, "com.mirotra.customer.core.history.View.OrderCurrentStatusView.<anonymous>.<anonymous> (OrderCurrentStatusView.kt:52)");
                }
                Modifier.Companion companion3 = Modifier.Companion;
                // Column padding starts from the screen_margin_smallest dimension, and the value 8
                // is then added through PaddingKt.m.
                Modifier i12 = PaddingKt.i(companion3, PrimitiveResources_androidKt.dimensionResource(R.dimen.screen_margin_smallest, composer2, 6));
                float f11 = (float) 8;
                Modifier m10 = PaddingKt.m(i12, Dp.l(f11), 0.0f, 0.0f, 0.0f, 14, null);
                Arrangement arrangement = Arrangement.INSTANCE;
                // The value 8 also sets the Spacer width between each icon and its text.
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical n10 = arrangement.n(Dp.l(f11));
                // Captured values are copied into locals for use across the child rows.
                OrderDto.OrderStatuses statuses1 = currentStatus;
                OrderDetailViewModel.OrderDetailItem.CurrentOrderStatusItem currentItem = item;
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                // Column: title, order status row, divider, payment status row
                MeasurePolicy a13 = ColumnKt.columnMeasurePolicy(n10, alignmentCompanion.getStart(), composer2, 6);
                int a14 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap I2 = composer2.getCurrentCompositionLocalMap();
                Modifier e11 = ComposedModifierKt.materializeModifier(composer2, m10);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 a15 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(a15);
                } else {
                    composer2.useNode();
                }
                Composer a16 = Updater.a(composer2);
                Updater.b(a16, a13, companion2.getSetMeasurePolicy());
                Updater.b(a16, I2, companion2.getSetResolvedCompositionLocals());
                Function2 b11 = companion2.getSetCompositeKeyHash();
                if (a16.getInserting() || !Intrinsics.areEqual(a16.rememberedValue(), Integer.valueOf(a14))) {
                    a16.updateRememberedValue(Integer.valueOf(a14));
                    a16.apply(Integer.valueOf(a14), b11);
                }
                Updater.b(a16, e11, companion2.getSetModifier());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                // Title text comes from order_status_title, in bold with text_bold_color.
                String nameText = StringResources_androidKt.stringResource(R.string.order_status_title, composer2, 6);
                TextStyle textStyle = Q0.TextStyle.a(ColorResources_androidKt.colorResource(R.color.text_bold_color, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                FontWeight a17 = FontWeight.Companion.getBold();
                // The density read from LocalDensity and the font_size_medium dimension give S;
                // the replace group wraps that read, and start and end must stay paired.
                composer2.startReplaceGroup(-187806107);
                long S = d1.DensityKt.S((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(R.dimen.font_size_medium, composer2, 6));
                composer2.endReplaceGroup();
                TextKt.a(nameText, null, 0L, S, null, a17, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 196608, 0, 65494);
                // The first row gets a top offset derived from 4.
                Modifier k10 = PaddingKt.m(SizeKt.g(companion3, 0.0f, 1, null), 0.0f, Dp.l(4), 0.0f, 0.0f, 13, null);
                Alignment.Vertical i13 = alignmentCompanion.getCenterVertically();
                // Row children are centered vertically.
                MeasurePolicy b12 = RowKt.rowMeasurePolicy(arrangement.f(), i13, composer2, 48);
                int a18 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap I3 = composer2.getCurrentCompositionLocalMap();
                Modifier e12 = ComposedModifierKt.materializeModifier(composer2, k10);
                Function0 a19 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(a19);
                } else {
                    composer2.useNode();
                }
                Composer a20 = Updater.a(composer2);
                Updater.b(a20, b12, companion2.getSetMeasurePolicy());
                Updater.b(a20, I3, companion2.getSetResolvedCompositionLocals());
                Function2 b13 = companion2.getSetCompositeKeyHash();
                if (a20.getInserting() || !Intrinsics.areEqual(a20.rememberedValue(), Integer.valueOf(a18))) {
                    a20.updateRememberedValue(Integer.valueOf(a18));
                    a20.apply(Integer.valueOf(a18), b13);
                }
                Updater.b(a20, e12, companion2.getSetModifier());
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // The icon and the text below both come from the resolved status, so both change
                // together when the LiveData emits.
                Painter c11 = PainterResources_androidKt.painterResource(statuses1.getIconRes(), composer2, 0);
                long a21 = ColorResources_androidKt.colorResource(R.color.text_bold_color, composer2, 6);
                float f12 = (float) 24;
                // The value 24 is shared by both status icons; "Order status" is a fixed content
                // description that is not taken from resources.
                IconKt.a(c11, "Order status", SizeKt.o(companion3, Dp.l(f12)), a21, composer2, 440, 0);
                SpacerKt.Spacer(SizeKt.s(companion3, Dp.l(f11)), composer2, 6);
                String nameText2 = StringResources_androidKt.stringResource(statuses1.getNameRes(), composer2, 0);
                long a22 = ColorResources_androidKt.colorResource(R.color.text_bold_color, composer2, 6);
                composer2.startReplaceGroup(962647908);
                long S2 = d1.DensityKt.S((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(R.dimen.font_size_normal, composer2, 6));
                composer2.endReplaceGroup();
                TextKt.a(nameText2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Q0.TextStyle.a(a22, S2, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composer2, 0, 0, 65534);
                // Closes the order-status row so that the divider becomes a Column child rather
                // than a Row child.
                composer2.endNode();
                // Divider color and thickness come from divider_gray_color and divider_default.
                DividerKt.a(null, ColorResources_androidKt.colorResource(R.color.divider_gray_color, composer2, 6), PrimitiveResources_androidKt.dimensionResource(R.dimen.divider_default, composer2, 6), 0.0f, composer2, 0, 9);
                Modifier k11 = PaddingKt.k(SizeKt.g(companion3, 0.0f, 1, null), 0.0f, 0.0f, 3, null);
                Alignment.Vertical i14 = alignmentCompanion.getCenterVertically();
                MeasurePolicy b14 = RowKt.rowMeasurePolicy(arrangement.f(), i14, composer2, 48);
                int a23 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap I4 = composer2.getCurrentCompositionLocalMap();
                Modifier e13 = ComposedModifierKt.materializeModifier(composer2, k11);
                Function0 a24 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(a24);
                } else {
                    composer2.useNode();
                }
                Composer a25 = Updater.a(composer2);
                Updater.b(a25, b14, companion2.getSetMeasurePolicy());
                Updater.b(a25, I4, companion2.getSetResolvedCompositionLocals());
                Function2 b15 = companion2.getSetCompositeKeyHash();
                if (a25.getInserting() || !Intrinsics.areEqual(a25.rememberedValue(), Integer.valueOf(a23))) {
                    a25.updateRememberedValue(Integer.valueOf(a23));
                    a25.apply(Integer.valueOf(a23), b15);
                }
                Updater.b(a25, e13, companion2.getSetModifier());
                // Payment status is read from the item, not from the LiveData, so it changes only
                // when a new item is passed in.
                Painter c12 = PainterResources_androidKt.painterResource(currentItem.getPaymentStatus().iconRes, composer2, 0);
                long a26 = ColorResources_androidKt.colorResource(R.color.text_bold_color, composer2, 6);
                IconKt.a(c12, "Paid status", SizeKt.o(companion3, Dp.l(f12)), a26, composer2, 440, 0);
                SpacerKt.Spacer(SizeKt.s(companion3, Dp.l(f11)), composer2, 6);
                // Label text comes from the payment status's nameRes.
                String nameText3 = StringResources_androidKt.stringResource(currentItem.getPaymentStatus().nameRes, composer2, 0);
                long a27 = ColorResources_androidKt.colorResource(R.color.text_bold_color, composer2, 6);
                composer2.startReplaceGroup(962687108);
                long S3 = d1.DensityKt.S((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(R.dimen.font_size_normal, composer2, 6));
                composer2.endReplaceGroup();
                TextKt.a(nameText3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Q0.TextStyle.a(a27, S3, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composer2, 0, 0, 65534);
                // The first endNode closes the payment row, and the second closes the Column this
                // lambda opened.
                composer2.endNode();
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // g11, a13 and l11 are passed together with the remembered content lambda; the key
        // -642733938 is shared with that lambda's trace event.
        SurfaceKt.a(g11, null, a13, 0L, null, l11, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-642733938, true, new StatusContentLambda(), q10, 54), q10, 1769478, 26);
        // Closes the Box node opened at the top of the function.
        q10.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The scope can be null, and then no restart lambda is registered.
        ScopeUpdateScope x10 = q10.endRestartGroup();
        if (x10 != null) {
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i11) {
                    // Re-runs with the same view model and item; i10 | 1 sets the lowest bit
                    // before updateChangedFlags, e.g. 0 becomes 1.
                    OrderCurrentStatusViewKt.OrderCurrentStatusView(viewModel, item, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                }
            }
            x10.updateScope(new RestartLambda());
        }
    }

    /**
     * Unwraps the State value; the result is null until the LiveData holds a status.
     */
    private static final OrderDto.OrderStatuses OrderCurrentStatusView$lambda$0(State<? extends OrderDto.OrderStatuses> state) {
        return (OrderDto.OrderStatuses) state.getValue();
    }
}
