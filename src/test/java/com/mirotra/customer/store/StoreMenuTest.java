package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.mirotra.customer.R;
import com.mirotra.customer.order.OrderFlowTest;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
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
        return openStoresMenu(0);
    }

    /** From the app's start: the store at this row of the list tapped, and the screen it opens. */
    public static Activity openStoresMenu(int row) {
        Activity[] start = new Activity[1];
        RecyclerView stores = StoreListTest.startOnStoreList(start);
        stores.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppRun.runFor(200);
        Intent next = shadowOf(start[0]).getNextStartedActivity();
        assertNotNull(next);
        return awaitCategories(AppRun.launch(next).get());
    }

    /** The menu screen once its categories are listed. */
    public static Activity awaitCategories(Activity menu) {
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

    /**
     * A category's items opened from the menu and left with Back: the screen left is let go, as the categories' screen
     * it goes back to is shown (nothing the app keeps, like the ordering session's store, holds on to it).
     */
    @Test
    public void aCategoryLeftWithBackIsLetGo() {
        Activity menu = openFirstStoresMenu();
        WeakReference<Fragment> items = new WeakReference<>(FragmentManager.findFragment(AddToCartTest.firstCategorysItems(menu)));
        menu.onBackPressed();
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.items_recycler_view) == null, 10000));
        assertTrue("the category's screen is kept after it was left", AppRun.runUntil(() -> {
            System.gc();
            return items.get() == null;
        }, 10000));
    }

    /** The item of this name among the menu's rows on screen, whole in the window (no scrolling), or null. */
    static View itemInWindow(Activity menu, String name) {
        RecyclerView items = menu.findViewById(R.id.items_recycler_view);
        for (int i = 0; items != null && i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.item_title);
            if (title != null && name.contentEquals(title.getText()) && StoreListTest.wholeInWindow(title)) {
                return title;
            }
        }
        return null;
    }

    /**
     * On a 360x720 dp screen, the second store's menu (its categories Pizza, Drinks, Desserts): the last category's
     * tile shows its items in the window; then the first category's chip shows that one's.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aPickedCategoryShowsItsItemsInTheWindow() {
        Activity menu = openStoresMenu(1);
        AddToCartTest.rowWithText(menu.findViewById(R.id.categoriesList), R.id.category_name, "Desserts").performClick();
        assertTrue(AppRun.runUntil(() -> itemInWindow(menu, "Tiramisu") != null, 10000));

        ChipGroup chips = menu.findViewById(R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("Pizza".contentEquals(((Chip) chips.getChildAt(i)).getText())) chips.getChildAt(i).performClick();
        }
        assertTrue(AppRun.runUntil(() -> itemInWindow(menu, "Margherita") != null, 5000));
    }

    /**
     * On a 360x720 dp screen, the second store's menu: its toolbar's search opened and a dish's name typed; once
     * typing pauses, the matching item's row (its name and price) shows in the window; a name the menu lacks then
     * says so in words, in the window, with no rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSearchedDishShowsItsRowInTheWindowAndANameWithNoMatchSaysSo() {
        Activity menu = openStoresMenu(1);
        View search = menu.findViewById(R.id.menu_search_field);
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        AppRun.runFor(200);
        TextView query = search.findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText("Tira");
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView results = menu.findViewById(R.id.menu_items_recycler_view);
            View row = results == null ? null : results.getChildAt(0);
            if (row == null) return false;
            TextView name = row.findViewById(R.id.menuItemCellNameText);
            TextView price = row.findViewById(R.id.menuItemCellPriceText);
            return "Tiramisu".contentEquals(name.getText()) && StoreListTest.wholeInWindow(name)
                    && "300 RUB".contentEquals(price.getText()) && StoreListTest.wholeInWindow(price);
        }, 10000));

        query.setText("Borscht");
        assertTrue(AppRun.runUntil(() -> {
            TextView none = menu.findViewById(R.id.no_data_view);
            return "No dishes found".contentEquals(none.getText()) && StoreListTest.wholeInWindow(none)
                    && !menu.findViewById(R.id.menu_items_recycler_view).isShown();
        }, 10000));
    }

    /** The tenant's regions: Moscow (its store store-1) first, then Saint Petersburg (store-2). */
    private static void twoRegions() {
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-2", "Saint Petersburg", "store-2", 59.93, 30.31);
    }

    /** The tenant's regions stay on the server stand-in for the rest of the process: the next test has none. */
    @After
    public void noRegions() {
        AppRun.server().part(StoreEndpoints.class).removeRegions();
    }

    @Test
    public void aTenantWithRegionsOpensTheMenuOfItsRegionsStoreAndAnotherRegionsAfterAPick() {
        twoRegions();

        // the app starts in the first region, on the menu of its main store
        Activity menu = awaitCategories(AppRun.launch(AppRun.launcherIntent()).get());
        RecyclerView categories = menu.findViewById(R.id.categoriesList);
        assertEquals(Arrays.asList("Coffee", "Pastry"), rowTexts(categories, R.id.category_name));
        assertEquals(Arrays.asList("Latte", "Espresso", "Croissant"), rowTexts(AddToCartTest.firstCategorysItems(menu), R.id.item_title));

        Activity pizza = otherRegionsStoreMenu(menu);
        assertEquals(Arrays.asList("Pizza", "Drinks", "Desserts"), rowTexts(pizza.findViewById(R.id.categoriesList), R.id.category_name));
    }

    /**
     * The menu's toolbar switches the region: on the regions screen Saint Petersburg is picked, the app starts over on
     * that region's stores (River Pizza alone), whose row is tapped: the menu it opens, once its categories are listed.
     */
    private static Activity otherRegionsStoreMenu(Activity menu) {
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
        return awaitCategories(AppRun.launch(DeliveryZoneCheckTest.started(restarted, "MainActivity")).get());
    }

    /**
     * A guest on the first region's menu (Moscow) with an espresso in the cart: the region switched to Saint
     * Petersburg and its store River Pizza picked, that store's menu opens (not the cart's store's).
     */
    @Test
    public void aRegionSwitchWithACartOpensThePickedStoresMenu() {
        twoRegions();
        Activity menu = awaitCategories(AppRun.launch(AppRun.launcherIntent()).get());
        AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, "Espresso")
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.cartShows(menu, 1), 30000));

        Activity pizza = otherRegionsStoreMenu(menu);
        AppRun.runFor(1000);
        assertEquals(Arrays.asList("Pizza", "Drinks", "Desserts"), rowTexts(pizza.findViewById(R.id.categoriesList), R.id.category_name));
    }

    /**
     * A customer of a tenant with regions, on the menu the app starts on (its region's store): the toolbar's cart
     * button, empty, draws no count badge; an espresso and a croissant added show in the menu's cart (2) and on the
     * cart button, whose cart reads their total and orders them by cash.
     */
    @Test
    public void aRegionsFirstMenuTakesTwoItemsIntoTheCartThatOrdersThem() {
        twoRegions();
        AppRun.signIn("+79990001126");
        Activity menu = awaitCategories(AppRun.launch(AppRun.launcherIntent()).get());
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.search_button_holder) != null && menu.findViewById(R.id.search_button_holder).isShown(), 10000));
        // the empty cart's badge: no count and no disc drawn
        TextView badge = menu.findViewById(R.id.menu_item_label);
        assertTrue(badge.getText().length() == 0 && badge.getAlpha() == 0f);
        AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, "Espresso")
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.cartShows(menu, 1), 10000));
        AddToCartTest.rowWithText(menu.findViewById(R.id.items_recycler_view), R.id.item_title, "Croissant")
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.cartShows(menu, 2), 10000));
        // the toolbar's cart button says what it is beside its count
        String cartButton = com.mirotra.customer.start.ScreenPrinter.print(menu.findViewById(R.id.search_button_holder));
        assertTrue(cartButton, cartButton.contains("\"" + menu.getString(R.string.cart) + "\"") && cartButton.contains("#menu_item_label \"2\""));

        FragmentActivity cart = (FragmentActivity) AddToCartTest.cartWithTotal(menu, "210 RUB");
        OrderFlowTest.checkedOutByCash(cart, R.string.order_type_to_go);
    }

    /**
     * An item with a regular price and no promotion, viewed as its screen reports it (the screen reads its price
     * afterwards): the view leaves the item without a promo price, at its own price.
     */
    @Test
    public void anItemWithoutAPromoPriceViewedKeepsItsPrice() {
        com.mirotra.customer.core.store.network.dtos.MenuItemDto dto = new com.mirotra.customer.core.store.network.dtos.MenuItemDto();
        dto.menuItemId = "tea";
        dto.name = "Tea";
        dto.price = new java.math.BigDecimal("150");
        com.mirotra.customer.core.store.vo.MenuItemVo item = new com.mirotra.customer.core.store.vo.MenuItemVo(dto);
        item.currency = com.mirotra.customer.core.common.models.AvailableCurrency.RUB;
        assertTrue(com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics.tracker.isEnabled()); // the app's start turns it on
        analytics.Analytics.logItemView(item);
        assertEquals(null, item.priceWithPromo);
        assertEquals(new java.math.BigDecimal("150"), item.getEffectivePrice());
    }

    /**
     * A store's menu whose store the server cannot load (a store it no longer has): the menu shows the error's words
     * and its retry, in place of the empty content.
     */
    @Test
    public void aStoreThatFailsToLoadShowsTheErrorAndItsRetry() {
        Activity[] start = new Activity[1];
        StoreListTest.startOnStoreList(start).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(200);
        Intent next = shadowOf(start[0]).getNextStartedActivity();
        next.putExtra("extra_store_id", "store-gone");
        Activity menu = AppRun.launch(next).get();
        assertTrue(AppRun.runUntil(() -> {
            TextView error = menu.findViewById(R.id.tvEmpty);
            return error != null && error.getText().length() > 0;
        }, 10000));
        String error = ((TextView) menu.findViewById(R.id.tvEmpty)).getText().toString();
        assertTrue(error, error.startsWith("Store not found"));
        assertTrue(menu.findViewById(R.id.tvEmpty).isShown() && menu.findViewById(R.id.tvAction).isShown());
    }
}
