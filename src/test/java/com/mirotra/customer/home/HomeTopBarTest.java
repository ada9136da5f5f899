package com.mirotra.customer.home;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.HomeEndpoints;
import server.MessagesEndpoints;

/** The home screen's top bar (the decompiled Java bar in view.HomeScreenTopBar) as the app's start shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeTopBarTest {

    private static final String PHONE = "+79991234567";

    @Before
    public void homeScreenOn() {
        // The flag is set on the server before the reload, so the app's settings pick it up; the
        // assert stops the test early if they did not.
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(true);
        AppSettingsReload.reload();
        assertTrue(AppSettingsHelper.isShowHomeScreen());
    }

    @After
    public void homeScreenOff() {
        // This undoes homeScreenOn's flag and reloads, so the settings return to a home screen
        // turned off.
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(false);
        AppSettingsReload.reload();
    }

    @Test
    public void startShowsTheChosenStoreInTheTopBar() {
        // the store the customer chose before (the store list saves it so)
        StoreLessDto store = new StoreLessDto();
        store.id = "store-1";
        store.name = "Central Cafe";
        // The store is saved before the launch, because the top bar shows the store that is
        // already chosen when the app starts.
        new StorePreferences(ApplicationProvider.getApplicationContext()).setStore(store);

        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        // The start gets up to 15 seconds to reach the home fragment. The top bar's texts then get
        // 5 more seconds.
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 15000));
        // HomeScreenTopBar.getTitleState for a tenant without the brands feature: the store's name and its change link
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(activity.getWindow().getDecorView()).containsAll(List.of("Central Cafe", "Change store")), 5000));
    }

    @Test
    public void theTopBarCountsTheSignedInCustomersUnreadMessages() {
        AppRun.signIn(PHONE);
        MessagesEndpoints messages = AppRun.server().part(MessagesEndpoints.class);
        // These are exactly two messages for this phone, which is why the badge text checked below
        // is "2".
        messages.send(PHONE, 18, "Opening hours", "We open at eight now");
        messages.send(PHONE, 5, "Coffee week", "Every second coffee is free");

        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 15000));
        // HomeScreenTopBar's notifications badge (BadgeCountText) with the count events/GetFiltered gives
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(activity.getWindow().getDecorView()).contains("2"), 5000));
    }
}
