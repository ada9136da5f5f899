/*
 * Opens the scanner screen under Robolectric and feeds a code to its preview. It checks that the
 * store's menu is started with the store's id and that the preview is hidden afterwards. A second
 * test checks that the close and camera buttons each show an image.
 */
package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR scanner screen: a code in the camera's preview frame is decoded and opens the store it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class QrScanTest {

    @Test
    public void storeQrCodeInThePreviewOpensThatStoresMenu() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
        // The code names its store after the "s/" path.
        screen.showCode("ypos://s/store-1");

        // A one-slot array lets the polling lambda store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // The wait's result is not asserted; the null check that follows gives the failure
        // message.
        AppRun.runUntil(() -> (next[0] = ScannerScreen.started(screen.activity, StoreMenuActivity.class)) != null, 5000);
        assertNotNull("the store's menu did not open after the scan", next[0]);
        assertEquals("store-1", next[0].getStringExtra("extra_store_id"));
        // The preview is hidden once a code is handled.
        assertEquals(View.GONE, screen.preview.getVisibility());
    }

    @Test
    public void theScannersButtonsShow() {
        ScannerScreen screen = ScannerScreen.open();
        // Both buttons get the same check: shown, laid out with a width, and given a drawable with
        // a real size.
        for (int id : new int[] {com.mirotra.customer.R.id.button_close, com.mirotra.customer.R.id.button_camera}) {
            android.widget.ImageView button = screen.page.requireView().findViewById(id);
            // an image of its own, drawn within the button on the screen
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getDrawable() != null
                    && button.getDrawable().getIntrinsicWidth() > 0);
        }
    }
}
