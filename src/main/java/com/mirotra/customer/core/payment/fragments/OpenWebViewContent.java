/*
 * Compose content for an AnimatedVisibility block in WebViewAddCardFragment: it places a WebView
 * through AndroidView and shows an overlay while the view model reports loading. The factory
 * callback (WebViewFactory) and the update callback (LoadUrlAction) are kept in the composer's
 * remembered slots. They are rebuilt only when their captured inputs change or the slot is empty,
 * so recomposition reuses the same instances.
 */
package com.mirotra.customer.core.payment.fragments;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;

/**
 * A three-argument lambda whose fields hold the values captured from the enclosing composable.
 */
final class OpenWebViewContent extends Lambda implements Function3 {
    final /* synthetic */ FragmentActivity $host;
    final /* synthetic */ MutableState $state;
    final /* synthetic */ MutableState $secondState;
    final /* synthetic */ String $url;
    final /* synthetic */ AddCardViewModel $viewModel;
    final /* synthetic */ WebViewAddCardFragment this$0;

    OpenWebViewContent(AddCardViewModel viewModel, WebViewAddCardFragment fragment, String url, MutableState state, MutableState secondState, FragmentActivity host) {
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
        // Trace start and end run only while a composition trace is active and must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1464995492, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.WebViewAddCardFragment.OpenWebView.<anonymous> (WebViewAddCardFragment.kt:126)");
        }
        // The replace group keeps the remembered factory in a stable slot; it must be closed with
        // endReplaceGroup before the next group opens.
        composer.startReplaceGroup(732374370);
        boolean factoryChanged = composer.W(this.$viewModel) | composer.W(this.this$0) | composer.changed(this.$url);
        AddCardViewModel addCardViewModel = this.$viewModel;
        WebViewAddCardFragment webViewAddCardFragment = this.this$0;
        String str = this.$url;
        MutableState state = this.$state;
        MutableState secondState = this.$secondState;
        Object factory = composer.rememberedValue();
        // A new WebViewFactory is built on first composition (empty slot) or when factoryChanged
        // is set from the view model, fragment or url; otherwise the stored one is reused, so
        // AndroidView does not receive a new factory on each recomposition.
        if (factoryChanged || factory == Composer.Companion.getEmpty()) {
            factory = new WebViewFactory(addCardViewModel, webViewAddCardFragment, str, state, secondState);
            composer.updateRememberedValue(factory);
        }
        Function1 function1 = (Function1) factory;
        composer.endReplaceGroup();
        composer.startReplaceGroup(732522122);
        // The update callback depends only on the view model, so a url change alone does not
        // replace it.
        boolean updateChanged = composer.W(this.$viewModel);
        AddCardViewModel addCardViewModel2 = this.$viewModel;
        Object update = composer.rememberedValue();
        if (updateChanged || update == Composer.Companion.getEmpty()) {
            update = new LoadUrlAction(addCardViewModel2);
            composer.updateRememberedValue(update);
        }
        composer.endReplaceGroup();
        AndroidView_androidKt.AndroidView(function1, null, (Function1) update, composer, 0, 2); // AndroidView
        // Overlay visibility follows viewModel.isLoading(), and its content is AnimatedInfoContent
        // built with the host activity.
        AnimatedVisibilityKt.AnimatedVisibility(this.$viewModel.isLoading(), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(2133942652, true, new AnimatedInfoContent(this.$host), composer, 54), composer, 196608, 30); // AnimatedVisibility
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
