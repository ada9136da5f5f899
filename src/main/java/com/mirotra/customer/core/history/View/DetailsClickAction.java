/*
 * Zero-argument callback that holds an order-detail view model; each invoke runs onClick, which
 * calls toggleExpanded on that model, and then returns Unit. OrderDetailsView creates one each
 * time its card content composes.
 */
package com.mirotra.customer.core.history.View;

import kotlin.Unit;

import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import kotlin.jvm.internal.Lambda;

final class DetailsClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final OrderDetailViewModel viewModel;

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        viewModel.toggleExpanded();
    }

    DetailsClickAction(OrderDetailViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
