/*
 * Drives a camera QR scan for a fragment: it checks or requests camera permission, opens a
 * BarcodeScannerDialog, and hands each scanned code to a HomeProductModel. startQrScan stores the
 * model and either launches the scanner at once or asks for permission. The permission callback
 * registered in the constructor then shows a message or starts scanning. Each scanned code is
 * wrapped in an rx Observable that sends it to the model's store or order handler, or shows a
 * message, and emits true.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.misc.qr.BarcodeScannerDialog;
import com.mirotra.customer.core.homescreen.models.HomeProductModel;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class QrScanHandler {

    private BarcodeScannerDialog qrScanner;
    private HomeProductModel scannerViewModel;
    private ActivityResultLauncher<String[]> permissionLauncher;
    private final BaseFragment fragment;

    /**
     * The permission launcher is registered here because a fragment accepts
     * registerForActivityResult only before it has moved past its created state. Build this
     * handler early in the fragment's lifecycle, or registration throws.
     */
    public QrScanHandler(BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        ActivityResultLauncher<String[]> launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> onPermissionResult(this, (Map) permissions));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    public final void startQrScan(HomeProductModel scannerViewModel) {
        Intrinsics.checkNotNullParameter(scannerViewModel, "scannerViewModel");
        this.scannerViewModel = scannerViewModel;
        // 0 is PackageManager.PERMISSION_GRANTED. Otherwise the answer to the request arrives
        // later in onPermissionResult.
        if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") == 0) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            launchScanner(context, scannerViewModel);
        } else {
            this.permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
        }
    }

    /**
     * Reuses an existing scanner dialog and only signals it ready again; a new dialog is built
     * only when none exists yet. scannerViewModel must already be set by startQrScan, or this
     * throws.
     */
    private final void startScanning(Context context) {
        BarcodeScannerDialog barcodeScannerDialog = this.qrScanner;
        if (barcodeScannerDialog != null) {
            if (barcodeScannerDialog != null) {
                barcodeScannerDialog.onScannerReady();
            }
        } else {
            HomeProductModel homeProductModel = this.scannerViewModel;
            if (homeProductModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scannerViewModel");
                homeProductModel = null;
            }
            launchScanner(context, homeProductModel);
        }
    }

    /**
     * Any denied permission shows a message and stops. An empty result map skips the check loop
     * and goes on to start scanning.
     */
    private static final void onPermissionResult(QrScanHandler this$0, Map<String, Boolean> permissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterable<Boolean> grantResults = permissions.values();
        if (!(grantResults instanceof Collection) || !((Collection) grantResults).isEmpty()) {
            Iterator<Boolean> iterator = grantResults.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().booleanValue()) {
                    DialogHelper.showMessage(this$0.fragment.requireActivity(), this$0.fragment.getString(2131951844));
                    return;
                }
            }
        }
        Context context = this$0.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this$0.startScanning(context);
    }

    /**
     * Replaces qrScanner with a new dialog on each call. The scan callback captures the given
     * context and model.
     */
    private final void launchScanner(Context context, HomeProductModel scannerViewModel) {
        Func1 onQrScanned = qrCode -> scanAsync(scannerViewModel, context, (String) qrCode);
        BarcodeScannerDialog barcodeScannerDialog = new BarcodeScannerDialog(this.fragment, true, 1, onQrScanned);
        this.qrScanner = barcodeScannerDialog;
        barcodeScannerDialog.onScannerReady();
    }

    private static final rx.Observable<Boolean> scanAsync(HomeProductModel scannerViewModel, Context context, String qrCode) {
        Intrinsics.checkNotNullParameter(scannerViewModel, "$scannerViewModel");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // fromCallable defers processQrCode until the Observable is subscribed.
        return rx.Observable.fromCallable(() -> processQrCode(qrCode, scannerViewModel, context));
    }

    private static final Boolean processQrCode(String qrCode, HomeProductModel scannerViewModel, Context context) {
        Intrinsics.checkNotNullParameter(qrCode, "$qrCode");
        Intrinsics.checkNotNullParameter(scannerViewModel, "$scannerViewModel");
        Intrinsics.checkNotNullParameter(context, "$context");
        // context is cast to FragmentActivity for both handlers. A context of another type throws
        // ClassCastException, and the catch below turns that into the same message as an
        // unrecognised code.
        try {
            if (wa.l_2.G(qrCode, "ypos://s/", false, 2, null)) {
                scannerViewModel.onStoreQr(qrCode, (FragmentActivity) context);
            } else if (wa.l_2.G(qrCode, "ypos://o/", false, 2, null)) {
                scannerViewModel.onOrderQr(qrCode, (FragmentActivity) context);
            } else {
                DialogHelper.showMessage(context, context.getString(2131953244));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showMessage(context, context.getString(2131953244));
        }
        // Emits true whether the code was handled, unrecognised or failed, so subscribers learn
        // only that processing finished.
        return Boolean.TRUE;
    }
}
