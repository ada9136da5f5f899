package com.mirotra.customer.auth;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.auth.fragments.ForgetPasswordFragment;
import com.mirotra.customer.core.auth.fragments.LoginFragment;
import com.mirotra.customer.core.auth.fragments.ResetPasswordFragment2;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AccountEndpoints;

/** A forgotten password, from the classic sign-in form's link: the phone, the code sent by SMS and a new password, then signed in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ResetPasswordTest {
    /**
     * The customer, and the codes sent, are keyed by this number in the server's own form. The
     * field is given PHONE_AS_SHOWN instead.
     */
    private static final String PHONE = "+79167654321";
    /** The phone as its field shows it, formatted while typed (the host's formatter, which Robolectric doesn't run). */
    private static final String PHONE_AS_SHOWN = "+7 916 765-43-21";
    /** The host's button under the phone form, and the form's own CONTINUE. */
    private static final int BOTTOM_BUTTON = 2131361919, FORMS_CONTINUE = R.id.button_continue;

    @Test
    public void resetPasswordSignsInWithTheNewPassword() {
        assertResetThrough(BOTTOM_BUTTON);
    }

    /** The phone form's own CONTINUE: the code sent to the phone the field shows, the reset done. */
    @Test
    public void formsContinueSendsTheCodeAndResets() {
        assertResetThrough(FORMS_CONTINUE);
    }

    /** The reset form reached through this button, the code sent to the phone typed with a new password: signed in. */
    private static void assertResetThrough(int button) {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts, button);
        // openResetForm has already waited for a code to PHONE, so this reads the code sent for
        // this reset.
        submitNewPassword(auth, accounts.lastCodeSentTo(PHONE), "n3w-Secret", "n3w-Secret");
        // The result of runUntil is not checked here. A timeout shows up as a failure of the
        // assertions below.
        AppRun.runUntil(auth::isFinishing, 5000);

        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // the code is used up by the reset, so the session comes from a login with the new password
        assertEquals(accounts.customerOf(PHONE), accounts.customerOfToken(PosAccount.getToken()));
    }

    /** No code typed: the form asks for the code, and sends nothing. */
    @Test
    public void emptyCodeIsRefusedWithTheCodesMessage() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts, BOTTOM_BUTTON);
        submitNewPassword(auth, "", "n3w-Secret", "n3w-Secret");
        assertRefusedWith(auth, R.string.sms_reset_pass_code_error);
    }

    /** Change password checks the form first: two different passwords show the mismatch and nothing is sent. */
    @Test
    public void differentPasswordsShowTheMismatchAndSendNothing() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts, BOTTOM_BUTTON);
        submitNewPassword(auth, accounts.lastCodeSentTo(PHONE), "n3w-Secret", "other-Secret");
        assertRefusedWith(auth, R.string.pass_dismatched);
    }

    /** A wrong code: the server refuses the new password, the screen says the code is wrong and stays, nothing is signed in. */
    @Test
    public void wrongCodeShowsTheErrorAndSignsNothingIn() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts, BOTTOM_BUTTON);
        // The code is always different from the one sent: "1111" when the sent code happens to be
        // "0000", otherwise "0000".
        submitNewPassword(auth, accounts.lastCodeSentTo(PHONE).equals("0000") ? "1111" : "0000", "n3w-Secret", "n3w-Secret");
        assertRefusedWith(auth, R.string.wrong_code);
    }

    /** The phone emptied on the forgotten-password form and its CONTINUE tapped: the field asks for the phone, nothing opens over the form. */
    @Test
    public void emptiedPhoneShowsOnlyTheFieldsError() {
        AuthActivity auth = openForgotPasswordForm(AppRun.server().part(AccountEndpoints.class));
        // This count is taken before the tap, so a dialog opened by CONTINUE would show up as one
        // window more.
        int windows = ComposeScreen.windows().size();
        ((EditText) auth.findViewById(R.id.phone_input)).setText("");
        auth.findViewById(FORMS_CONTINUE).performClick();
        // This is a fixed run, not runUntil, because the test checks that nothing happens and so
        // has no condition to wait for.
        AppRun.runFor(500);

        TextInputLayout phone = auth.findViewById(R.id.edit_text_layout_phone);
        assertEquals(auth.getString(R.string.error_phone_required), String.valueOf(phone.getError()));
        assertEquals("no dialog over the form", windows, ComposeScreen.windows().size());
        assertTrue(current(auth) instanceof ForgetPasswordFragment);
    }

    /** The reset form's code, new password and its repeat typed in, and Change password tapped. */
    private static void submitNewPassword(AuthActivity auth, String code, String password, String repeated) {
        View screen = auth.getWindow().getDecorView();
        // Fields are addressed by their order on screen: 0 is the code, 1 the new password, 2 its
        // repeat.
        ComposeScreen.type(screen, 0, code);
        ComposeScreen.type(screen, 1, password);
        ComposeScreen.type(screen, 2, repeated);
        // The short run between typing and the click lets the typed values be applied before the
        // button reads them.
        AppRun.runFor(100);
        ComposeScreen.click(screen, auth.getString(R.string.change_password_title));
    }

    /** The form shows the message and stays, and nothing is signed in. */
    private static void assertRefusedWith(AuthActivity auth, int message) {
        View screen = auth.getWindow().getDecorView();
        // This waits up to 5000 ms for the message. The assertTrue fails the test if the message
        // never shows.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(auth.getString(message)), 5000));
        // The extra run gives a late finish or sign-in after the message time to happen, so the
        // checks below would catch it.
        AppRun.runFor(500);
        assertTrue(!auth.isFinishing());
        // A null token means no sign-in happened, provided the test started without a token.
        assertEquals(null, PosAccount.getToken());
    }

    /**
     * The forgotten-password phone form (its phone typed) and this button: a code sent by SMS, and the reset form with
     * its title and each field's label.
     */
    private static AuthActivity openResetForm(AccountEndpoints accounts, int continueButton) {
        AuthActivity auth = openForgotPasswordForm(accounts);
        ((EditText) auth.findViewById(R.id.phone_input)).setText(PHONE_AS_SHOWN);
        auth.findViewById(continueButton).performClick();
        View screen = auth.getWindow().getDecorView();
        // All three conditions are awaited together because any one of them can come before the
        // others. The limit is 10000 ms.
        AppRun.runUntil(() -> current(auth) instanceof ResetPasswordFragment2 && accounts.lastCodeSentTo(PHONE) != null
                && ComposeScreen.texts(screen).contains(auth.getString(R.string.change_password_title)), 10000);
        // The result of runUntil above is not checked, so this assertion is what reports a missing
        // code.
        assertNotNull("a code was sent by SMS", accounts.lastCodeSentTo(PHONE));
        assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).containsAll(List.of(
                auth.getString(R.string.reset_password_label), auth.getString(R.string.sms_reset_pass_code_label),
                auth.getString(R.string.sms_reset_pass_password_label), auth.getString(R.string.sms_reset_pass_confirm_password_label))));
        return auth;
    }

    /**
     * From the launcher, one-time codes switched off (the stand-in's settings by default): Log in's phone, then the
     * classic form (phone and password) whose link opens the forgotten-password phone form.
     */
    private static AuthActivity openForgotPasswordForm(AccountEndpoints accounts) {
        // The guard keeps a customer already registered under PHONE from being added twice.
        if (accounts.customerOf(PHONE) == null) {
            accounts.addCustomer(PHONE, "Olga", "Ivanova");
        }
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        ActivityNavigator.openAuth(main);
        // Robolectric records the activity that main started instead of launching it, so
        // AuthActivity is built from that recorded intent.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.runFor(200);
        ((EditText) auth.findViewById(R.id.phone_input_2)).setText(PHONE);
        // This is the same id as BOTTOM_BUTTON, the host's button under the Log in phone form.
        auth.findViewById(2131361919).performClick();
        // The classic form is recognised by its resend view showing. On that form, resend holds
        // the forgotten-password link checked below.
        assertTrue("the classic form", AppRun.runUntil(() -> current(auth) instanceof LoginFragment
                && auth.findViewById(R.id.resend) != null && auth.findViewById(R.id.resend).isShown(), 10000));
        assertTrue(auth.findViewById(R.id.input_phone).isShown());
        TextInputLayout password = auth.findViewById(R.id.code_wrapper);
        assertTrue(password.isShown());
        assertEquals(auth.getString(R.string.base_pass_hint), String.valueOf(password.getHint()));
        TextView link = auth.findViewById(R.id.resend);
        assertEquals(auth.getString(R.string.login_forgot_password), link.getText().toString());

        link.performClick();
        assertTrue(AppRun.runUntil(() -> current(auth) instanceof ForgetPasswordFragment, 5000));
        return auth;
    }

    /**
     * This returns the fragment currently in the auth container, or null while it is empty.
     */
    private static androidx.fragment.app.Fragment current(AuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
