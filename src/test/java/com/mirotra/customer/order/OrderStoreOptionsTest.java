package com.mirotra.customer.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.store.AddToCartTest;
import com.mirotra.customer.store.StoreMenuTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StoreEndpoints;

/** The order screen's options the stand-in's stores turn on: free items and the choice of the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class OrderStoreOptionsTest {

    /** The tenant's one menu and regions stay on the server stand-in for the rest of the process: the next test has none. */
    @After
    public void eachStoreItsOwnMenu() {
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        // null undoes oneMenu, so each store has its own menu again.
        stores.oneMenu(null);
        stores.removeRegions();
    }

    private static String orderButtonText(Activity activity) {
        TextView button = activity.findViewById(R.id.btn_order);
        // null when the screen has no order button, so a waiting condition stays false instead of
        // throwing.
        return button != null ? button.getText().toString() : null;
    }

    /**
     * From the launcher, the cafe's menu: six espressos (540 RUB) earn its croissant on us (from 500 RUB); the cart's
     * Gifts row opens the offer, whose + takes the croissant and then refuses a second (one is offered); confirmed, the
     * cart reads 1 of 1 selected and lists the croissant, and the order placed by cash shows it in its detail.
     */
    @Test
    public void freeItemsTheOrderEarnsAreChosenInTheCartAndKeptByTheOrder() {
        AppRun.signIn("+79005550131");
        Activity menu = StoreMenuTest.openFirstStoresMenu();
        // Six espressos at 90 each make 540, which reaches the 500 threshold; five would make 450.
        // Each add is awaited before the next, so the clicks are counted one by one.
        for (int n = 1; n <= 6; n++) {
            AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, "Espresso")
                    .findViewById(R.id.item_order_button).performClick();
            // An effectively final copy of n for the lambda.
            int count = n;
            assertTrue(AppRun.runUntil(() -> OrderFlowTest.cartShows(menu, count), 10000));
        }
        menu.findViewById(R.id.cart_button).performClick();
        AppRun.runFor(200);
        // The cart button only records the intent under Robolectric; the order screen is launched
        // here from it.
        FragmentActivity order = (FragmentActivity) AppRun.launch(shadowOf(menu).getNextStartedActivity()).get();
        // "0 of 1": none selected of the one offered.
        String noneYet = order.getString(R.string.order_gifts_selected, 0, 1);
        // list_orders is null until the order screen has inflated it, so it is checked first.
        assertTrue(AppRun.runUntil(() -> order.findViewById(R.id.list_orders) != null && null != OrderFlowTest.rowShowing(order.findViewById(R.id.list_orders), noneYet), 30000));
        OrderFlowTest.tapInRows(order.findViewById(R.id.list_orders), noneYet);

        assertTrue(AppRun.runUntil(() -> OrderFlowTest.shown(R.id.menuItemNameText, "Croissant") != null, 30000));
        assertTrue(OrderFlowTest.shown(R.id.promotionNameText, "A croissant on us") != null);
        OrderFlowTest.shown(R.id.increaseButton, null).performClick();
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.shown(R.id.quantityText, "1") != null, 10000));
        // One croissant is offered, so the plus is disabled once one is taken.
        assertFalse("a second croissant is not offered", OrderFlowTest.shown(R.id.increaseButton, null).isEnabled());
        OrderFlowTest.shown(R.id.confirmButton, null).performClick();

        String taken = order.getString(R.string.order_gifts_selected, 1, 1);
        assertTrue(AppRun.runUntil(() -> null != OrderFlowTest.rowShowing(order.findViewById(R.id.list_orders), taken)
                && null != OrderFlowTest.rowShowing(order.findViewById(R.id.list_orders), "Croissant"), 30000));
        View detail = OrderFlowTest.checkedOutByCash(order, R.string.order_type_to_go);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail).stream().anyMatch(t -> t.contains("Croissant")), 10000));
    }

    /**
     * A tenant with one menu for its stores (the cafe's), both in its Moscow region, where the store is chosen in the
     * cart: from the launcher, an espresso from the menu, the drawer's Current order (the main screen) asks for the store;
     * its store card lists the region's stores, River Pizza picked there is the cart's store, and the order placed by
     * cash is River Pizza's (its street and building in the detail).
     */
    @Test
    public void theCartsStoreCardInTheMainScreenChoosesTheStore() {
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addToRegion("region-1", "store-2");
        stores.oneMenu("store-1");
        AppRun.signIn("+79005550132");
        FragmentActivity menu = OrderFlowTest.currentOrder((FragmentActivity) StoreMenuTest.awaitCategories(AppRun.launch(AppRun.launcherIntent()).get()),
                "Espresso", R.string.select_store);
        // This row's text stands for a cart with no store chosen yet.
        String chooseStore = menu.getString(R.string.store_address_unknown);
        assertNotNull(OrderFlowTest.rowShowing(menu.findViewById(R.id.list_orders), chooseStore));
        OrderFlowTest.tapInRows(menu.findViewById(R.id.list_orders), chooseStore);

        assertTrue(AppRun.runUntil(() -> OrderFlowTest.shown(R.id.item_list_label, "River Pizza\n5, Sadovaya, Moscow") != null
                && OrderFlowTest.shown(R.id.item_list_label, "Central Cafe\n12, Tverskaya, Moscow") != null, 30000));
        View pizza = OrderFlowTest.shown(R.id.item_list_label, "River Pizza\n5, Sadovaya, Moscow");
        while (!pizza.hasOnClickListeners()) pizza = (View) pizza.getParent();
        pizza.performClick();

        String choosePayment = menu.getString(R.string.select_payment_method);
        assertTrue(AppRun.runUntil(() -> choosePayment.equals(orderButtonText(menu))
                && null != OrderFlowTest.rowShowing(menu.findViewById(R.id.list_orders), "5, Sadovaya, Moscow"), 30000));
        assertNotNull(OrderFlowTest.rowShowing(menu.findViewById(R.id.list_orders), "River Pizza"));
        View detail = OrderFlowTest.checkedOutByCash(menu, R.string.order_type_to_go);
        // The order detail writes the address as street then number, unlike the list's "5,
        // Sadovaya, Moscow".
        assertTrue(ComposeScreen.texts(detail).toString(), ComposeScreen.texts(detail).contains("Sadovaya 5"));
    }
}
