package com.mirotra.customer.core.payment.fragments;

import W.A0_2;
import W.Composer;
import W.ComposerKt;
import W.x0_2;

import kotlin.Unit;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.t_2;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import e0.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u.AnimatedVisibilityKt;
import u.AnimatedVisibilityScope;

final class OpenWebViewContent extends Lambda implements Function3 {
    final /* synthetic */ t_2 $host;
    final /* synthetic */ A0_2 $state;
    final /* synthetic */ x0_2 $secondState;
    final /* synthetic */ String $url;
    final /* synthetic */ AddCardViewModel $viewModel;
    final /* synthetic */ WebViewAddCardFragment this$0;

    OpenWebViewContent(AddCardViewModel viewModel, WebViewAddCardFragment fragment, String url, A0_2 state, x0_2 secondState, t_2 host) {
        super(3);
        this.$viewModel = viewModel;
        this.this$0 = fragment;
        this.$url = url;
        this.$state = state;
        this.$secondState = secondState;
        this.$host = host;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changedFlags) {
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.a;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.L()) {
            ComposerKt.U(1464995492, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView.<anonymous> (WebViewAddCardFragment.kt:126)");
        }
        composer.X(732374370);
        boolean factoryChanged = composer.W(this.$viewModel) | composer.W(this.this$0) | composer.W(this.$url);
        AddCardViewModel addCardViewModel = this.$viewModel;
        WebViewAddCardFragment webViewAddCardFragment = this.this$0;
        String str = this.$url;
        A0_2 state = this.$state;
        x0_2 secondState = this.$secondState;
        Object factory = composer.f();
        if (factoryChanged || factory == Composer.a.a()) {
            factory = new WebViewFactory(addCardViewModel, webViewAddCardFragment, str, state, secondState);
            composer.N(factory);
        }
        Function1 function1 = (Function1) factory;
        composer.L();
        composer.X(732522122);
        boolean updateChanged = composer.W(this.$viewModel);
        AddCardViewModel addCardViewModel2 = this.$viewModel;
        Object update = composer.f();
        if (updateChanged || update == Composer.a.a()) {
            update = new LoadUrlAction(addCardViewModel2);
            composer.N(update);
        }
        composer.L();
        AndroidView_androidKt.a(function1, null, (Function1) update, composer, 0, 2); // AndroidView
        AnimatedVisibilityKt.f(this.$viewModel.isLoading(), null, null, null, null, ComposableLambdaKt.e(2133942652, true, new AnimatedInfoContent(this.$host), composer, 54), composer, 196608, 30); // AnimatedVisibility
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
    }
}
