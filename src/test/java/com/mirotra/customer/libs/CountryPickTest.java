/*
 * Opens the sign-in screen, types a number and then picks the United Kingdom from the picker's
 * dialog list. It checks the picked country, the calling code shown and the same digits
 * re-formatted for that country.
 */
package com.mirotra.customer.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.customer.core.common.misc.CallingCodeInfo;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Another country picked from the sign-in screen's country list: its calling code, and the number re-formatted by its plan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CountryPickTest {

    @Test
    public void countryPickedFromTheListReformatsTheNumberTyped() {
        SignInScreen screen = SignInScreen.open();
        // A national number with its leading zero, typed before any other country is picked.
        screen.type("02079460018");

        screen.picker.performClick();
        // The wait's result is not asserted; if no AlertDialog appeared, the cast below fails
        // instead.
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 2000);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A value of -1 marks that no row was found; the loop does not stop at a match, so the
        // last matching row is the one kept.
        int uk = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CallingCodeInfo && "GB".equals(((CallingCodeInfo) item).cca2)) {
                uk = i;
            }
        }
        assertTrue("the United Kingdom is not in the list", uk >= 0);
        // The click goes by position uk, with the first visible child passed as the view.
        list.performItemClick(list.getChildAt(0), uk, list.getAdapter().getItemId(uk));
        AppRun.runFor(50);

        assertEquals("GB", screen.picker.getPickedCallingCode().cca2);
        assertTrue(screen.picker.getText().toString(), screen.picker.getText().toString().endsWith("+44"));
        // The same eleven digits, "02079460018", now read "020 7946 0018" under the picked
        // country's plan.
        assertEquals("020 7946 0018", screen.phone.getText().toString());
    }
}
