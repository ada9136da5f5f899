/*
 * Drives the launched app through its region and brand pickers against the test server. Two brands
 * are set up, each with its own store in a region named Moscow. A region is picked at start and
 * the app is relaunched from the intent the pick fires. A brand is then picked, and the store list
 * must show only that brand's store. Every step is polled with AppRun.runUntil because screens
 * load asynchronously, and the @After removes the brands so later tests in the shared server see
 * none.
 */
package com.mirotra.customer.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.ScreenPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StartEndpoints;
import server.StoreEndpoints;

/** A tenant with brands sold in regions: a region chosen at start, the brand picker, and a guest's pick lists the brand's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BrandsPickerTest {

    @After
    public void noBrands() {
        // Only the brands are removed here; the regions and stores added in the test are left in
        // place.
        AppRun.server().part(StartEndpoints.class).removeBrands();
    }

    @Test
    public void aGuestPicksABrandAndTheStoreListShowsItsStores() {
        StartEndpoints start = AppRun.server().part(StartEndpoints.class);
        // Two brands, so the picker has more than one entry and the later checks can tell the
        // chosen brand's store from the other's.
        start.addBrand("brand-1", "Central Coffee", "Coffee and pastry");
        start.addBrand("brand-2", "River Pizza", "Pizza from the oven");
        // each brand sells in Moscow from its own store
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        // The two regions share the name Moscow but have different ids, stores, coordinates and
        // brands, so the regions list shows two rows.
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62, "brand-1");
        stores.addRegion("region-2", "Moscow", "store-2", 55.73, 37.60, "brand-2");
        FragmentActivity first = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();

        // no region yet: the region picker, whose cancel opens the regions list; a region picked starts the app over
        assertTrue(AppRun.runUntil(() -> first.findViewById(R.id.first_button_3) != null, 10000));
        first.findViewById(R.id.first_button_3).performClick();
        // Two rows, one per region added above; clicking before both rows are bound could miss the
        // first row.
        assertTrue(AppRun.runUntil(() -> first.findViewById(R.id.regionsListRecyclerView) != null
                && ((RecyclerView) first.findViewById(R.id.regionsListRecyclerView)).getChildCount() == 2, 10000));
        ((RecyclerView) first.findViewById(R.id.regionsListRecyclerView)).getChildAt(0).performClick();
        // Gives the pick 500 ms to finish and fire its restart before the started intents are
        // read.
        AppRun.runFor(500);
        Intent restart = null;
        // Drains every started intent and keeps the last one aimed at a class ending in
        // MainActivity. Any other started activity is skipped.
        for (Intent next = shadowOf(first.getApplication()).getNextStartedActivity(); next != null;
             next = shadowOf(first.getApplication()).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("MainActivity")) restart = next;
        }
        // The relaunch stands in for the app starting over with a region now chosen.
        FragmentActivity activity = (FragmentActivity) AppRun.launch(restart).get();
        View screen = activity.getWindow().getDecorView();
        // With a region set, fragment_container holds the brand picker instead of the region
        // picker.
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrandsPickerFragment, 10000));
        assertTrue("the picker lists the brands of the region",
                AppRun.runUntil(() -> ComposeScreen.texts(screen).containsAll(java.util.List.of("Central Coffee", "River Pizza", "Moscow")), 5000));

        // The click is retried until the brand's text is on screen and can take the click.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(screen, "Central Coffee"), 5000));
        // the store list opens over the picker, which remembers the pick, and lists the brand's store only
        assertTrue(AppRun.runUntil(() -> {
            // The store list opens in R.id.content, over the picker in fragment_container, so it
            // is looked up there.
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            // A fragment can be found before its view is attached, so the view must also exist and
            // be shown.
            return shown instanceof StoreListHolderFragment && shown.getView() != null && shown.getView().isShown();
        }, 10000));
        // The pick is kept in the preference store.
        assertTrue(com.mirotra.customer.core.common.helpers.PreferenceStore.isBrandSelected());
        // The list is taken after the wait above, when the fragment's view is known to exist.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.recyclerView);
        // ScreenPrinter quotes each text, so "Central Cafe" in quotes matches the store's whole
        // name rather than part of a longer text.
        assertTrue(AppRun.runUntil(() -> list.getAdapter() != null && ScreenPrinter.print(list).contains("\"Central Cafe\""), 10000));
        // This is checked once, after the list has loaded, because before that the other brand's
        // store would be missing anyway.
        assertFalse(ScreenPrinter.print(list).contains("\"River Pizza\""));
    }
}
