package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first screen's store list, from the app's start, against the server stand-in's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StoreListTest {

    /** The store names the list's rows show, each row scrolled into view and bound by the list. */
    static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.store_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    static RecyclerView startOnStoreList(Activity[] started) {
        AppRun.server();
        Activity activity = AppRun.launch(AppRun.launcherIntent()).get();
        started[0] = activity;
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(AppRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0, 10000));
        return list;
    }

    @Test
    public void theStoreListShowsTheServersStoresInItsRows() {
        RecyclerView list = startOnStoreList(new Activity[1]);
        assertEquals(Arrays.asList("Central Cafe", "River Pizza"), rowNames(list));
    }

    @Test
    public void searchingByNameNarrowsTheList() {
        Activity[] activity = new Activity[1];
        RecyclerView list = startOnStoreList(activity);
        SearchView search = activity[0].findViewById(R.id.search_view_2);
        search.setQuery("pizza", false);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals(Arrays.asList("River Pizza"), rowNames(list));
    }
}
