package com.mirotra.customer.core.order.compose;

import C.Arrangement;
import C.RowKt;
import C.RowScope;
import C.RowScopeInstance;
import C.SpacerKt;

import H0.MeasurePolicy;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.PainterResources_androidKt;
import M0.PrimitiveResources_androidKt;
import M0.StringResources_androidKt;

import U.IconKt;
import U.TextKt;

import W.Composer;
import W.ComposablesKt;
import W.CompositionLocalMap;
import W.ComposerKt;
import W.Updater;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import k0.Alignment;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Button content: a row with an icon, a spacer and a label, all tinted with the same colour
 * resource.
 */
final class OrderHistoryLambda2 extends Lambda implements Function3 {
    public static final OrderHistoryLambda2 INSTANCE = new OrderHistoryLambda2();

    OrderHistoryLambda2() {
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Skip the body when inputs are unchanged and skipping is allowed.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.U(1643032067, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-2.<anonymous> (OrderHistoryScreen.kt:332)");
        }
        Alignment.Vertical verticalAlignment = Alignment.a.i();
        Arrangement.Horizontal horizontalArrangement = Arrangement.a.d();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.I();
        Modifier modifier = ComposedModifierKt.e(composer, modifierCompanion);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 factory = companion.a();
        // Emitting a layout node needs an applier; this call fails when none is present.
        if (composer.v() == null) {
            ComposablesKt.d();
        }
        composer.s();
        // New nodes are created while inserting; otherwise the existing node is reused.
        if (composer.n()) {
            composer.z(factory);
        } else {
            composer.K();
        }
        Composer nodeComposer = Updater.a(composer);
        Updater.b(nodeComposer, measurePolicy, companion.e());
        Updater.b(nodeComposer, compositionLocalMap, companion.g());
        Function2 block = companion.b();
        // The key hash is written again only for new nodes or when it changed.
        if (nodeComposer.n() || !Intrinsics.areEqual(nodeComposer.f(), compositeKeyHash)) {
            nodeComposer.N(compositeKeyHash);
            nodeComposer.B(compositeKeyHash, block);
        }
        Updater.b(nodeComposer, modifier, companion.f());
        RowScopeInstance rowScope = RowScopeInstance.a;
        IconKt.a(PainterResources_androidKt.c(2131231205, composer, 6), "", null, ColorResources_androidKt.a(2131100947, composer, 6), composer, 56, 4);
        SpacerKt.a(SizeKt.s(modifierCompanion, PrimitiveResources_androidKt.a(2131166100, composer, 6)), composer, 0);
        TextKt.a(StringResources_androidKt.a(2131951835, composer, 6), null, ColorResources_androidKt.a(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        // Closes the node opened by composer.s above; the two must stay paired.
        composer.U();
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
