/*
 * Zero-argument callback bound to one fragment that, when invoked, makes the fragment's activity
 * handle a back press, then returns Unit.
 */
package com.mirotra.customer.core.payment.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackAction extends Lambda implements Function0 {
    final /* synthetic */ WebViewAddCardFragment $fragment;

    NavigateBackAction(WebViewAddCardFragment webViewAddCardFragment) {
        super(0);
        this.$fragment = webViewAddCardFragment;
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.a;
    }

    public final void navigateBack() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        this.$fragment.requireActivity().onBackPressed();
    }
}
