/*
 * Acts as the navigate action passed to the snackbar. It records NAVIGATE as the fragment's
 * dismiss reason and then dismisses it, so onDismiss runs the navigation callback.
 */
package com.mirotra.customer.core.common.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NavigateAction extends Lambda implements Function0 {
    final ComposeSnackbarDialogFragment fragment;

    @Override
    public Object invoke() {
        dismissWithReason();
        return Unit.INSTANCE;
    }

    public final void dismissWithReason() {
        // The reason must be set before dismiss(), because onDismiss reads it to choose the
        // callback.
        fragment.dismissReason = ComposeSnackbarDialogFragment.DismissReason.NAVIGATE;
        this.fragment.dismiss();
    }

    NavigateAction(ComposeSnackbarDialogFragment fragment) {
        // An arity of 0 matches the no-argument Function0 contract.
        super(0);
        this.fragment = fragment;
    }
}
