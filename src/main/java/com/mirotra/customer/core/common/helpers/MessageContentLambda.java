/*
 * Emits message content as one layout node set up by hand through the composer. The node gets a
 * top-start box measure policy, the current composition locals, the composite key hash and a
 * modifier from SizeKt.g. Inside it, a string resource, a color resource, a TextAlign value, a
 * modifier from PaddingKt.m and a text style built with 16 sp go to TextKt.b. The order is: start
 * the node, create or reuse it, apply its properties, emit the text, then call endNode.
 * AlertDialogComposables.messageContent wraps its INSTANCE.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import W.Updater;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessageContentLambda extends Lambda implements Function2 {
    public static final MessageContentLambda INSTANCE = new MessageContentLambda();

    MessageContentLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when changed masked with 11 equals 2 and the composer allows it; changed 2 can
        // skip, while 0 runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(712493162, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-5.<anonymous> (AlertDialogHelperKt.kt:100)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The same SizeKt.g call with 0.0f, 1 and null is repeated below as the base of the text's
        // modifier.
        Modifier then = SizeKt.g(companion, 0.0f, 1, null);
        Alignment.Companion companion2 = Alignment.Companion;
        // The false argument is propagateMinConstraints, so the box does not force its minimum
        // size onto its content.
        androidx.compose.ui.layout.MeasurePolicy modifier = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getTopStart(), false);
        // The key hash, composition locals and materialized modifier are captured before the node
        // starts and written into it once it exists.
        int compositeHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, then);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // With no applier there is no tree to receive the node, so invalidApplier raises an error
        // before startReusableNode runs.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion the node is built with the ComposeUiNode constructor; on
        // recomposition the existing node is reused. In both cases the Updater calls below pair
        // the measure policy, locals and modifier with ComposeUiNode's setter functions.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer combine = Updater.a(composer);
        Updater.b(combine, modifier, nodeCompanion.getSetMeasurePolicy());
        Updater.b(combine, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The hash is written only when inserting or when it differs from the remembered value.
        // For example, a remembered 5 and a current 5 skip apply, while a current 7 is remembered
        // and applied through setCompositeKeyHash.
        if (combine.getInserting() || !Intrinsics.areEqual(combine.rememberedValue(), compositeHash)) {
            combine.updateRememberedValue(compositeHash);
            combine.apply(compositeHash, setCompositeKeyHash);
        }
        Updater.b(combine, materializeModifier, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Every resource lookup passes 6 as its changed flags.
        String text = StringResources_androidKt.stringResource(2131951760, composer, 6);
        long color = ColorResources_androidKt.colorResource(2131100940, composer, 6);
        int textAlign = TextAlign.b.a();
        // Dimension resource 2131166095 is read twice, and both values go to PaddingKt.m in the
        // second and fourth positions, with 0.0f between and after them.
        Modifier paddedModifier = PaddingKt.m(SizeKt.g(companion, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(2131166095, composer, 6), 0.0f, PrimitiveResources_androidKt.dimensionResource(2131166095, composer, 6), 0.0f, 10, null);
        // The style comes from Q0.TextStyle.a, with TextUnitKt.getSp(16) as its second argument
        // and zero or null in the others; TextAlign.h wraps the align value.
        TextKt.b(text, paddedModifier, color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, Q0.TextStyle.a(0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 0, 1572864, 65016);
        // Pairs with startReusableNode; because TextKt.b ran between the two calls, its output is
        // placed inside this node.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casts to the typed invoke; a changed that is not a Number throws before any node is
        // touched.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
