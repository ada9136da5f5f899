package com.mirotra.customer.core.history.View;

import aa.w_2;

import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import na.q_2;

/**
 * Zero-argument click callback. Every call flips the expanded state held by the view model, which
 * the card observes.
 */
final class DetailsClickAction extends q_2 implements ma.a_2 {
    final OrderDetailViewModel viewModel;

    @Override
    public Object invoke() {
        onClick();
        return w_2.a;
    }

    public final void onClick() {
        viewModel.toggleExpanded();
    }

    DetailsClickAction(OrderDetailViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
