/*
 * Google Maps camera-animation callback that shows the held marker's info window both when the
 * animation finishes and when it is cancelled, so the window appears either way.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public final class DialogDismissListener implements GoogleMap.CancelableCallback {
    final Marker dialog;

    DialogDismissListener(Marker dialog) {
        this.dialog = dialog;
    }

    @Override // GoogleMap.CancelableCallback
    public void onFinish() {
        this.dialog.showInfoWindow();
    }

    @Override // GoogleMap.CancelableCallback
    public void onCancel() {
        this.dialog.showInfoWindow();
    }
}
