/*
 * Drives the app under Robolectric to check the passcode lock end to end. Each test first calls
 * setPasscodeAndComeBackLate, which signs in, sets the code 2580 on the passcode screen, pauses
 * the main activity, advances the main looper past the auto-lock interval and returns the pin pad
 * shown on resume. The tests then press keys, tap log out, or measure the drawn prompt. The field
 * main is only set by that helper, so it must run before anything reads main. findText, findButton
 * and find walk the view tree depth-first and return the first match, or null.
 */
package com.mirotra.customer.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.pin.ui.PinPadView;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;
import com.mirotra.customer.core.profile.fragments.SetPasscodeFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AccountEndpoints;

/** The passcode: set on the passcode screen, the app locks after the interval away; the pin pad unlocks it, or signs out. */
@RunWith(RobolectricTestRunner.class)
// the app's clock (System.currentTimeMillis in Application) follows the looper's, so time away can pass
@Config(application = HostApplication.class, instrumentedPackages = "com.mirotra.customer.core.common.application")
public class PasscodeLockTest {

    /**
     * Each test signs in with this phone through AppRun.signIn.
     */
    private static final String PHONE = "+79160001122";

    /**
     * Set in setPasscodeAndComeBackLate and read afterwards for strings, the window and the
     * account; it stays null until that helper runs.
     */
    private androidx.fragment.app.FragmentActivity main;

    @Test
    public void passcodeSetLocksAndUnlocksWithThePinPad() {
        PinPadView pinPad = setPasscodeAndComeBackLate();

        // a wrong code keeps it locked, the right one unlocks
        press(pinPad, "1111");
        // Gives the pad time to check and reject the code before the lock state and the field are
        // read.
        AppRun.runFor(500);
        assertTrue(AppLockHelper.appLocked);
        assertEquals(View.VISIBLE, pinPad.getVisibility());
        // find returns the first EditText under the pad, the code field; a length of 0 means the
        // typed digits were removed.
        assertEquals("the wrong code is cleared", 0, find(pinPad, EditText.class).length());
        // 2580 is the code typed twice on the passcode screen in setPasscodeAndComeBackLate.
        press(pinPad, "2580");
        AppRun.runFor(1000);
        assertFalse(AppLockHelper.appLocked);
        assertEquals(View.GONE, pinPad.getVisibility());
    }

    @Test
    public void logoutOnThePinPadSignsOutAndDropsThePasscode() {
        PinPadView pinPad = setPasscodeAndComeBackLate();
        // Read before logging out, since sign-out removes it, so the server can still be asked
        // about this session afterwards.
        String token = PosAccount.getToken();
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        assertNotNull(accounts.customerOfToken(token));

        findText(pinPad, main.getString(R.string.pinPadView_userLogoutAction)).performClick();
        // Waits up to 5000 ms until both the local account and the server's session are gone.
        AppRun.runUntil(() -> PosAccount.getAccount(main) == null && accounts.customerOfToken(token) == null, 5000);

        assertNull("the account and its tokens are removed", PosAccount.getAccount(main));
        assertNull("the server's session is ended", accounts.customerOfToken(token));
        // passcodeHash is checked by length, so an empty string means no passcode is kept.
        assertEquals("the passcode goes with the account", 0, AppLockHelper.passcodeHash.length());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePinPadsPromptAndLogOutReadWhole() {
        PinPadView pinPad = setPasscodeAndComeBackLate();
        // The qualifiers fix a 360x720 dp screen at xhdpi, and native graphics make the bitmap
        // hold real pixels for the contrast checks.
        android.graphics.Bitmap screen = ComposeScreen.drawn(main.getWindow().getDecorView());

        EditText code = find(pinPad, EditText.class);
        String prompt = main.getString(R.string.pinPadView_message);
        assertEquals(prompt, String.valueOf(code.getHint()));
        // Compares the prompt's width in the field's own paint with the field's inner width,
        // padding on both sides taken off.
        assertTrue("the prompt fits its field", code.getPaint().measureText(prompt)
                <= code.getWidth() - code.getTotalPaddingLeft() - code.getTotalPaddingRight());
        // 4.5 is the WCAG minimum contrast ratio for normal text.
        assertTrue("the prompt stands out from the pad", ComposeScreen.contrastIn(screen, boxOf(code)) >= 4.5);
        android.widget.TextView logout = findText(pinPad, main.getString(R.string.pinPadView_userLogoutAction));
        assertTrue("Log out stands out from the pad", ComposeScreen.contrastIn(screen, boxOf(logout)) >= 4.5);
    }

    /**
     * getLocationInWindow gives the top-left corner in window pixels, and width and height are
     * added to it, so the rect lines up with the bitmap drawn from the decor view.
     */
    private static android.graphics.Rect boxOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Signed in, a passcode set on the passcode screen, then away longer than the auto-lock interval: the pin pad. */
    private PinPadView setPasscodeAndComeBackLate() {
        ActivityController<Activity> mainController = AppRun.launch(AppRun.launcherIntent());
        main = (androidx.fragment.app.FragmentActivity) mainController.get();
        AppRun.signIn(PHONE);

        // the passcode screen (the Compose profile has no passcode row; ProfileFragment, which had one, is shown by
        // nothing): the switch on, the code twice, then the OK button on the toolbar
        ActivityNavigator.openPasscode(main);
        // openPasscode only records the started intent, so the activity is built from it and set
        // up by hand.
        ActivityController<PasscodeActivty> passcodeController =
                Robolectric.buildActivity(PasscodeActivty.class, shadowOf(main).getNextStartedActivity()).setup();
        PasscodeActivty passcode = passcodeController.get();
        AppRun.runFor(200);
        // Turning the switch on replaces the container's fragment with SetPasscodeFragment; the
        // next line waits up to 3000 ms for it.
        passcode.findViewById(R.id.switchRow).performClick();
        AppRun.runUntil(() -> passcode.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SetPasscodeFragment, 3000);
        ((EditText) passcode.findViewById(R.id.field_1)).setText("2580");
        ((EditText) passcode.findViewById(R.id.field_2)).setText("2580");
        java.util.ArrayList<View> oks = new java.util.ArrayList<>();
        // Matches the OK button by its content description within the toolbar only; exactly one
        // match is required, so the click cannot land on another view.
        passcode.findViewById(R.id.main_toolbar).findViewsWithText(oks, passcode.getString(R.string.button_ok), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the toolbar's OK button says OK", 1, oks.size());
        View ok = oks.get(0);
        assertTrue("the OK button shows", ok.isShown() && ok.getWidth() > 0);
        ok.performClick();
        AppRun.runFor(200);
        assertTrue("a passcode is set", AppLockHelper.passcodeHash.length() > 0);
        // Destroys the passcode screen, so main is the only activity left to return to.
        passcodeController.pause().stop().destroy();

        // away longer than the auto-lock interval, then back
        mainController.pause().stop();
        // The looper's clock drives the app's clock, so idling for the interval plus one minute
        // makes the time away longer than autoLockInterval when main resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLockHelper.autoLockInterval + 60_000));
        mainController.start().resume();
        AppRun.runFor(500);
        // Searches main's whole window; null here means the app did not lock.
        PinPadView pinPad = find(main.getWindow().getDecorView(), PinPadView.class);
        assertNotNull("the pin pad locks the app", pinPad);
        assertTrue(AppLockHelper.appLocked);
        return pinPad;
    }

    /**
     * Checks the view itself before its children; contentEquals compares the characters of any
     * CharSequence, so a styled text still matches.
     */
    private static android.widget.TextView findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each character is clicked as the key labelled with that digit, in order; a missing key fails
     * the test with the digit named.
     */
    private static void press(PinPadView pinPad, String digits) {
        for (char digit : digits.toCharArray()) {
            Button key = findButton(pinPad, String.valueOf(digit));
            assertNotNull("key " + digit, key);
            key.performClick();
        }
    }

    /**
     * Only Buttons match, so the code field's text cannot be taken for a key.
     */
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

    /**
     * The root itself is checked first, so a view of the given type returns at once.
     */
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
