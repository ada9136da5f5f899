package com.mirotra.customer.core.legal.fragments;

import aa.w_2;

import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import ma.a_2;

import na.q_2;

/* compiled from: ShowLegalInfoFragment.kt */
final class RetryAction extends q_2 implements a_2 {
    final WebLegalViewModel $viewModel;

    RetryAction(WebLegalViewModel webLegalViewModel) {
        super(0);
        this.$viewModel = webLegalViewModel;
    }

    @Override
    public Object invoke() {
        invoke2();
        return w_2.a;
    }

    /**
     * Each invocation starts a new load on the captured view model instance.
     */
    public final void invoke2() {
        this.$viewModel.load();
    }
}
