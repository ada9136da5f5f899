/*
 * Feeds generated QR frames to the scanner page opened by ScannerScreen and checks the app's
 * answer. A tenant alias must start the main screen and store preferences; unknown and foreign
 * codes must bring a "Store not found" dialog. A code repeated across frames must produce a single
 * dialog.
 */
package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.ScreenPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the scanner does with each kind of code it reads: a tenant's alias, a store the server doesn't know, a foreign code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ScannerCodesTest {

    @Test
    public void aliasOfATenantWithSeveralStoresOpensTheMainScreenForThatTenant() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
        screen.showCode("ypos://a/tenant.example");

        Intent[] next = new Intent[1];
        // The one-element array carries the found intent out of the lambda, which can only capture
        // effectively final locals. started() consumes any other intents it pops on each poll.
        AppRun.runUntil(() -> (next[0] = ScannerScreen.started(screen.activity, MainActivity.class)) != null, 5000);
        assertNotNull("the main screen did not open after the scan", next[0]);
        // The alias is stored, no store id is set, and the tenant id is the one the server
        // resolves the alias to.
        assertEquals("tenant.example", PreferenceStore.getString2("qr_alias", null));
        assertNull(PreferenceStore.getString2("qr_store_id", null));
        assertEquals("tenant-1", PreferenceStore.getString2("tenant_id", null));
    }

    @Test
    public void storeTheServerDoesNotKnowSaysNotFound() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
        // A code for an unknown store must also leave no store id saved.
        screen.showCode("ypos://s/no-such-store");
        assertNotFoundShown();
        assertNull(PreferenceStore.getString2("qr_store_id", null));
    }

    @Test
    public void codeThatIsNotTheAppsSaysNotFound() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
        screen.showCode("https://example.org/menu");
        assertNotFoundShown();
    }

    /** A camera hands on several frames of one code before the screen handles the first: the code is answered once. */
    @Test
    public void codeSeenInTwoFramesIsAnsweredOnce() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
        screen.showCode("https://example.org/menu");
        // Both frames are delivered before the app handles the first.
        screen.showCode("https://example.org/menu");
        assertNotFoundShown();
        // Leaves time for a second dialog to appear before counting.
        AppRun.runFor(500);
        // distinct() counts each dialog object once, and only dialogs whose printed view tree
        // mentions "Store not found" are counted.
        long shown = ShadowDialog.getShownDialogs().stream().distinct()
                .filter(d -> ScreenPrinter.print(d.getWindow().getDecorView()).contains("Store not found")).count();
        assertEquals("the not-found message shown once per code", 1, shown);
    }

    private static void assertNotFoundShown() {
        // Waits for any dialog without asserting the wait; the null check below reports a timeout.
        // The printed dialog also serves as the failure message.
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no message shown", dialog);
        String screen = ScreenPrinter.print(dialog.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Store not found"));
    }
}
