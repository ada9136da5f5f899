package com.mirotra.customer.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StartEndpoints;

/** A tenant with brands: the app starts on its brand picker, and a guest's pick opens the store list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BrandsPickerTest {

    @After
    public void noBrands() {
        AppRun.server().part(StartEndpoints.class).removeBrands();
    }

    @Test
    public void aGuestPicksABrandAndTheStoreListOpens() {
        StartEndpoints start = AppRun.server().part(StartEndpoints.class);
        start.addBrand("brand-1", "Central Coffee", "Coffee and pastry");
        start.addBrand("brand-2", "River Pizza", "Pizza from the oven");
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrandsPickerFragment, 10000));
        assertTrue("the picker lists the tenant's brands",
                AppRun.runUntil(() -> ComposeScreen.texts(screen).containsAll(java.util.List.of("Central Coffee", "River Pizza")), 5000));

        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(screen, "Central Coffee"), 5000));
        // the store list opens over the picker, which remembers the pick
        assertTrue(AppRun.runUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            return shown instanceof StoreListHolderFragment && shown.getView() != null && shown.getView().isShown();
        }, 10000));
        assertTrue(com.mirotra.customer.core.common.helpers.PreferenceStore.isBrandSelected());
    }
}
