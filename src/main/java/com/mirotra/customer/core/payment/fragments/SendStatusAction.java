/*
 * Zero-argument callback that stores a view model and a status string at construction. When
 * invoked, it forwards that string to the view model's requestPaymentProcessData.
 */
package com.mirotra.customer.core.payment.fragments;

import kotlin.Unit;

import com.mirotra.customer.core.payment.models.AddCardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
        // The status is captured once, so calling the action repeatedly repeats the same request.
        this.$viewModel.requestPaymentProcessData(this.$statusData);
    }
}
