package com.mirotra.customer.core.common.helpers;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.PrimitiveResources_androidKt;
import M0.StringResources_androidKt;

import P.TextKt;

import Q0.TextStyle;

import W.Composer;
import W.ComposablesKt;
import W.CompositionLocalMap;
import W.ComposerKt;
import W.Updater;

import aa.Unit;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import d1.TextUnitKt;

import k0.Alignment;

import ma.Function0;
import ma.Function2;

import na.Intrinsics;
import na.Lambda;

final class MessageContentLambda extends Lambda implements Function2 {
    public static final MessageContentLambda INSTANCE = new MessageContentLambda();

    MessageContentLambda() {
        super(2);
    }

    /**
     * Emits a full-width box holding a centred, padded message text.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.L()) {
            ComposerKt.U(712493162, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-5.<anonymous> (AlertDialogHelperKt.kt:100)");
        }
        Modifier.Companion companion = Modifier.a_5;
        Modifier then = SizeKt.g(companion, 0.0f, 1, null);
        Alignment.Companion companion2 = Alignment.a;
        // The box aligns its child by the given alignment and does not propagate minimum
        // constraints.
        H0.MeasurePolicy modifier = BoxKt.h(companion2.o(), false);
        int compositeHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.I();
        Modifier materializeModifier = ComposedModifierKt.e(composer, then);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.h0;
        Function0 constructor = nodeCompanion.a();
        // A layout node may only be created inside an applier; this call reports the misuse.
        if (composer.v() == null) {
            ComposablesKt.d();
        }
        // Starts the node group; the matching end call after the text closes it, and the two must
        // stay paired.
        composer.s();
        // Creates the node while inserting, otherwise reuses the existing one.
        if (composer.n()) {
            composer.z(constructor);
        } else {
            composer.K();
        }
        W.Composer combine = Updater.a(composer);
        Updater.b(combine, modifier, nodeCompanion.e());
        Updater.b(combine, localMap, nodeCompanion.g());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only on insert or when it changed, avoiding redundant updates.
        if (combine.n() || !Intrinsics.c(combine.f(), compositeHash)) {
            combine.N(compositeHash);
            combine.B(compositeHash, setCompositeKeyHash);
        }
        // The materialized modifier is applied after the policy and locals so it sees the current
        // composition locals.
        Updater.b(combine, materializeModifier, nodeCompanion.f());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        String text = StringResources_androidKt.a(2131951760, composer, 6);
        long color = ColorResources_androidKt.a(2131100940, composer, 6);
        int textAlign = TextAlign.b.a();
        // Same dimension used as start and end padding; top and bottom stay zero, as the mask
        // value 10 marks them defaulted.
        Modifier paddedModifier = PaddingKt.m(SizeKt.g(companion, 0.0f, 1, null), PrimitiveResources_androidKt.a(2131166095, composer, 6), 0.0f, PrimitiveResources_androidKt.a(2131166095, composer, 6), 0.0f, 10, null);
        // Font size is fixed at 16 sp through the style, and the mask 16777213 leaves only that
        // field explicit.
        TextKt.b(text, paddedModifier, color, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.f(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 0, 1572864, 65016);
        composer.U();
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }

    @Override // ma.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
