/*
 * Acts as the plain-dismiss action passed to the snackbar. It records DISMISS as the fragment's
 * dismiss reason and then dismisses it, so onDismiss runs the dismiss callback.
 */
package com.mirotra.customer.core.common.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function0 {
    final ComposeSnackbarDialogFragment fragment;

    @Override
    public Object invoke() {
        dismissWithReason();
        return Unit.INSTANCE;
    }

    public final void dismissWithReason() {
        // This is set before dismiss() because onDismiss reads it. DISMISS is also the default, so
        // the dismiss callback runs even if the reason was never written.
        fragment.dismissReason = ComposeSnackbarDialogFragment.DismissReason.DISMISS;
        this.fragment.dismiss();
    }

    DismissAction(ComposeSnackbarDialogFragment fragment) {
        // An arity of 0 matches the no-argument Function0 contract.
        super(0);
        this.fragment = fragment;
    }
}
