package com.mirotra.customer.core.deliveryzone.fragments;

import M4.c_2;

import O4.h_2;

/**
 * Closes the dialog the same way whether the user confirms or cancels.
 */
public final class DialogDismissListener implements c_2.a_2 {
    final h_2 dialog;

    DialogDismissListener(h_2 dialog) {
        this.dialog = dialog;
    }

    @Override // M4.c_2.a_2
    public void a() {
        this.dialog.r();
    }

    @Override // M4.c_2.a_2
    public void onCancel() {
        this.dialog.r();
    }
}
