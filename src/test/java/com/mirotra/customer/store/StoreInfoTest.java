package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.ScreenPrinter;

import java.text.DateFormatSymbols;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.HomeEndpoints;

/** A store's info (StoreInfoActivity), as the home screen's store list opens it for the store tapped: its address and hours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w411dp-h2000dp")
public class StoreInfoTest {

    @Test
    public void aStoresInfoShowsItsAddressAndHours() {
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(true);
        AppSettingsReload.reload();
        FragmentActivity home = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        assertTrue(AppRun.runUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 15000));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(home.getWindow().getDecorView(), home.getString(R.string.browse_stores)), 5000));
        assertTrue(AppRun.runUntil(() -> {
            Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.home_screen_container);
            RecyclerView rows = list instanceof StoreListHolderFragment && list.getView() != null ? list.getView().findViewById(R.id.recyclerView) : null;
            return rows != null && rows.getChildCount() > 0;
        }, 10000));
        RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.home_screen_container).getView().findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(300);
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !StoreInfoActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the store tapped opens its info", next);
        Activity info = AppRun.launch(next).get();

        assertTrue(AppRun.runUntil(() -> {
            TextView address = info.findViewById(R.id.address);
            return address != null && address.isShown() && address.getText().length() > 0;
        }, 10000));
        assertEquals("Central Cafe", ((TextView) info.findViewById(R.id.name)).getText().toString());
        String address = ((TextView) info.findViewById(R.id.address)).getText().toString();
        assertTrue(address, address.startsWith("12, Tverskaya") && address.endsWith("Moscow"));

        TabLayout tabs = info.findViewById(R.id.store_pager_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (info.getString(R.string.about_store_hours).contentEquals(((TextView) tab.findViewById(R.id.store_tab_title)).getText())) {
                ((View) tab.getParent()).performClick();
            }
        }
        View hours = info.findViewById(R.id.contentLayout);
        assertTrue(AppRun.runUntil(hours::isShown, 5000));
        // each day of the week with its hours (the stand-in's stores give none: open all day)
        String shown = ScreenPrinter.print(hours);
        for (String day : Arrays.copyOfRange(new DateFormatSymbols().getWeekdays(), 1, 8)) {
            assertTrue(day, shown.contains("\"" + day + "\""));
        }
        assertTrue(shown, shown.contains(" - "));
        // no error dialog over the screen (a store without related images raised one)
        assertFalse(ComposeScreen.windows().stream().anyMatch(w -> ScreenPrinter.print(w).contains("Cannot invoke")));
    }
}
