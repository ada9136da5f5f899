/*
 * Receives QR detections from the barcode detector that ScannerPageFragment starts and turns the
 * first detected code into store navigation. Handling is posted to the UI thread through the
 * page's status view. There it hides the camera preview, keeps the scanned text on the page and
 * branches on its prefix. A store-id code loads that store and opens its menu, an alias code is
 * passed to the page's loadStoreByAlias, and any other code shows a store-not-found message.
 */
package com.mirotra.customer.core.common.fragments;

import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;

class ScannerCallback implements Detector.Processor<Barcode> {

    final ScannerPageFragment scannerPage;

    ScannerCallback(ScannerPageFragment scannerPage) {
        super();
        this.scannerPage = scannerPage;
    }

    @Override
    public void release() {
        Toast.makeText(
                scannerPage.requireActivity(),
                "To prevent memory leaks barcode scanner has been stopped",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Frames without any barcode are ignored, and nothing is posted for them.
        if (barcodes.size() == 0) return;

        // View.post runs the handling on the UI thread, which the visibility changes, dialogs and
        // navigation below need.
        scannerPage.statusView.post(() -> {
            // Frames queued after the preview was hidden belong to a code already handled.
            if (scannerPage.surfaceView.getVisibility() == View.GONE) return;
            // Hiding the preview makes the guard above drop every later posted detection until
            // startScanner shows the preview again.
            scannerPage.surfaceView.setVisibility(View.GONE);
            // Only the first barcode in the frame is used, even when several are detected.
            scannerPage.scannedValue = barcodes.valueAt(0).displayValue;

            if (scannerPage.scannedValue.startsWith("ypos://s/")) {
                String storeId = scannerPage.scannedValue.replaceAll("ypos://s/", "");

                // The subscription is added to the page so its lifecycle handling covers it.
                scannerPage.addSubscription(Application.getAppComponent().storeService().getStore(storeId).subscribe(response -> {
                    if (response != null && response.result != null) {
                        TenantLessDto tenant = ((StoreFullDto) response.result).tenant;
                        if (tenant != null && tenant.tenantId != null) {
                            // The tenant id is saved only when the response contains one.
                            PreferenceStore.putString2("tenant_id", tenant.tenantId);
                        }
                    }

                    // The store id is saved even when the response had no result. Saving it clears
                    // any stored alias, so only one of the two is kept.
                    PreferenceStore.putString2("qr_store_id", storeId);
                    PreferenceStore.remove2("qr_alias");

                    ActivityNavigator.openStoreMenu(scannerPage.requireActivity(), storeId);
                }, error -> {
                    // A failed store request shows the not-found message, and nothing is saved.
                    DialogHelper.showMessage(scannerPage.requireActivity(), scannerPage.getString(R.string.store_notFound));
                }));
            } else if (scannerPage.scannedValue.startsWith("ypos://a/")) {
                String alias = scannerPage.scannedValue.replaceAll("ypos://a/", "");
                // Alias codes are resolved by a store search in the page rather than a direct
                // lookup.
                scannerPage.loadStoreByAlias(alias);
            } else {
                DialogHelper.showMessage(scannerPage.requireActivity(), scannerPage.getString(R.string.store_notFound));
            }
        });
    }
}
