/*
 * Draws a button's inner row by hand. It builds a row measure policy and opens a reusable layout
 * node. It then writes the policy, composition locals, key hash and modifier onto that node, and
 * emits an icon, a spacer and a label as its children before closing the node. The lambda holds no
 * state, so every caller shares the single INSTANCE, and invoke unpacks the untyped Function3
 * arguments and calls render.
 */
package com.mirotra.customer.core.order.compose;

import C.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import W.Updater;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Alignment;

import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Button content: a row with an icon, a spacer and a label, all tinted with the same colour
 * resource.
 */
final class OrderHistoryCallButtonLambda extends Lambda implements Function3 {
    public static final OrderHistoryCallButtonLambda INSTANCE = new OrderHistoryCallButtonLambda();

    OrderHistoryCallButtonLambda() {
        // The 3 passed to Lambda is the arity, matching the scope, composer and changed arguments
        // that invoke receives.
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        // A null receiver scope fails here with an exception naming the Button scope parameter,
        // before anything is composed.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Skip the body when inputs are unchanged and skipping is allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1643032067, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-2.<anonymous> (OrderHistoryScreen.kt:332)");
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The measure policy is obtained before the node is opened because it is itself read
        // through the composer. The row centres its children vertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
        // The key hash and local map are read from the surrounding composition, so the node
        // records where it sits and which locals it resolves.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 factory = companion.getConstructor();
        // Emitting a layout node needs an applier; this call fails when none is present.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Everything from here to endNode must stay in this order: the node is started, then
        // created or reused, then given its properties, then filled with children, and only then
        // ended.
        composer.startReusableNode();
        // New nodes are created while inserting; otherwise the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.a(composer);
        // Each value is applied to the node through its setter from ComposeUiNode.Companion.
        Updater.b(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.b(nodeComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 block = companion.getSetCompositeKeyHash();
        // The key hash is written again only for new nodes or when it changed.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
            nodeComposer.updateRememberedValue(compositeKeyHash);
            nodeComposer.apply(compositeKeyHash, block);
        }
        Updater.b(nodeComposer, modifier, companion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The icon and the label read the same colour resource, so changing that one resource
        // retints both. The spacer between them is sized from a dimension resource.
        IconKt.a(PainterResources_androidKt.painterResource(2131231205, composer, 6), "", null, ColorResources_androidKt.colorResource(2131100947, composer, 6), composer, 56, 4);
        SpacerKt.Spacer(SizeKt.s(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131166100, composer, 6)), composer, 0);
        TextKt.a(StringResources_androidKt.stringResource(2131951835, composer, 6), null, ColorResources_androidKt.colorResource(2131100947, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        // Closes the node opened by composer.s above; the two must stay paired.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Wrong argument types fail here with ClassCastException, and a null changed value fails
        // with NullPointerException when unboxed. Unit.INSTANCE is returned because Function3 must
        // return an object.
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
