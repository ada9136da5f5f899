/*
 * Opens a camera barcode scanner inside a dialog and checks each decoded text with a function
 * supplied by the caller, closing the dialog when that check emits true. onScannerReady builds the
 * views and the dialog, and starts the camera once the dialog is shown. ZXing then calls
 * handleResult, which fades in an overlay and subscribes to the check through the fragment.
 * hideResult fades the overlay out and resumes the paused preview; it runs after a delay following
 * a lookup, or on each item from the public eventSource. stopScanning runs on done, cancel or
 * dismiss, and releases the camera and the eventSource subscription.
 */
package com.mirotra.customer.core.common.misc.qr;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import errors.ErrorMessages;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.DelayedHandler;
import com.mirotra.customer.core.common.misc.DialogUtils;
import com.mirotra.customer.core.common.views.LayoutHelper;

import rx.Observable;
import rx.Subscription;

import rx.functions.Func1;

public class BarcodeScannerDialog implements BarcodeScanCallback, ZXingScannerView.ResultHandler {

    private final BaseFragment fragment;
    private final Context context;
    /**
     * Raw function called with the scanned text; its return is cast to Observable and each
     * emission is cast to Boolean, so any other type throws ClassCastException in showResult.
     */
    private final Func1 repository;
    private final boolean autoRestart;
    /**
     * 0 uses a square finder, the product title and a camera-switch button; 1 uses a square finder
     * without the switch button; any other value keeps the default finder and uses the
     * loyalty-card title.
     */
    private final int scanMode;
    public boolean flashOn = false;
    /**
     * When true, a lookup that emits false hides the overlay after 1500 ms so scanning resumes;
     * when false, the preview stays paused until eventSource emits or restartPreview is called.
     */
    public boolean retryOnResume;

    private BarcodeScannerView cameraView;
    /**
     * Set in showScanner; 0 aborts with a toast, and it is the wrap bound for cameraIndex in
     * switchCamera.
     */
    private int cameraCount;
    /**
     * Must be assigned before onScannerReady, because it is subscribed only there; each item it
     * emits calls hideResult.
     */
    public Observable<?> eventSource;
    private Subscription eventSubscription;
    private AlertDialog scannerDialog;
    private TextView resultView;
    /**
     * Ensures the preview is resumed only once per shown result, even when the delayed hide and
     * eventSource both fire.
     */
    private boolean resultVisible;
    private int cameraIndex = 0;
    private ImageView switchCameraButton;
    private ImageView flashButton;

    /**
     * The fragment's context is captured here and later cast to FragmentActivity, so the fragment
     * must already be attached to a FragmentActivity.
     */
    public BarcodeScannerDialog(BaseFragment fragment, boolean autoRestart, int scanMode, Func1 repository) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.autoRestart = autoRestart;
        this.repository = repository;
        this.scanMode = scanMode;
    }

    @Override
    public void onScannerReady() {
        showScanner();
    }

    @Override
    public void handleResult(Result rawResult) {
        String text = rawResult.getText();
        showResult(text);
    }

    public void dismissScanner() {
        // Dismissing triggers the dismiss listener, which runs stopScanning.
        if (scannerDialog != null)
            scannerDialog.dismiss();
    }

    /**
     * Always restarts camera 0, whatever cameraIndex holds; after stopScanning, cameraView is null
     * and this does nothing.
     */
    public void restartPreview() {
        if (cameraView != null && cameraCount > 0) {
            cameraView.stopCamera();
            cameraView.startCamera(0);
        }
    }

    public void hideResult() {
        if (scannerDialog != null && scannerDialog.isShowing()) {
            // Both guards make repeated calls harmless: with the dialog closed or no result shown,
            // nothing happens.
            if (resultVisible) {
                if (cameraView instanceof ZXingScannerView)
                    ((ZXingScannerView) cameraView).resumeCameraPreview(this);
                else {
                    // The shown code only ever assigns a ZXingScannerView or null, so this branch
                    // only logs and reports the error.
                    Throwable e = new Throwable("Unexpected internal error: corrupted barcode-ui state");
                    Logger.logError(e);
                    ErrorMessages.reportError(e);
                }

                resultVisible = false;

                // Fades the overlay to transparent, then removes it from layout so it stops
                // covering the preview.
                resultView.animate().alpha(0).withEndAction(() -> resultView.setVisibility(View.GONE)).start();
            }
        }
    }

    private void showScanner() {
        if (eventSource != null) {
            // Stored so that stopScanning can unsubscribe it when the dialog closes.
            eventSubscription = eventSource.subscribe(o -> hideResult());
        }

        ViewGroup frameLayout;

        frameLayout = new SquareFrameLayout(context);
        cameraCount = Camera.getNumberOfCameras();
        // With no camera, the method returns before any view or dialog exists, so scannerDialog
        // keeps its previous value.
        if (cameraCount == 0) {
            ToastHelper.showToast(fragment.getActivity(), R.string.error_view_loyalty_card_scanner_no_camera);
            return;
        }

        cameraView = new ZXingScannerView(context);
        cameraView.setShouldScaleToFill(false);
        cameraView.setLaserEnabled(false);
        int titleRes;
        switch (scanMode) {
            case 0:
                cameraView.setSquareViewFinder(true);
                titleRes = R.string.text_scan_c_product;
                break;
            case 1:
                cameraView.setSquareViewFinder(true);
                titleRes = 2131952950; // title string for scan mode 1
                break;
            default:
                titleRes = R.string.text_scan_c_loyalty_card;
                break;
        }
        // Full width, wrapped height, inside a frame whose height SquareFrameLayout caps.
        ViewGroup.LayoutParams layoutParams = LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT);
        frameLayout.addView(cameraView, layoutParams);

        // The parent is passed only so that layout parameters resolve; the view is then added
        // explicitly, centered, and hidden until a result arrives.
        resultView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_barcode_scanner_result, frameLayout, false);
        resultView.setTextColor(Color.WHITE);
        resultView.setVisibility(View.GONE);
        frameLayout.addView(resultView, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));

        // The switch button exists only when more than one camera is present and scanMode is 0, so
        // switchCamera never runs with a single camera.
        if (cameraCount > 1 && scanMode == 0) {
            switchCameraButton = new ImageView(context);
            switchCameraButton.setImageResource(R.drawable.ic_switch_camera_24dp);
            switchCameraButton.setScaleType(ImageView.ScaleType.CENTER);
            switchCameraButton.setBackgroundResource(DrawableHelper.getAttrResourceId(context, R.attr.selectableItemBackgroundBorderless));
            switchCameraButton.setOnClickListener(v -> switchCamera());
            frameLayout.addView(switchCameraButton, LayoutHelper.createFrame(56, 56, Gravity.TOP | Gravity.END, 0, 20, 20, 0));
        }


        // The flash button is always added; its icon starts as flash-on and shows the action the
        // next tap performs.
        flashButton = new ImageView(context);
        flashButton.setImageDrawable(DrawableHelper.getDrawable(R.drawable.ic_flash_on_24dp, null));
        flashButton.setScaleType(ImageView.ScaleType.CENTER);
        flashButton.setBackgroundResource(DrawableHelper.getAttrResourceId(context, R.attr.selectableItemBackgroundBorderless));
        flashButton.setOnClickListener(v -> toggleFlash());
        frameLayout.addView(flashButton, LayoutHelper.createFrame(48, 48, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 50));


        // Done leads to stopScanning here and again through the dismiss listener; the second call
        // finds the fields already null and does nothing.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> stopScanning();

        // The handler is registered before the camera starts, so the first decode already reaches
        // handleResult.
        if (cameraView instanceof ZXingScannerView)
            ((ZXingScannerView) cameraView).setResultHandler(this);
        else {
            Throwable e = new Throwable("Unexpected internal error: corrupted barcode-ui state");
            Logger.logError(e);
            ErrorMessages.reportError(e);
        }
        DialogInterface.OnCancelListener cancelListener = dialog -> stopScanning();
        DialogInterface.OnDismissListener dismissListener = dialog -> stopScanning();
        scannerDialog = new DialogUtils.DialogBuilder(context)
                .setTitleRes(titleRes)
                .setCustomView(frameLayout)
                .setWidth(WRAP_CONTENT)
                .setHeight(MATCH_PARENT)
                .setPositiveButton(R.string.button_done, clickListener)
                .setOnCancelListener(cancelListener)
                .setOnDismissListener(dismissListener)
                .createDialog();

        // The camera starts only after the dialog is on screen, with layout forced first so that
        // the preview sizes itself to the frame as measured inside the dialog.
        scannerDialog.setOnShowListener(dialog -> {
            frameLayout.requestLayout();
            cameraView.forceLayout();
            cameraView.startCamera();
        });

        scannerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The context is cast to FragmentActivity; if that activity is finishing, the dialog is
        // never shown, so the show listener never starts the camera.
        if (!((FragmentActivity) context).isFinishing())
            scannerDialog.show();
    }

    private void toggleFlash() {
        // After stopScanning, cameraView is null, so taps do nothing.
        if (cameraView == null)
            return;
        flashOn = !flashOn;
        cameraView.setFlash(flashOn);

        if (flashOn) {
            flashButton.setImageDrawable(DrawableHelper.getDrawable(R.drawable.ic_flash_off_24dp, null));
        } else {
            flashButton.setImageDrawable(DrawableHelper.getDrawable(R.drawable.ic_flash_on_24dp, null));
        }
    }

    private void showResult(String text) {
        // Alpha is reset to 0 before the fade-in, so a result that arrives mid-fade-out restarts
        // cleanly from transparent.
        resultView.setVisibility(View.VISIBLE);
        resultView.setAlpha(0.0f);
        resultView.animate().alpha(1.0f).start();
        resultVisible = true;
        // The subscription is handed to fragment.addSubscription rather than kept here, so this
        // class never unsubscribes it itself.
        fragment.addSubscription(((Observable) repository
                .call(text))
                .subscribe(result -> {
                    // A true emission while the dialog is showing dismisses it, which also stops
                    // scanning; a null emission fails when it is unboxed.
                    if ((Boolean) result && scannerDialog.isShowing()) {
                        scannerDialog.dismiss();
                    } else if (retryOnResume && scannerDialog.isShowing()) {
                        new DelayedHandler(Looper.getMainLooper()).postDelayed(this::hideResult, 1500);
                    }
                }, throwable -> {
                    // On error, the overlay hides after a shorter 800 ms regardless of
                    // retryOnResume, and the error is logged and shown through the fragment.
                    if (scannerDialog.isShowing()) {
                        new DelayedHandler(Looper.getMainLooper()).postDelayed(this::hideResult, 800);
                    }
                    Logger.logError((Throwable) throwable);
                    ErrorMessages.showError((Throwable) throwable, fragment);
                }));
    }

    /**
     * Safe to call more than once: each resource is released and nulled, so later calls skip it.
     */
    private void stopScanning() {
        if (cameraView != null) {
            cameraView.stopCamera();
            cameraView = null;
        }
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    /**
     * Cycles through the camera indices; with cameraCount 2, taps give 0→1, then 1→2, which wraps
     * to 0.
     */
    private void switchCamera() {
        cameraView.stopCamera();
        cameraIndex++;
        if (cameraIndex == cameraCount) {
            cameraIndex = 0;
        }
        cameraView.startCamera(cameraIndex);
    }
}
