// Stand-in for dm7's BarcodeScannerView (me.dm7.barcodescanner:core, not on the build's class path): a camera frame that opens the camera and hands its preview frames to the scanner (onPreviewFrame), as the library does, without drawing the preview.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {
    private Camera camera;
    private boolean flash;
    private boolean laserEnabled = true;
    private boolean squareViewFinder;
    private boolean shouldScaleToFill = true;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    public void startCamera() {
        startCamera(-1);
    }

    /** Opens the camera of this id (-1: the default one) and starts its preview, each frame handed to onPreviewFrame. */
    public void startCamera(int cameraId) {
        stopCamera();
        camera = cameraId < 0 ? Camera.open() : Camera.open(cameraId);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Only the flag is stored here; dm7's view also switches the open camera's flash to torch or
     * off.
     */
    public void setFlash(boolean flag) {
        this.flash = flag;
    }

    public void setLaserEnabled(boolean isLaserEnabled) {
        this.laserEnabled = isLaserEnabled;
    }

    public void setSquareViewFinder(boolean isSquareViewFinder) {
        this.squareViewFinder = isSquareViewFinder;
    }

    public void setShouldScaleToFill(boolean shouldScaleToFill) {
        this.shouldScaleToFill = shouldScaleToFill;
    }
}
