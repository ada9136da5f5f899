package com.mirotra.customer.core.legal.fragments;

import aa.w_2;

import ma.a_2;

import na.q_2;

/* compiled from: ShowLegalInfoFragment.kt */
final class BackPressAction extends q_2 implements a_2 {
    final ShowLegalInfoFragment this$0;

    BackPressAction(ShowLegalInfoFragment showLegalInfoFragment) {
        super(0);
        this.this$0 = showLegalInfoFragment;
    }

    @Override
    public Object invoke() {
        invoke2();
        return w_2.a;
    }

    /**
     * Called from the back button under the HTML text, and delegates to the activity's back
     * handling.
     */
    public final void invoke2() {
        this.this$0.requireActivity().onBackPressed();
    }
}
