package com.mirotra.customer.core.payment.fragments;

import aa.Unit;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import ma.Function0;

import na.Lambda;

final class SendStatusAction extends Lambda implements Function0 {
    final /* synthetic */ String $statusData;
    final /* synthetic */ AddCardViewModel $viewModel;

    SendStatusAction(AddCardViewModel addCardViewModel, String str) {
        super(0);
        this.$viewModel = addCardViewModel;
        this.$statusData = str;
    }

    @Override
    public Object invoke() {
        sendStatus();
        return Unit.a;
    }

    public final void sendStatus() {
        this.$viewModel.requestPaymentProcessData(this.$statusData);
    }
}
