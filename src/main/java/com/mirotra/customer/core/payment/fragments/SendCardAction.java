package com.mirotra.customer.core.payment.fragments;

import aa.Unit;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import ma.Function0;

import na.Lambda;

final class SendCardAction extends Lambda implements Function0 {
    final /* synthetic */ String $cardData;
    final /* synthetic */ AddCardViewModel $viewModel;

    SendCardAction(AddCardViewModel addCardViewModel, String str) {
        super(0);
        this.$viewModel = addCardViewModel;
        this.$cardData = str;
    }

    @Override
    public Object invoke() {
        sendCard();
        return Unit.a;
    }

    public final void sendCard() {
        this.$viewModel.startPaymentRequest(this.$cardData);
    }
}
