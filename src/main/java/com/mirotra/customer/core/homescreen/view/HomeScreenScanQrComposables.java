/*
 * Builds the scan-QR lambda once from HomeScreenScanQrLambda with a fixed key and tracking off.
 * getScanQrView returns that single shared instance.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class HomeScreenScanQrComposables {
    public static final HomeScreenScanQrComposables INSTANCE = new HomeScreenScanQrComposables();
    public static Function2 scanQrView;

    static {
        scanQrView = ComposableLambdaKt.composableLambdaInstance(-1043960098, false, HomeScreenScanQrLambda.INSTANCE);
    }

    public final Function2 getScanQrView() {
        return scanQrView;
    }
}
