package com.mirotra.customer.core.payment.fragments;

import C.Arrangement;
import C.ColumnKt;
import C.ColumnScopeInstance;

import H0.MeasurePolicy;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.StringResources_androidKt;

import W.ComposablesKt;
import W.Composer;
import W.ComposerKt;
import W.CompositionLocalMap;
import W.Updater;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ComposableView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u.AnimatedVisibilityScope;

final class CardFormLambda extends Lambda implements Function3 {
    public static final CardFormLambda INSTANCE = new CardFormLambda();

    CardFormLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changedFlags) {
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.a;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.L()) {
            ComposerKt.U(-1814504979, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.ComposableSingletons$WebViewAddCardFragmentKt.lambda-1.<anonymous> (WebViewAddCardFragment.kt:110)");
        }
        Modifier modifier = SizeKt.e(BackgroundKt.b(Modifier.a_5, ColorResources_androidKt.a(R.color.white, composer, 6), null, 2, null), 0.0f, 1, null);
        MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.b(), k0.Alignment.a.g(), composer, 54);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.I();
        Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.h0;
        Function0 factory = uiNode.a();
        if (composer.v() == null) {
            ComposablesKt.d();
        }
        composer.s();
        if (composer.n()) {
            composer.z(factory);
        } else {
            composer.K();
        }
        Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, uiNode.e());
        Updater.b(updater, localMap, uiNode.g());
        Function2 setCompositeKeyHash = uiNode.b();
        if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
            updater.N(Integer.valueOf(compositeKeyHash));
            updater.B(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, uiNode.f());
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        ComposableView.INSTANCE.LoadingMessage(StringResources_androidKt.a(R.string.waitingTitle, composer, 6), false, composer, 432);
        composer.U();
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }
}
