package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in phone field: the app's country (app.country) picks the calling code and the number's format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PhoneFormatTest {

    @Test
    public void phoneTypedOnSignInIsFormattedByTheAppsCountry() {
        AppRun.server();
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        ActivityNavigator.openAuth(main);
        Intent next = QrScanTest.started(main, AuthActivity.class);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();

        AppRun.runUntil(() -> auth.findViewById(R.id.phone_input_2) != null, 5000);
        CountryListPicker picker = auth.findViewById(R.id.country_picker_2);
        PhoneNumberEditText phone = auth.findViewById(R.id.phone_input_2);
        AppRun.runUntil(() -> picker.getPickedCallingCode() != null, 5000);
        assertEquals("RU", picker.getPickedCallingCode().cca2);
        assertTrue(picker.getText().toString(), picker.getText().toString().endsWith("+7"));

        type(phone, "9161234567");
        assertEquals("916 123-45-67", phone.getText().toString());
    }

    private static void type(PhoneNumberEditText field, String digits) {
        for (char c : digits.toCharArray()) {
            Editable text = field.getText();
            text.append(c);
        }
    }
}
