/*
 * Zero-argument callback that asks the captured WebLegalViewModel to load its legal content.
 * ShowWebInfo registers it as a SideEffect, so loadLegalInfo runs after every applied composition
 * of that group.
 */
package com.mirotra.customer.core.legal.fragments;

import kotlin.Unit;

import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShowLegalInfoFragment.kt */
final class RetryAction extends Lambda implements Function0 {
    final WebLegalViewModel $viewModel;

    RetryAction(WebLegalViewModel webLegalViewModel) {
        super(0);
        this.$viewModel = webLegalViewModel;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$viewModel.loadLegalInfo();
    }
}
