package com.mirotra.customer.auth;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.auth.fragments.ForgetPasswordFragment;
import com.mirotra.customer.core.auth.fragments.ResetPasswordFragment2;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AccountEndpoints;

/** A forgotten password: the phone, the code sent by SMS and a new password, then signed in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ResetPasswordTest {
    private static final String PHONE = "+79167654321";

    @Test
    public void resetPasswordSignsInWithTheNewPassword() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts);
        View screen = auth.getWindow().getDecorView();
        String code = accounts.lastCodeSentTo(PHONE);

        ComposeScreen.type(screen, 0, code);
        ComposeScreen.type(screen, 1, "n3w-Secret");
        ComposeScreen.type(screen, 2, "n3w-Secret");
        AppRun.runFor(100);
        ComposeScreen.click(screen, auth.getString(R.string.change_password_title));
        AppRun.runUntil(auth::isFinishing, 5000);

        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // the code is used up by the reset, so the session comes from a login with the new password
        assertEquals(accounts.customerOf(PHONE), accounts.customerOfToken(PosAccount.getToken()));
    }

    /** Change password checks the form first: two different passwords show the mismatch and nothing is sent. */
    @Test
    public void differentPasswordsShowTheMismatchAndSendNothing() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        AuthActivity auth = openResetForm(accounts);
        View screen = auth.getWindow().getDecorView();

        ComposeScreen.type(screen, 0, accounts.lastCodeSentTo(PHONE));
        ComposeScreen.type(screen, 1, "n3w-Secret");
        ComposeScreen.type(screen, 2, "other-Secret");
        AppRun.runFor(100);
        ComposeScreen.click(screen, auth.getString(R.string.change_password_title));

        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(auth.getString(R.string.pass_dismatched)), 5000));
        AppRun.runFor(500);
        assertTrue(!auth.isFinishing());
        assertEquals(null, PosAccount.getToken());
    }

    /** The forgotten-password form of the phone, a code sent to it by SMS. */
    private static AuthActivity openResetForm(AccountEndpoints accounts) {
        if (accounts.customerOf(PHONE) == null) {
            accounts.addCustomer(PHONE, "Olga", "Ivanova");
        }
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        ActivityNavigator.openAuth(main);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.runFor(200);

        // the code screen's "not received" link opens the forgotten-password phone form
        auth.getConfig().setProgressVisible(false);
        AppRun.runUntil(() -> current(auth) instanceof ForgetPasswordFragment, 5000);
        ((EditText) auth.findViewById(R.id.phone_input)).setText(PHONE);
        auth.findViewById(2131361919).performClick();
        View screen = auth.getWindow().getDecorView();
        AppRun.runUntil(() -> current(auth) instanceof ResetPasswordFragment2 && accounts.lastCodeSentTo(PHONE) != null
                && ComposeScreen.texts(screen).contains(auth.getString(R.string.change_password_title)), 10000);
        assertNotNull("a code was sent by SMS", accounts.lastCodeSentTo(PHONE));
        return auth;
    }

    private static androidx.fragment.app.Fragment current(AuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
