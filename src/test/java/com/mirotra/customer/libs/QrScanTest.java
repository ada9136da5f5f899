package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.mirotra.customer.core.common.models.NavDrawerItem2;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The QR scanner screen: a code in the camera's preview frame is decoded and opens the store it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class QrScanTest {

    @Test
    public void storeQrCodeInThePreviewOpensThatStoresMenu() throws Exception {
        AppRun.server();
        ActivityController<Activity> controller = AppRun.launch(AppRun.launcherIntent());
        FragmentActivity activity = (FragmentActivity) controller.get();
        // the drawer's "scan QR" entry, as the app opens it
        ActivityNavigator.openMainWithTarget(activity, NavDrawerItem2.SCAN_QR);
        controller.newIntent(started(activity, MainActivity.class));
        AppRun.runUntil(() -> current(activity) instanceof ScannerPageFragment, 5000);
        ScannerPageFragment page = (ScannerPageFragment) current(activity);
        View root = page.requireView();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        root.findViewById(R.id.button_camera).performClick();
        SurfaceView surface = root.findViewById(R.id.cameraView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = (Camera) field(field(page, "cameraSource"), "camera");
        assertNotNull("the camera was not opened", camera);

        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21Of("ypos://s/store-1", size.width, size.height));

        Intent[] next = new Intent[1];
        AppRun.runUntil(() -> (next[0] = started(activity, StoreMenuActivity.class)) != null, 5000);
        assertNotNull("the store's menu did not open after the scan", next[0]);
        assertEquals("store-1", next[0].getStringExtra("extra_store_id"));
        assertEquals(View.GONE, surface.getVisibility());
    }

    /** The next activity the app started of that class (others it started, like permission requests, are passed over). */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent;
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

    /** A camera preview frame (NV21) showing the QR code of the text, black on white. */
    private static byte[] nv21Of(String text, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
