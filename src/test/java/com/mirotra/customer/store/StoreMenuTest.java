package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

import server.StoreEndpoints;

/** A store picked on the first screen opens its menu: the server stand-in's categories, then a category's items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StoreMenuTest {

    /** The texts of the given view in each row of the list, each row scrolled into view. */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : row.itemView.findViewById(textId);
            if (text != null && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** From the app's start: the first store of the list tapped, and the screen it opens. */
    public static Activity openFirstStoresMenu() {
        Activity[] start = new Activity[1];
        RecyclerView stores = StoreListTest.startOnStoreList(start);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(200);
        Intent next = shadowOf(start[0]).getNextStartedActivity();
        assertNotNull(next);
        return awaitCategories(AppRun.launch(next).get());
    }

    /** The menu screen once its categories are listed. */
    static Activity awaitCategories(Activity menu) {
        // the menu's views are looked up each time: its fragment may be laid in after the activity starts
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView categories = menu.findViewById(R.id.categoriesList);
            return categories != null && categories.getAdapter() != null
                    && categories.getAdapter().getItemCount() > 0 && categories.getChildCount() > 0;
        }, 20000));
        return menu;
    }

    @Test
    public void aStoreOpensItsMenuWithCategoriesAndItems() {
        Activity menu = openFirstStoresMenu();
        RecyclerView categories = menu.findViewById(R.id.categoriesList);
        assertEquals(Arrays.asList("Coffee", "Pastry"), rowTexts(categories, R.id.category_name));

        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView items = menu.findViewById(R.id.items_recycler_view);
            return items != null && items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
        }, 10000));
        RecyclerView items = menu.findViewById(R.id.items_recycler_view);
        assertEquals(Arrays.asList("Latte", "Espresso", "Croissant"), rowTexts(items, R.id.item_title));
    }

    @Test
    public void aTenantWithRegionsOpensTheMenuOfItsRegionsStoreAndAnotherRegionsAfterAPick() {
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-2", "Saint Petersburg", "store-2", 59.93, 30.31);

        // the app starts in the first region, on the menu of its main store
        Activity menu = awaitCategories(AppRun.launch(AppRun.launcherIntent()).get());
        RecyclerView categories = menu.findViewById(R.id.categoriesList);
        assertEquals(Arrays.asList("Coffee", "Pastry"), rowTexts(categories, R.id.category_name));
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView items = menu.findViewById(R.id.items_recycler_view);
            return items != null && items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
        }, 10000));
        assertEquals(Arrays.asList("Latte", "Espresso", "Croissant"), rowTexts(menu.findViewById(R.id.items_recycler_view), R.id.item_title));

        // the menu's toolbar switches the region: the regions screen, where the other region is picked
        menu.findViewById(R.id.toolbar).performClick();
        Activity regions = AppRun.launch(DeliveryZoneCheckTest.started(menu, "MainActivity")).get();
        assertTrue(AppRun.runUntil(() -> regions.findViewById(R.id.regionsListRecyclerView) != null
                && ((RecyclerView) regions.findViewById(R.id.regionsListRecyclerView)).getChildCount() == 2, 10000));
        DeliveryZoneCheckTest.tapRow(regions.findViewById(R.id.regionsListRecyclerView), "Saint Petersburg");
        AppRun.runFor(500);

        // the app starts over on the region's stores; its store opens on its own menu
        Activity restarted = AppRun.launch(DeliveryZoneCheckTest.started(regions, "MainActivity")).get();
        RecyclerView storeList = restarted.findViewById(R.id.recyclerView);
        assertTrue(AppRun.runUntil(() -> storeList.getAdapter() != null && storeList.getChildCount() > 0, 10000));
        assertEquals(Arrays.asList("River Pizza"), StoreListTest.rowNames(storeList));
        storeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(300);
        Activity pizza = awaitCategories(AppRun.launch(DeliveryZoneCheckTest.started(restarted, "MainActivity")).get());
        assertEquals(Arrays.asList("Pizza"), rowTexts(pizza.findViewById(R.id.categoriesList), R.id.category_name));
    }
}
