/*
 * Launches the main activity under Robolectric, asks it to open sign-in, then builds the auth
 * activity from the intent it started, so a test gets the phone form with its picker and field.
 * Callers then read those views or type into the field.
 */
package com.mirotra.customer.libs;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;
import com.mirotra.customer.start.AppRun;

import org.robolectric.Robolectric;

/** The sign-in screen's phone form, opened from the main screen as the app opens it, once its country list has loaded. */
final class SignInScreen {
    final Activity activity;
    final CountryListPicker picker;
    final PhoneNumberEditText phone;

    private SignInScreen(Activity activity) {
        this.activity = activity;
        this.picker = activity.findViewById(R.id.country_picker_2);
        this.phone = activity.findViewById(R.id.phone_input_2);
    }

    static SignInScreen open() {
        AppRun.server();
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        ActivityNavigator.openAuth(main);
        Intent next = ScannerScreen.started(main, AuthActivity.class);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        // The constructor looks the views up only once, so it runs only after the phone field
        // exists in the layout.
        AppRun.runUntil(() -> auth.findViewById(R.id.phone_input_2) != null, 5000);
        SignInScreen screen = new SignInScreen(auth);
        // Returning only once a calling code is picked means the country list has loaded before
        // any test types.
        AppRun.runUntil(() -> screen.picker.getPickedCallingCode() != null, 5000);
        return screen;
    }

    /** Types the characters one by one, as the keyboard does. */
    void type(String text) {
        for (char c : text.toCharArray()) {
            // Each append edits the field's Editable separately, so its text listeners run once
            // per character.
            phone.getText().append(c);
        }
    }
}
