package com.mirotra.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.store.DeliveryZoneCheckTest;
import com.mirotra.customer.store.StoreMenuTest;

import app.order.CartManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import server.StoreEndpoints;

/** The order screen's seating: the customer's car at a drive-thru, a table on the floor plan, the party's size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class OrderSeatingTest {

    /** The tenant's regions stay on the server stand-in for the rest of the process: the next test has none. */
    @After
    public void noRegions() {
        AppRun.server().part(StoreEndpoints.class).removeRegions();
    }

    /** The window (the sheet's own) whose composition shows the text, once one does. */
    private static View windowShowing(String text) {
        View[] found = new View[1];
        assertTrue("shown: " + text, AppRun.runUntil(() -> {
            found[0] = ComposeScreen.windows().stream().filter(w -> ComposeScreen.texts(w).contains(text)).findFirst().orElse(null);
            return found[0] != null;
        }, 30000));
        return found[0];
    }

    /** A finger's tap where the view is drawn, given to its window: a view laid over it there takes it instead. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.runFor(500);
    }

    /** The nearest clickable node holding the text, in whichever window shows it, tapped. */
    private static void tap(String text) {
        assertTrue("tapped: " + text, ComposeScreen.click(windowShowing(text), text));
        AppRun.runFor(300);
    }

    /**
     * From the launcher, the Harbour Grill's cheeseburger in the menu's cart, its Drive-thru picked: the car row asks
     * for the car and opens the sheet, which for a customer with none is the new car's form; added empty, it is refused
     * field by field; filled, the car is listed and tapped; the cart reads its name and asks for the payment.
     */
    @Test
    public void aDriveThruOrderTakesTheCustomersNewCar() {
        AppRun.signIn("+79005550131");
        FragmentActivity order = driveThruCarRowTapped();
        RecyclerView rows = order.findViewById(R.id.list_orders);

        View sheet = windowShowing(order.getString(R.string.add_car_option_title));
        // Add with nothing filled: each field says what it lacks, and no car is added
        tap(order.getString(R.string.carsView_isSelected_text));
        String empty = order.getString(R.string.this_field_cannot_be_empty);
        assertEquals(ComposeScreen.texts(sheet).toString(), 2, ComposeScreen.texts(sheet).stream().filter(empty::equals).count());
        assertTrue(ComposeScreen.type(sheet, 0, "Blue Kia"));
        assertTrue(ComposeScreen.type(sheet, 1, "A123BC"));
        // the brand and the colour are picked on their lists, which open over the sheet: meanwhile frames follow the
        // looper's clock (ShadowChoreographer paused), as on a device; run as soon as they are asked for, the lists'
        // opening never settles here
        ShadowChoreographer.setPaused(true);
        tap(order.getString(R.string.add_car_brand));
        tap("Kia");
        tap(order.getString(R.string.car_color));
        tap(order.getString(R.string.car_color_blue));
        ShadowChoreographer.setPaused(false);
        tap(order.getString(R.string.carsView_isSelected_text));
        tap("Blue Kia - " + order.getString(R.string.carsView_clientCarNumber) + ": A123BC");

        // the sheet closed, the cart reads the car, and its button goes on to the payment
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.rowTexts(rows).contains("Blue Kia"), 30000));
        String choosePayment = order.getString(R.string.select_payment_method);
        assertTrue(AppRun.runUntil(() -> choosePayment.contentEquals(OrderFlowTest.orderButton(order).getText()), 30000));
    }

    /** From the launcher, the Harbour Grill's cheeseburger in the menu's cart, its Drive-thru picked and its car row tapped. */
    private static FragmentActivity driveThruCarRowTapped() {
        FragmentActivity order = OrderFlowTest.cartFromTheMenu(StoreMenuTest.openStoresMenu(2), "Cheeseburger", R.string.select_table);
        RecyclerView rows = order.findViewById(R.id.list_orders);
        OrderFlowTest.tapInRows(rows, order.getString(R.string.order_type_drive_thru));
        String chooseCar = order.getString(R.string.order_row_drive_thru_detail);
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.rowTexts(rows).contains(chooseCar), 30000));
        OrderFlowTest.tapInRows(rows, chooseCar);
        return order;
    }

    /**
     * From the launcher, in the Harbour Grill's region: a cheeseburger to eat in, the drawer's Current order opens the
     * cart in the main screen, whose table row opens the hall's floor plan; the booked table 2 (blacked out) does not
     * take a tap; table 4 does, the plan closing back to the cart, whose row reads it; the order placed by cash keeps it.
     */
    @Test
    public void aTableIsChosenOnTheFloorPlanOfTheCurrentOrder() {
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-3", "Moscow North", "store-3", 55.79, 37.53);
        AppRun.signIn("+79005550132");
        FragmentActivity menu = OrderFlowTest.currentOrder((FragmentActivity) DeliveryZoneCheckTest.firstStoresMenuInRegion("Moscow", "Moscow North"),
                "Cheeseburger", R.string.select_table);
        RecyclerView rows = menu.findViewById(R.id.list_orders);
        OrderFlowTest.tapInRows(rows, menu.getString(R.string.order_row_table));

        // the hall's six tables, laid out on its plan
        assertTrue(AppRun.runUntil(() -> {
            ViewGroup plan = menu.findViewById(R.id.floor_plan);
            return plan != null && plan.isShown() && plan.getChildCount() == 6 && plan.getChildAt(5).getWidth() > 0;
        }, 30000));
        ViewGroup plan = menu.findViewById(R.id.floor_plan);
        View booked = plan.getChildAt(1);
        assertEquals(Color.BLACK, ((ColorDrawable) booked.getBackground()).getColor());
        touch(booked);
        assertTrue("the plan stays for another pick", plan.isShown());
        touch(plan.getChildAt(3));
        String table4 = menu.getString(R.string.table_title_template, 4);
        assertTrue(AppRun.runUntil(() -> rows.isShown() && OrderFlowTest.rowTexts(rows).contains(table4), 30000));

        String orderId = new CartManager().getOrderDto("store-3").orderId;
        OrderFlowTest.checkedOutByCash(menu, R.string.order_type_on_table);
        assertEquals("table-4", OrderFlowTest.orderOnServer(orderId).tableId);
    }

    /**
     * From the launcher, River Pizza's pepperoni to eat in, in the menu's cart: its Guests row counts one; its minus
     * does not go below one, its plus twice makes three, which the row reads; the order placed by cash keeps it.
     */
    @Test
    public void thePartysSizeIsCountedOnItsRow() {
        AppRun.signIn("+79005550133");
        FragmentActivity order = OrderFlowTest.cartFromTheMenu(StoreMenuTest.openStoresMenu(1), "Pepperoni", R.string.select_payment_method);
        RecyclerView rows = order.findViewById(R.id.list_orders);
        String guests = order.getString(R.string.order_row_guests_title);
        java.util.function.Supplier<String> count = () -> ((TextView) OrderFlowTest.rowShowing(rows, guests).findViewById(R.id.title_5)).getText().toString();
        assertEquals("1", count.get());
        OrderFlowTest.rowShowing(rows, guests).findViewById(R.id.negative_button).performClick();
        AppRun.runFor(500);
        assertEquals("1", count.get());
        OrderFlowTest.rowShowing(rows, guests).findViewById(R.id.positive_button).performClick();
        AppRun.runFor(500);
        OrderFlowTest.rowShowing(rows, guests).findViewById(R.id.positive_button).performClick();
        assertTrue(AppRun.runUntil(() -> "3".equals(count.get()), 30000));

        String orderId = new CartManager().getOrderDto("store-2").orderId;
        OrderFlowTest.checkedOutByCash(order, R.string.order_type_on_table);
        assertEquals(Integer.valueOf(3), OrderFlowTest.orderOnServer(orderId).partySize);
    }

    /**
     * A customer with a saved car: the Harbour Grill's drive-thru car row opens the sheet that lists the car, its
     * button below the list reading Choose a car, not an error's words.
     */
    @Test
    public void theSheetOfSavedCarsLabelsItsButton() throws Exception {
        AppRun.signIn("+79005550171");
        ApiClientManager.getProfileApi().saveCustomerVehicles(new CustomerVehicleDto(null, "Red Lada", "B456CD", "Lada", "Red"), PosAccount.getToken()).execute();
        FragmentActivity order = driveThruCarRowTapped();

        View sheet = windowShowing("Red Lada - " + order.getString(R.string.carsView_clientCarNumber) + ": B456CD");
        assertTrue(ComposeScreen.texts(sheet).toString(), ComposeScreen.texts(sheet).contains(order.getString(R.string.carsView_choose_car_main_button)));
    }
}
