/*
 * Callback signalling that a scanner can open; BarcodeScannerDialog implements it by building and
 * showing its dialog.
 */
package com.mirotra.customer.core.common.misc.qr;

public interface BarcodeScanCallback {
    void onScannerReady();
}
