/*
 * Checks that the sign-in phone field starts on Russia's code and groups a ten-digit number typed
 * without that code.
 */
package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in phone field: the app's country (app.country) picks the calling code and the number's format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PhoneFormatTest {

    @Test
    public void phoneTypedOnSignInIsFormattedByTheAppsCountry() {
        SignInScreen screen = SignInScreen.open();
        assertEquals("RU", screen.picker.getPickedCallingCode().cca2);
        assertTrue(screen.picker.getText().toString(), screen.picker.getText().toString().endsWith("+7"));

        // The ten digits are grouped 3, 3-2-2, giving "916 123-45-67".
        screen.type("9161234567");
        assertEquals("916 123-45-67", screen.phone.getText().toString());
    }
}
