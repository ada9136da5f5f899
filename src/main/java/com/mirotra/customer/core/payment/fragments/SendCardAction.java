/*
 * Zero-argument callback that stores a view model and a card data string at construction. When
 * invoked, it passes that exact string to the view model's startPaymentRequest.
 */
package com.mirotra.customer.core.payment.fragments;

import kotlin.Unit;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
        // The string is fixed when the action is built, so a later invocation sends that same
        // value.
        this.$viewModel.startPaymentRequest(this.$cardData);
    }
}
