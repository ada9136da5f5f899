/*
 * Drives the app from the drawer's promotions to a promo's detail, then to the store list its map
 * area opens, and from there to a store's menu. Each screen is checked before the next one is
 * launched. Every hop works the same way: a tap records a started intent,
 * NavigationTest.startedActivity picks it up and AppRun.launch starts it. AppRun.runUntil then
 * polls until ScreenPrinter's printed text shows what the step expects. The taps and reads come
 * from helpers of other test classes, so the checks rest on how those helpers behave.
 */
package com.mirotra.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.promo.activities.PromoActivity;
import com.mirotra.customer.core.store.activities.ShowListStoresActivity;
import com.mirotra.customer.order.OrderFlowTest;
import com.mirotra.customer.order.OrderSeatingTest;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.NavigationTest;
import com.mirotra.customer.start.ScreenPrinter;
import com.mirotra.customer.store.DeliveryZoneCheckTest;
import com.mirotra.customer.store.StoreListTest;
import com.mirotra.customer.store.StoreMenuTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StartEndpoints;

/** A promotion's store list: the stores of the promo's tenant, opened from the promo's detail, each opening its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class PromoStoreListTest {

    /**
     * A tenant on Yandex's maps (the map area of a promo's detail shown): from the launcher, the drawer's promotions, the
     * Coffee morning promo's detail, its map area ("Stores", inside the window) touched; the list names the tenant's
     * stores under one title bar, its map toggle shows the stores map's tab with its word and returns, a search for
     * River lists River Pizza, and River Pizza tapped opens its menu's categories.
     */
    @Test
    public void aPromosMapAreaListsTheTenantsStoresEachOpeningItsMenu() {
        // The server's map type is set before the first screen opens, so every screen below is
        // reached with it already in place.
        AppRun.server().part(StartEndpoints.class).setMapType(1);
        FragmentActivity main = (FragmentActivity) StoreMenuTest.openFirstStoresMenu();
        NavigationTest.tapDrawerRow(main, main.getString(R.string.promo));
        // The list is polled, up to 8 seconds, until its recycler exists and prints the quoted
        // title, because a check made right after the drawer tap could see the list before its
        // promos arrive.
        assertTrue(AppRun.runUntil(() -> main.findViewById(R.id.fragment_promo_list_recycler) != null
                && ScreenPrinter.print(main.findViewById(R.id.fragment_promo_list_recycler)).contains("\"Coffee morning\""), 8000));
        DeliveryZoneCheckTest.tapRow(main.findViewById(R.id.fragment_promo_list_recycler), "Coffee morning");
        // A short run lets the tap's click and the activity start it causes be processed before
        // the started intent is read.
        AppRun.runFor(300);

        Activity promo = AppRun.launch(NavigationTest.startedActivity(PromoActivity.class)).get();
        assertTrue(AppRun.runUntil(() -> promo.findViewById(R.id.body_frame) != null && promo.findViewById(R.id.body_frame).isShown()
                && ScreenPrinter.print(promo.getWindow().getDecorView()).contains("\"10% off coffee before noon\""), 8000));
        View area = promo.findViewById(R.id.body_frame);
        // The printed area is the failure message, and the area must be inside the window so that
        // the touch lands on a visible view.
        assertTrue(ScreenPrinter.print(area), ScreenPrinter.print(area).contains("\"Stores\"") && OrderFlowTest.inWindow(area));
        OrderSeatingTest.touch(area);

        Activity stores = AppRun.launch(NavigationTest.startedActivity(ShowListStoresActivity.class)).get();
        // The list is awaited by one store's name; the other two names are checked on the printed
        // list once it is shown.
        assertTrue(AppRun.runUntil(() -> {
            View list = stores.findViewById(R.id.recyclerView);
            return list != null && list.isShown() && ScreenPrinter.print(list).contains("\"Harbour Grill\"");
        }, 10000));
        String shown = ScreenPrinter.print(stores.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("#store_name \"Central Cafe\"") && shown.contains("#store_name \"River Pizza\""));
        String screen = ScreenPrinter.print(stores.getWindow().getDecorView());
        // Splitting with limit -1 keeps trailing empty pieces, so the pieces minus one count every
        // "Toolbar #"; for example, text with two toolbars splits into 3 pieces, which gives 2.
        assertEquals(screen, 1, screen.split("Toolbar #", -1).length - 1);

        // The toggle is found through its icon's id and touched at the icon's parent; touching the
        // same view again returns to the list.
        View mapToggle = (View) stores.findViewById(R.id.map_toggle_icon).getParent();
        OrderSeatingTest.touch(mapToggle);
        assertTrue(AppRun.runUntil(() -> stores.findViewById(R.id.radio_two) != null && stores.findViewById(R.id.radio_two).isShown(), 10000));
        assertEquals("Take away", ((TextView) stores.findViewById(R.id.radio_two)).getText().toString());
        // The map's tab shows its second choice with its word, while the first choice stays
        // hidden.
        assertTrue(!stores.findViewById(R.id.radio_one).isShown());
        OrderSeatingTest.touch(mapToggle);
        assertTrue(AppRun.runUntil(() -> stores.findViewById(R.id.recyclerView).isShown(), 10000));

        RecyclerView list = stores.findViewById(R.id.recyclerView);
        ((SearchView) stores.findViewById(R.id.search_view_2)).setQuery("River", false);
        assertTrue(AppRun.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals(Arrays.asList("River Pizza"), StoreListTest.rowNames(list));

        DeliveryZoneCheckTest.tapRow(stores.findViewById(R.id.recyclerView), "River Pizza");
        AppRun.runFor(300);
        // The tapped row starts the main screen, which is launched and then awaited until its menu
        // categories are shown.
        Activity menu = StoreMenuTest.awaitCategories(AppRun.launch(NavigationTest.startedActivity(MainActivity.class)).get());
        String menuShown = ScreenPrinter.print(menu.getWindow().getDecorView());
        assertTrue(menuShown, menuShown.contains("\"River Pizza\"") && menuShown.contains("#category_name \"Pizza\""));
    }
}
