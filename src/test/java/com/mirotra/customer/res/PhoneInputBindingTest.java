/*
 * Inflates the phone sign-in form's binding under the app theme, using a set-up Activity's
 * context, and checks that its fields are bound.
 */
package com.mirotra.customer.res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.ui.binding.PhoneInputBinding;

import com.mirotra.customer.R;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in phone form (AuthFragment binds it): the app's own country picker and phone field inflate in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PhoneInputBindingTest {

    @Test
    public void phoneFormFindsEachOfItsViews() {
        // A plain Activity, set up and wrapped in AppTheme, gives the inflater its themed context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneInputBinding binding = PhoneInputBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme)));
        // findViewById returns the first match in the tree, so assertSame also shows that no
        // earlier view under the root shares the field's id.
        assertSame(binding.phoneInput, binding.getRoot().findViewById(binding.phoneInput.getId()));
        assertSame(binding.countryPicker, binding.getRoot().findViewById(binding.countryPicker.getId()));
        // The remaining fields are only checked for presence.
        assertNotNull(binding.agreeCheckBox);
        assertNotNull(binding.clearButton);
        assertNotNull(binding.hintView);
        assertNotNull(binding.linkView);
        assertNotNull(binding.phoneLayout);
        assertNotNull(binding.titleView);
    }
}
