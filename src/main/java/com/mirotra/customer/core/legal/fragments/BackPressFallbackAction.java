/*
 * Zero-argument callback that triggers the host activity's back press. WebInfoVisibleLambda hands
 * it to ComposableView.WebViewContent when the document url is not an HTML url.
 */
package com.mirotra.customer.core.legal.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShowLegalInfoFragment.kt */
final class BackPressFallbackAction extends Lambda implements Function0 {
    final ShowLegalInfoFragment this$0;

    BackPressFallbackAction(ShowLegalInfoFragment showLegalInfoFragment) {
        super(0);
        this.this$0 = showLegalInfoFragment;
    }

    @Override
    public Object invoke() {
        // invoke returns Unit so the object can serve as a Function0, and invoke2 does the work.
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.this$0.requireActivity().onBackPressed();
    }
}
