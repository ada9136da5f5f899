package com.mirotra.customer.auth;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.auth.fragments.LoginFragment;
import com.mirotra.customer.core.auth.fragments.RegisterFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.home.AppSettingsReload;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AccountEndpoints;
import server.StartEndpoints;

/** Sign-in by phone and SMS code (the server's one-time-code switch on), from the app's start through AuthActivity as the app's navigation opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SignInTest {
    private static final String PHONE = "+79161234567";

    private AccountEndpoints accounts;
    private AuthActivity auth;

    @Before
    public void openSignIn() {
        accounts = AppRun.server().part(AccountEndpoints.class);
        // The guard keeps a customer already registered under PHONE from being added twice.
        if (accounts.customerOf(PHONE) == null) {
            accounts.addCustomer(PHONE, "Ivan", "Petrov");
        }
        // sign-in by one-time code: the server's switch on
        AppRun.server().part(StartEndpoints.class).enableSettings(AppSettingsHelper.OTP_LOGIN);
        AppSettingsReload.reload();
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        ActivityNavigator.openAuth(main);
        // The intent is taken from what main recorded, and the activity is built from it below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        AppRun.runFor(200);
        // the phone form shows (not the progress over it), with its confirm button
        assertTrue("the phone field shows", auth.findViewById(R.id.phone_input_2).isShown());
        // The text is compared ignoring case, because the button may show the string in different
        // case than the resource holds.
        assertTrue(((TextView) auth.findViewById(2131361919)).getText().toString()
                .equalsIgnoreCase(auth.getString(R.string.authenticate_confirm)));
    }

    /** The phone typed into the shown form, then the host's confirm button. */
    private void submitPhone(String phone) {
        ((EditText) auth.findViewById(R.id.phone_input_2)).setText(phone);
        // This is the same id as ResetPasswordTest's BOTTOM_BUTTON.
        auth.findViewById(2131361919).performClick();
    }

    /** The phone of an existing customer: the SMS code screen, a code sent. */
    private void openCodeScreen() {
        submitPhone(PHONE);
        // Both the fragment and the composed title are awaited. The fragment alone can be in place
        // before its screen is drawn.
        AppRun.runUntil(() -> currentFragment() instanceof LoginFragment
                && ComposeScreen.texts(content()).contains(auth.getString(R.string.sms_code_entry_title)), 10000);
        assertTrue("code screen: " + ComposeScreen.texts(content()), currentFragment() instanceof LoginFragment);
        // The code is awaited separately, since it may reach the server after the screen shows.
        AppRun.runUntil(() -> accounts.lastCodeSentTo(PHONE) != null, 5000);
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        openCodeScreen();
        String code = accounts.lastCodeSentTo(PHONE);
        assertNotNull("a code was sent by SMS", code);
        // No field index is given: the code screen has a single field.
        ComposeScreen.type(content(), code);
        AppRun.runFor(100);
        ComposeScreen.click(content(), auth.getString(R.string.continue_btn_title));
        AppRun.runUntil(auth::isFinishing, 5000);

        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertNotNull(PosAccount.getToken());
        assertEquals(accounts.customerOf(PHONE), accounts.customerOfToken(PosAccount.getToken()));
    }

    @Test
    public void wrongCodeShowsTheError() {
        openCodeScreen();
        String code = accounts.lastCodeSentTo(PHONE);
        // The code is always different from the one sent: "1111" when the sent code is "0000",
        // otherwise "0000".
        ComposeScreen.type(content(), code.equals("0000") ? "1111" : "0000");
        AppRun.runFor(100);
        ComposeScreen.click(content(), auth.getString(R.string.continue_btn_title));
        AppRun.runUntil(() -> ComposeScreen.texts(content()).contains(auth.getString(R.string.wrong_verification_code_title)), 5000);

        assertTrue(ComposeScreen.texts(content()).toString(),
                ComposeScreen.texts(content()).contains(auth.getString(R.string.wrong_verification_code_title)));
        assertFalse(auth.isFinishing());
        assertNull(PosAccount.getToken());
    }

    /** No code typed: its error shows, and Receive code and Continue stay whole in the window (a phone's screen). */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeScreenKeepsItsButtonsInViewWithAnError() {
        // The 360x720 dp window and native graphics give real layout bounds, so the buttons'
        // positions mean something.
        openCodeScreen();
        // Continue is tapped with no code typed, which brings up login_code_error.
        ComposeScreen.click(content(), auth.getString(R.string.continue_btn_title));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(content()).contains(auth.getString(R.string.login_code_error)), 5000));
        for (String button : List.of(auth.getString(R.string.receive_code), auth.getString(R.string.continue_btn_title))) {
            android.graphics.Rect at = ComposeScreen.boundsOf(content(), button);
            // A null result means the text was not found. A bottom past the content's height means
            // the button is pushed out of the window.
            assertTrue(button + " at " + at, at != null && at.height() > 0 && at.bottom <= content().getHeight());
        }
    }

    /** A new phone: the form of the fields the server asks for, each labelled, filled and sent; then signed in. */
    @Test
    public void newPhoneRegistersThroughTheServersForm() {
        // No customer exists with this phone, so the server answers with its registration form.
        String phone = "+79165550123";
        submitPhone(phone);
        AppRun.runUntil(() -> currentFragment() instanceof RegisterFragment, 5000);
        // The extra run lets the form's fields be added after the fragment appears.
        AppRun.runFor(200);
        assertTrue(currentFragment() instanceof RegisterFragment);
        // the server's fields in its order, each with its label: phone, first name, last name, e-mail, password
        ViewGroup form = auth.findViewById(R.id.form_container);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            View field = form.getChildAt(i);
            // Only shown layouts count, so the list holds exactly the labels on screen, in the
            // container's order.
            if (field instanceof TextInputLayout && field.isShown()) labels.add(String.valueOf(((TextInputLayout) field).getHint()));
        }
        assertEquals(List.of(auth.getString(R.string.base_phone_hint), auth.getString(R.string.base_first_name_hint),
                auth.getString(R.string.base_surname_hint), auth.getString(R.string.base_email_hint),
                auth.getString(R.string.base_pass_hint)), labels);

        ((EditText) auth.findViewById(R.id.address_input)).setText("Maria");
        ((EditText) auth.findViewById(R.id.extra_input)).setText("s3cret-pass");
        auth.findViewById(2131361919).performClick();
        // The 10000 ms limit covers both the registration and the code screen that closes after
        // it.
        AppRun.runUntil(auth::isFinishing, 10000);

        // registered and signed in with the new phone (the code screen that follows closes at once, as an account is
        // signed in: LoginFragment's ContinueIfLoggedInSuspend)
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertNotNull(accounts.customerOf(phone));
        assertEquals(accounts.customerOf(phone), accounts.customerOfToken(PosAccount.getToken()));
    }

    private androidx.fragment.app.Fragment currentFragment() {
        return auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View content() {
        return auth.getWindow().getDecorView();
    }
}
