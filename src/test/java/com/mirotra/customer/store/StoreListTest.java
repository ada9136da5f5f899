package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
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

/** The first screen's store list, from the app's start on a 360x720 dp screen, against the server stand-in's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class StoreListTest {

    /** The store names the list's rows show, each row scrolled into view and bound by the list. */
    public static List<String> rowNames(RecyclerView list) {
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
        // looked up each time: the list's fragment may come after the activity starts
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        }, 10000));
        return activity.findViewById(R.id.recyclerView);
    }

    /** Each row's name and address as shown, the row laid out whole in the window (no scrolling). */
    static List<String> rowsInWindow(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.store_name);
            TextView address = row == null ? null : row.itemView.findViewById(R.id.store_address);
            if (name != null && address != null && wholeInWindow(name) && wholeInWindow(address)) {
                rows.add(name.getText() + " / " + address.getText());
            }
        }
        return rows;
    }

    /** The view is shown whole: laid out in the window, not cut by it or pushed below it. */
    public static boolean wholeInWindow(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= view.getRootView().getHeight();
    }

    @Test
    public void theStoreListShowsTheServersStoresInItsRows() {
        RecyclerView list = startOnStoreList(new Activity[1]);
        List<String> rows = rowsInWindow(list);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Central Cafe / 12, Tverskaya") && rows.get(0).endsWith("Moscow"));
        assertTrue(rows.get(1), rows.get(1).startsWith("River Pizza / 5, Sadovaya") && rows.get(1).endsWith("Moscow"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Harbour Grill / 39, Leningradsky Prospekt") && rows.get(2).endsWith("Moscow"));
    }

    /** The header's filter trigger opens the filters over the list, where delivery is chosen and applied. */
    private static void chooseDelivery(Activity activity) {
        activity.findViewById(R.id.view).performClick();
        AppRun.runFor(1000);
        RecyclerView options = activity.findViewById(R.id.section_two).findViewById(R.id.recyclerView);
        assertTrue(options.isShown());
        AddToCartTest.rowWithText(options, R.id.label_4, activity.getString(R.string.order_type_delivery_2)).performClick();
        AppRun.runFor(300);
        ((ViewGroup) activity.findViewById(R.id.toolbar_view)).getChildAt(0).performClick();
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

    /** A search is no filter: after one the filter trigger's badge shows no count; delivery chosen, it reads 1. */
    @Test
    public void theFilterBadgeCountsOnlyTheChosenFilters() {
        Activity[] activity = new Activity[1];
        RecyclerView list = startOnStoreList(activity);
        ((SearchView) activity[0].findViewById(R.id.search_view_2)).setQuery("pizza", false);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        TextView badge = activity[0].findViewById(R.id.caption_text_11);
        assertEquals(0f, badge.getAlpha(), 0f);

        chooseDelivery(activity[0]);
        assertTrue(AppRun.runUntil(() -> badge.getAlpha() == 1f && "1".contentEquals(badge.getText()), 10000));
    }

    /**
     * A signed-in customer's filters on a phone held sideways: open now switched on, the list scrolled to its end and back,
     * open now stays on and favourites off.
     */
    @Test
    @Config(qualifiers = "w640dp-h320dp-land")
    public void aSwitchedFilterStaysAsSetWhenTheListScrolls() {
        AppRun.server();
        AppRun.signIn("+79990001131");
        Activity[] activity = new Activity[1];
        startOnStoreList(activity);
        activity[0].findViewById(R.id.view).performClick();
        AppRun.runFor(1000);
        RecyclerView options = activity[0].findViewById(R.id.section_two).findViewById(R.id.recyclerView);
        AddToCartTest.rowWithText(options, R.id.label_4, activity[0].getString(R.string.open_now)).performClick();
        AppRun.runFor(300);
        AddToCartTest.rowWithText(options, R.id.label_4, activity[0].getString(R.string.filter_field_rating));
        options.scrollToPosition(0);
        AppRun.runFor(300);
        Switch openNow = AddToCartTest.rowWithText(options, R.id.label_4, activity[0].getString(R.string.open_now)).findViewById(R.id.toggle_2);
        Switch favourites = AddToCartTest.rowWithText(options, R.id.label_4, activity[0].getString(R.string.store_favorites)).findViewById(R.id.toggle_2);
        assertTrue(openNow.isChecked() && !favourites.isChecked());
    }

    /**
     * Delivery chosen in the filters, the list keeps the one store that delivers; a search keeps the filter: River Pizza's
     * street (it doesn't deliver) shows no store; cleared, the delivering one, the badge 1.
     */
    @Test
    public void aFilterNarrowsTheListAndASearchKeepsIt() {
        Activity[] activity = new Activity[1];
        RecyclerView list = startOnStoreList(activity);
        chooseDelivery(activity[0]);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() == 1, 30000));
        assertEquals(Arrays.asList("Central Cafe"), rowNames(list));
        SearchView search = activity[0].findViewById(R.id.search_view_2);
        search.setQuery("sadov", false);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() == 0, 30000));
        AppRun.runFor(1000);
        assertEquals(Arrays.asList(), rowNames(list));

        search.setQuery("", false);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() > 0, 30000));
        AppRun.runFor(1000);
        assertEquals(Arrays.asList("Central Cafe"), rowNames(list));
        TextView badge = activity[0].findViewById(R.id.caption_text_11);
        assertEquals(1f, badge.getAlpha(), 0f);
        assertEquals("1", badge.getText().toString());
    }
}
