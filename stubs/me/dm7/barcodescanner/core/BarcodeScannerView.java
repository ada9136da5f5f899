// Stand-in for dm7's BarcodeScannerView (me.dm7.barcodescanner:core, not on the build's class path): a camera frame that starts and stops no camera here.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout {
    private boolean cameraStarted;
    private int cameraId = -1;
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

    public void startCamera(int cameraId) {
        this.cameraId = cameraId;
        this.cameraStarted = true;
    }

    public void stopCamera() {
        this.cameraStarted = false;
    }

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
