/*
 * Drives the app from its launch to a store's info screen and checks what that screen shows. Setup
 * switches the home screen on through the server's home endpoints and reloads the app settings, so
 * each launch lands on the home screen. openStoreInfo then browses to the store list, taps the
 * first row, and launches the info activity from the intent that tap recorded. Tests read that
 * screen's views and switch its tabs through openTab; the rating test sends its reviews before
 * opening the screen, so the screen loads with them.
 */
package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.store.activities.StoreInfoActivity;
import com.mirotra.customer.home.AppSettingsReload;
import com.mirotra.customer.home.OrderHistoryTest;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.ScreenPrinter;

import java.text.DateFormatSymbols;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.HomeEndpoints;

/** A store's info (StoreInfoActivity), as the home screen's store list opens it for the store tapped: its address and hours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w411dp-h2000dp")
public class StoreInfoTest {

    /** The backend's settings show the home screen, from the app's start (the tenant read with them). */
    @Before
    public void homeScreenOn() {
        // The flag is set before the reload on the next line, so the settings the app launches
        // with carry it.
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(true);
        AppSettingsReload.reload();
    }

    /** The home screen's store list opens the first store's (Central Cafe's) info, its address shown. */
    private static Activity openStoreInfo() {
        // The launcher intent is launched here and its activity read back; the cast holds only
        // while that activity is a FragmentActivity.
        FragmentActivity home = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        // Waits up to 30000 ms for the home screen fragment to fill the container; the assert
        // fails the test if it never does.
        assertTrue(AppRun.runUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 30000));
        // The click is retried inside the wait, because the browse entry may not be drawn yet when
        // the home screen first appears.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(home.getWindow().getDecorView(), home.getString(R.string.browse_stores)), 5000));
        // The list counts as ready only once the store list fragment has a view and its list has
        // laid out at least one row; either lookup may be null while the fragment is still being
        // swapped in.
        assertTrue(AppRun.runUntil(() -> {
            Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.home_screen_container);
            RecyclerView rows = list instanceof StoreListHolderFragment && list.getView() != null ? list.getView().findViewById(R.id.recyclerView) : null;
            return rows != null && rows.getChildCount() > 0;
        }, 10000));
        RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.home_screen_container).getView().findViewById(R.id.recyclerView);
        // Position 0 is the first store; its holder is non-null only because the wait above saw
        // laid-out rows.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(300);
        // Started activities are only recorded. The queue is drained past any other intents the
        // tap started, so next ends as the StoreInfoActivity intent, or null if none matched.
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !StoreInfoActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the store tapped opens its info", next);
        // The recorded intent is launched as it stands, extras included, so the info screen opens
        // for the store that was tapped.
        Activity info = AppRun.launch(next).get();

        // A shown, non-empty address is the sign that the store has loaded.
        assertTrue(AppRun.runUntil(() -> {
            TextView address = info.findViewById(R.id.address);
            return address != null && address.isShown() && address.getText().length() > 0;
        }, 10000));
        return info;
    }

    @Test
    public void aStoresInfoShowsItsAddressAndHours() {
        Activity info = openStoreInfo();
        assertEquals("Central Cafe", ((TextView) info.findViewById(R.id.name)).getText().toString());
        String address = ((TextView) info.findViewById(R.id.address)).getText().toString();
        assertTrue(address, address.startsWith("12, Tverskaya") && address.endsWith("Moscow"));

        openTab(info, R.string.about_store_hours);
        View hours = info.findViewById(R.id.contentLayout);
        assertTrue(AppRun.runUntil(hours::isShown, 5000));
        // each day of the week with its hours (the stand-in's stores give none: open all day)
        String shown = ScreenPrinter.print(hours);
        // getWeekdays gives eight entries, and index 0 is empty. Copying indexes 1 to 7 yields the
        // seven day names of the default locale, each searched for in quotes as ScreenPrinter
        // prints texts.
        for (String day : Arrays.copyOfRange(new DateFormatSymbols().getWeekdays(), 1, 8)) {
            assertTrue(day, shown.contains("\"" + day + "\""));
        }
        // At least one " - " range must appear among the hours.
        assertTrue(shown, shown.contains(" - "));
        // no error dialog over the screen (a store without related images raised one)
        assertFalse(ComposeScreen.windows().stream().anyMatch(w -> ScreenPrinter.print(w).contains("Cannot invoke")));
    }

    /** The store's tab of that title, tapped. */
    private static void openTab(Activity info, int title) {
        TabLayout tabs = info.findViewById(R.id.store_pager_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            // Tabs use custom views, so titles are compared as text, and the click goes to the
            // custom view's parent, the tab's own view. Every tab with that title is clicked; if
            // none matches, the screen stays as it was.
            if (info.getString(title).contentEquals(((TextView) tab.findViewById(R.id.store_tab_title)).getText())) {
                ((View) tab.getParent()).performClick();
            }
        }
    }

    /** A customer's 5 and 2 star reviews of the store's orders: its stars on the Info tab and the Reviews tab read 3.5 of 5. */
    @Test
    public void aStoresStarsReadItsReviewsAverage() {
        // Both reviews come from the same customer's closed orders; their average, (5 + 2) / 2 =
        // 3.5, is what both star bars must read.
        OrderHistoryTest.sendReview(OrderHistoryTest.closedOrderOf("+79990001201"), 5, "Tasty");
        OrderHistoryTest.sendReview(OrderHistoryTest.closedOrderOf("+79990001201"), 2, "Cold");
        Activity info = openStoreInfo();
        // The 0.01 tolerance absorbs float rounding in the rating bar.
        assertEquals(3.5f, ((RatingBar) info.findViewById(R.id.rating_value)).getRating(), 0.01f);

        openTab(info, R.string.about_store_reviews);
        assertTrue(AppRun.runUntil(() -> {
            RatingBar stars = info.findViewById(R.id.review_ratingbar);
            return stars != null && stars.isShown();
        }, 30000));
        RatingBar stars = info.findViewById(R.id.review_ratingbar);
        assertEquals(3.5f, stars.getRating(), 0.01f);
        View header = (View) stars.getParent();
        // The first 2 picks the plural form and the second fills its count, so the expected text
        // follows whatever the resources say for two reviews.
        assertEquals(info.getResources().getQuantityString(R.plurals.word_review, 2, 2),
                ((TextView) header.findViewById(R.id.review_count)).getText().toString());
    }
}
