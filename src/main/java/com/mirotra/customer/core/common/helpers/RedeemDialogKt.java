package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.customer.R;

/**
 * The retry prompt the web payment shows when the connection drops: retry reloads, cancel gives up. The dialog
 * can't be dismissed without choosing.
 */
public final class RedeemDialogKt {

    private RedeemDialogKt() {
    }

    public static AlertDialog showRetryDialog(Context context, String title, String message,
                                              DialogInterface.OnClickListener onRetry,
                                              DialogInterface.OnClickListener onCancel) {
        // show() builds and displays the dialog and returns it so the caller can dismiss it.
        // Because it isn't cancelable, back and outside taps do nothing, and only the two buttons
        // close it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, onRetry)
                .setNegativeButton(R.string.cancel, onCancel)
                .show();
    }
}
