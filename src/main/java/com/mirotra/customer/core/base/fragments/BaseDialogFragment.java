/*
 * Base dialog fragment that logs its lifecycle under getLogTag and tracks at most one dialog and
 * one popup menu. Handing a new one to showDialog or showPopup dismisses the one already tracked,
 * the tracked one's own dismissal clears the field, and onPause dismisses both, so none outlive
 * the paused screen. onDismiss forwards to a listener set from outside, which BaseFragment uses to
 * forget its tracked dialog fragment.
 */
package com.mirotra.customer.core.base.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import com.mirotra.customer.core.common.helpers.Logger;

public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract String getLogTag();

    private Dialog dialog;
    private PopupMenu popup;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Only tracks the dialog; showing it is left to the caller. A null argument just dismisses the
     * current one.
     */
    protected void showDialog(@Nullable Dialog dialog) {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (dialog != null) {
            this.dialog = dialog;
            // This replaces any dismiss listener the caller set on the dialog.
            this.dialog.setOnDismissListener((dlg) -> this.dialog = null);
        }
    }

    protected void showPopup(@NonNull PopupMenu popup) {
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
        this.popup = popup;
        this.popup.setOnDismissListener((m) -> this.popup = null);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(getLogTag(), "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Logger.log(getLogTag(), "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Logger.log(getLogTag(), "onDismiss");
        super.onDismiss(dialog);
        // The listener is optional; with none set, dismissal only logs.
        if (this.dismissListener  != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPause() {
        Logger.log(getLogTag(), "onPause");
        super.onPause();
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
    }

    @Override
    public void onResume() {
        Logger.log(getLogTag(), "onResume");
        super.onResume();
    }

    /** The tag the dialog is known by; the log tag unless a dialog names its own. */
    protected String getFragmentTag() {
        return getLogTag();
    }
}
