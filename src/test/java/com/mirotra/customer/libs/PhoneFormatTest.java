package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.country.Country;
import app.country.UsaCountry;
import formatters.CustomPhoneNumberFormattingTextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A country's phone format, applied as PhoneNumberEditText.setRegion applies it: the region comes
 * from the graph's Country and a formatting watcher for it rewrites what is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneFormatTest {

    @Test
    public void typedNumberTakesTheCountrysFormat() {
        Country country = new UsaCountry();
        EditText field = new EditText(ApplicationProvider.getApplicationContext());
        field.addTextChangedListener(new CustomPhoneNumberFormattingTextWatcher(country.getRegion()));

        for (char c : "2025550123".toCharArray()) {
            field.append(String.valueOf(c));
        }

        assertEquals("(202) 555-0123", field.getText().toString());
    }
}
