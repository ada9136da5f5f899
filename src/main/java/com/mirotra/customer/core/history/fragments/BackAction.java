/*
 * Zero-argument callback handed to the order history screen as its back action: when the fragment
 * was opened from checkout it reopens the main screen with the stack cleared, otherwise it goes
 * through the activity's back dispatcher, where the detail fragment's onCreate registered a
 * callback that finishes the activity.
 */
package com.mirotra.customer.core.history.fragments;

import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;

import com.mirotra.customer.core.common.helpers.ActivityNavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BackAction extends Lambda implements Function0 {
    final Boolean fromCheckout;
    final ComposeView composeView;
    final OrderHistoryDetailFragment fragment;

    BackAction(Boolean bool, ComposeView composeView, OrderHistoryDetailFragment fragment) {
        super(0);
        this.fromCheckout = bool;
        this.composeView = composeView;
        this.fragment = fragment;
    }

    public final void handleBack() {
        // Intrinsics.areEqual accepts a null flag, which happens when the fragment has no
        // arguments, and treats it like false.
        if (Intrinsics.areEqual(fromCheckout, Boolean.TRUE)) {
            ActivityNavigator.openMainClearTop(composeView.getContext());
        } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public Object invoke() {
        handleBack();
        return Unit.INSTANCE;
    }
}
