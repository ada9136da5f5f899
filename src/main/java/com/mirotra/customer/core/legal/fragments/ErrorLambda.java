package com.mirotra.customer.core.legal.fragments;

import M0.i_2;

import W.k_2;
import W.u_2;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.common.helpers.AlertDialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u.d_2;

/* compiled from: ShowLegalInfoFragment.kt */
final class ErrorLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    final ShowLegalInfoFragment this$0;

    ErrorLambda(ShowLegalInfoFragment showLegalInfoFragment) {
        super(3);
        this.this$0 = showLegalInfoFragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((d_2) o, (k_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Shows the error dialog for as long as the view model reports an error.
     */
    public final void invoke(d_2 animatedVisibilityScope, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (u_2.L()) {
            u_2.U(2013608261, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:157)");
        }
        AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
        FragmentActivity activity = this.this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The dialog is tied to the hosting activity. requireActivity throws if the fragment is
        // detached.
        alertDialogHelper.ErrorDialog(activity, i_2.a(2131952794, composer, 6), composer, 392);
        if (u_2.L()) {
            u_2.T();
        }
    }
}
