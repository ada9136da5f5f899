package com.mirotra.customer.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.pin.ui.PinPadView;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;
import com.mirotra.customer.core.profile.fragments.SetPasscodeFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The passcode: set on the passcode screen, the app locks after the interval away, and the pin pad unlocks it. */
@RunWith(RobolectricTestRunner.class)
// the app's clock (System.currentTimeMillis in Application) follows the looper's, so time away can pass
@Config(application = HostApplication.class, instrumentedPackages = "com.mirotra.customer.core.common.application")
public class PasscodeLockTest {

    @Test
    public void passcodeSetLocksAndUnlocksWithThePinPad() {
        ActivityController<Activity> mainController = AppRun.launch(AppRun.launcherIntent());
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) mainController.get();
        AppRun.signIn("+79160001122");

        // the profile's passcode row opens the passcode screen: the switch on, the code twice, then OK (the OK
        // button's action: this activity's layout has no toolbar for the button to show in)
        ActivityNavigator.openPasscode(main);
        ActivityController<PasscodeActivty> passcodeController =
                Robolectric.buildActivity(PasscodeActivty.class, shadowOf(main).getNextStartedActivity()).setup();
        PasscodeActivty passcode = passcodeController.get();
        AppRun.runFor(200);
        passcode.findViewById(R.id.switchRow).performClick();
        AppRun.runUntil(() -> passcode.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SetPasscodeFragment, 3000);
        ((EditText) passcode.findViewById(R.id.field_1)).setText("2580");
        ((EditText) passcode.findViewById(R.id.field_2)).setText("2580");
        ((SetPasscodeFragment) passcode.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).submitPasscode();
        AppRun.runFor(200);
        assertTrue("a passcode is set", AppLockHelper.passcodeHash.length() > 0);
        passcodeController.pause().stop().destroy();

        // away longer than the auto-lock interval, then back
        mainController.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLockHelper.autoLockInterval + 60_000));
        mainController.start().resume();
        AppRun.runFor(500);
        PinPadView pinPad = find(main.getWindow().getDecorView(), PinPadView.class);
        assertNotNull("the pin pad locks the app", pinPad);
        assertTrue(AppLockHelper.appLocked);

        // a wrong code keeps it locked, the right one unlocks
        press(pinPad, "1111");
        AppRun.runFor(500);
        assertTrue(AppLockHelper.appLocked);
        assertEquals(View.VISIBLE, pinPad.getVisibility());
        assertEquals("the wrong code is cleared", 0, find(pinPad, EditText.class).length());
        press(pinPad, "2580");
        AppRun.runFor(1000);
        assertFalse(AppLockHelper.appLocked);
        assertEquals(View.GONE, pinPad.getVisibility());
    }

    private static void press(PinPadView pinPad, String digits) {
        for (char digit : digits.toCharArray()) {
            Button key = findButton(pinPad, String.valueOf(digit));
            assertNotNull("key " + digit, key);
            key.performClick();
        }
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
