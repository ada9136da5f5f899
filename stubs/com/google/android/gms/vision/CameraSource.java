// Stand-in for Play services vision's CameraSource (not served): opens the camera, shows its
// preview on the given surface and hands every preview frame to the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class CameraSource {
    private final Detector<?> detector;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private boolean autoFocus;
    private Camera camera;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The requested size is set as is, whereas Play services picks the closest size the camera
        // supports.
        parameters.setPreviewSize(requestedWidth, requestedHeight);
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (autoFocus) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Every frame is detected on the camera callback, whereas Play services hands only the
        // latest frame to its own worker thread.
        camera.setPreviewCallback((data, cam) -> detector.receiveFrame(new Frame.Builder()
            .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
            .build()));
        camera.startPreview();
        return this;
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocus = enabled;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
