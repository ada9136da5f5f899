package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mirotra.customer.R;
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
        AppRun.runUntil(() -> (next[0] = ScannerScreen.started(screen.activity, MainActivity.class)) != null, 5000);
        assertNotNull("the main screen did not open after the scan", next[0]);
        assertEquals("tenant.example", PreferenceStore.getString2("qr_alias", null));
        assertNull(PreferenceStore.getString2("qr_store_id", null));
        assertEquals("tenant-1", PreferenceStore.getString2("tenant_id", null));
    }

    @Test
    public void storeTheServerDoesNotKnowSaysNotFound() throws Exception {
        ScannerScreen screen = ScannerScreen.open();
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
        screen.showCode("https://example.org/menu");
        assertNotFoundShown();
        AppRun.runFor(500);
        long shown = ShadowDialog.getShownDialogs().stream().distinct()
                .filter(d -> ScreenPrinter.print(d.getWindow().getDecorView()).contains("Store not found")).count();
        assertEquals("the not-found message shown once per code", 1, shown);
    }

    /**
     * A customer scans a tenant's alias, or a store's code, and closes the scanner with its button before the server
     * answers: the late answer opens no screen and the app runs on.
     */
    @Test
    public void scannerClosedBeforeTheAliasSearchAnswersOpensNothing() throws Exception {
        closeTheScannerBeforeTheAnswer("ypos://a/tenant.example");
    }

    @Test
    public void scannerClosedBeforeTheStoresAnswerOpensNothing() throws Exception {
        closeTheScannerBeforeTheAnswer("ypos://s/store-1");
    }

    private static void closeTheScannerBeforeTheAnswer(String code) throws Exception {
        AppRun.signIn("+79990002001");
        ScannerScreen screen = ScannerScreen.open();
        AppRun.runFor(500);
        screen.showCode(code);
        // the main thread's tasks run one at a time until the code is handled (the search sent), the answer not awaited
        long end = System.currentTimeMillis() + AppRun.BUSY_MACHINE_MS;
        while (screen.preview.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.page.requireView().findViewById(R.id.button_close).performClick();
        // the close button's profile screen, handed to the open main screen as Android hands it
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen.activity,
                ScannerScreen.started(screen.activity, MainActivity.class));
        screen.activity.getSupportFragmentManager().executePendingTransactions();
        AppRun.runFor(2000);
        assertNull("the closed scanner's answer opened a screen", ScannerScreen.started(screen.activity, MainActivity.class));
    }

    private static void assertNotFoundShown() {
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no message shown", dialog);
        String screen = ScreenPrinter.print(dialog.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Store not found"));
    }
}
