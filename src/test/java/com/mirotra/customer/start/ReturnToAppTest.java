package com.mirotra.customer.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.pin.ui.PinPadView;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * What the app checks when a screen comes back (Application.checkSessionOnResume): the passcode lock, whose PIN pad
 * covers the screen on return from the background after the auto-lock interval; and the session, whose loss on a
 * screen that needs it logs out and restarts the app at MainActivity in a new task.
 */
@RunWith(RobolectricTestRunner.class)
// the Application's clock (System.currentTimeMillis) is Robolectric's, which the main looper moves on
@Config(application = HostApplication.class, instrumentedPackages = "com.mirotra.customer.core.common.application")
public class ReturnToAppTest {

    private ActivityController<Activity> startWithPasscode() {
        ActivityController<Activity> main = AppRun.launch(AppRun.launcherIntent());
        // a signed-in customer sets a passcode: the passcode screen saves the code they confirmed
        AppRun.signIn("+79160000001");
        ActivityController<PasscodeActivty> passcode = Robolectric.buildActivity(PasscodeActivty.class).setup();
        passcode.get().onPasscodeConfirmed("2580");
        passcode.pause().stop().destroy();
        AppRun.runFor(500);
        return main;
    }

    private static boolean showsPinPad(View view) {
        if (view instanceof PinPadView) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPinPad(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void lockOverlayShownOnReturnAfterTheInterval() {
        ActivityController<Activity> main = startWithPasscode();
        assertFalse(showsPinPad(main.get().getWindow().getDecorView()));

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLockHelper.autoLockInterval + 60_000));
        main.start().resume();
        AppRun.runFor(300);

        assertTrue(AppLockHelper.appLocked);
        assertTrue(showsPinPad(main.get().getWindow().getDecorView()));
    }

    @Test
    public void noOverlayOnReturnWithinTheInterval() {
        ActivityController<Activity> main = startWithPasscode();

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLockHelper.autoLockInterval - 60_000));
        main.start().resume();
        AppRun.runFor(300);

        assertFalse(AppLockHelper.appLocked);
        assertFalse(showsPinPad(main.get().getWindow().getDecorView()));
    }

    /**
     * Each test starts the app as a new process would, but Robolectric keeps the classes' statics: the logout's
     * "in progress" flag, which PosAccount.finishLogout leaves set when there is no account to remove, is put back
     * to a new process's value.
     */
    @After
    public void newProcessLogoutFlag() throws ReflectiveOperationException {
        java.lang.reflect.Field inProgress = PosAccount.class.getDeclaredField("logoutInProgress");
        inProgress.setAccessible(true);
        inProgress.setBoolean(null, false);
    }

    @Test
    public void screenWithoutSessionRestartsTheApp() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(PasscodeActivty.class).setup();

        Intent[] restart = new Intent[1];
        AppRun.runUntil(() -> (restart[0] = shadowOf(app).getNextStartedActivity()) != null, 3000);

        assertNotNull("the app restarts", restart[0]);
        assertEquals(MainActivity.class.getName(), restart[0].getComponent().getClassName());
        assertTrue(restart[0].getBooleanExtra("key start application", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart[0].getFlags());
        assertTrue(AppRun.launch(restart[0]).get() instanceof MainActivity);
    }
}
