/*
 * Opens the scanner page the way the app does and feeds its camera synthetic frames. open()
 * launches the app, routes the main screen to the SCAN_QR section, grants the camera permission,
 * presses the camera button and reports the preview surface as created. showCode() then reaches
 * the page's camera by reflection and hands it an NV21 frame holding a QR code built with ZXing.
 * started() pulls intents from the activity's start queue.
 */
package com.mirotra.customer.libs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.fragments.ScannerPageFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.start.AppRun;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The QR scanner screen as the app opens it, and its camera pointed at a code made here. */
public final class ScannerScreen {
    final FragmentActivity activity;
    final ScannerPageFragment page;
    /**
     * The page's camera preview, whose fake surface holder carries the callbacks that open()
     * fires.
     */
    final SurfaceView preview;

    private ScannerScreen(FragmentActivity activity, ScannerPageFragment page) {
        this.activity = activity;
        this.page = page;
        this.preview = page.requireView().findViewById(R.id.cameraView);
    }

    /** Starts the app, opens the drawer's "scan QR" entry as the app does, and turns the camera on with its button. */
    static ScannerScreen open() {
        AppRun.server();
        ActivityController<Activity> controller = AppRun.launch(AppRun.launcherIntent());
        FragmentActivity activity = (FragmentActivity) controller.get();
        // openMainWithTarget only records a start of MainActivity. The recorded intent is fetched
        // and delivered to the running activity as a new intent, so that same activity switches to
        // the scanner page.
        ActivityNavigator.openMainWithTarget(activity, NavDrawerSection.SCAN_QR);
        controller.newIntent(started(activity, MainActivity.class));
        AppRun.runUntil(() -> current(activity) instanceof ScannerPageFragment, 5000);
        ScannerScreen screen = new ScannerScreen(activity, (ScannerPageFragment) current(activity));

        // The permission is granted before the camera button is pressed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.page.requireView().findViewById(R.id.button_camera).performClick();
        // Robolectric's surface holder never creates a surface by itself, so each callback
        // registered on it is told directly that the surface was created.
        for (SurfaceHolder.Callback callback : shadowOf(screen.preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(screen.preview.getHolder());
        }
        return screen;
    }

    /** Hands the camera one preview frame (NV21) showing the QR code of the text, black on white. */
    void showCode(String text) throws Exception {
        // Reads the page's private cameraSource field, then that object's private camera field;
        // null means the camera was never opened.
        Camera camera = (Camera) field(field(page, "cameraSource"), "camera");
        if (camera == null) {
            throw new AssertionError("the camera was not opened");
        }
        showCode(camera, text);
    }

    /** Hands the camera one preview frame (NV21) showing the QR code of the text, black on white. */
    public static void showCode(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luma plane followed by interleaved chroma at quarter resolution,
        // hence 3/2 bytes per pixel: a 640×480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane carries the code: a set module becomes 0 (black) and an
                // unset one 255 (white). The matrix was encoded at the preview's own width and
                // height, so x and y index both alike.
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        for (int i = size.width * size.height; i < frame.length; i++) {
            // 128 is the neutral chroma value, which keeps the frame grey-scale.
            frame[i] = (byte) 128;
        }
        // Invokes the preview callback the app registered on the shadow camera, passing this
        // frame.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The next activity the app started of that class (others it started, like permission requests, are passed over). */
    public static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents of other classes are
        // consumed here and not seen by later calls. The method returns null once the queue is
        // empty.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the exact runtime class, not its superclasses, and throws
        // when the field is absent. setAccessible lets a private field be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
