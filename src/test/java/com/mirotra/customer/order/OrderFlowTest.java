package com.mirotra.customer.order;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.services.BindingPaymentService;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.order.vo.SimpleOrderVoMapper;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.payment.activities.PaymentActivity;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.responses.GetMenuResponse;
import com.mirotra.customer.core.store.vo.MenuItemVo;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.NavigationTest;
import com.mirotra.customer.store.AddToCartTest;
import com.mirotra.customer.store.StoreMenuTest;

import app.order.CartManager;
import server.AccountEndpoints;
import server.OrderEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The cart, the order screen's checkout and the order's payment, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderFlowTest {

    private static final String STORE = "store-1";

    private StoreFullDto store;
    private List<MenuCategoryDto> menu;

    @Before
    public void signedInWithTheStoreLoaded() {
        AppRun.server();
        AppRun.signIn("+79005550101");
        store = await(Application.getAppComponent().getStoreService().getStore(STORE));
        GetMenuResponse response = await(Application.getAppComponent().storeService().getMenu(STORE, null));
        menu = response.result.results;
    }

    /** Runs the main looper until the Single answers; its error is thrown. */
    @SuppressWarnings("unchecked")
    static <T> T await(rx.Single<T> single) {
        AtomicReference<Object> out = new AtomicReference<>();
        single.subscribe(v -> out.set(v == null ? "null" : v), out::set);
        assertTrue("no answer", AppRun.runUntil(() -> out.get() != null, 10000));
        Object o = out.get();
        if (o instanceof Throwable) throw new AssertionError((Throwable) o);
        return "null".equals(o) ? null : (T) o;
    }

    private MenuItemVo menuItem(String name) {
        for (MenuCategoryDto category : menu) {
            for (MenuItemDto item : category.menuItems) {
                if (name.equals(item.name)) {
                    return new MenuItemVo(item);
                }
            }
        }
        throw new AssertionError("no " + name + " on the menu");
    }

    /** Adds items as the menu's add-to-cart does (CartManager), and returns the store's draft. */
    private OrderDto cartWith(String... names) {
        CartManager cart = new CartManager();
        for (String name : names) {
            cart.addItemToOrder(menuItem(name), null, store, null);
        }
        return cart.getOrderDto(STORE);
    }

    /** The cart screen as the drawer's cart item opens it (no order id: the store's recent draft). */
    private FragmentActivity openCart() {
        Intent intent = ActivityNavigator.buildOrderIntent(Application.getInstance(), null, STORE, null, false, false, null, false);
        FragmentActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // the button shows the order's next checkout step once the order is loaded
        assertTrue(AppRun.runUntil(() -> orderButton(activity) != null && !"Order".contentEquals(orderButton(activity).getText()), 10000));
        return activity;
    }

    public static android.widget.Button orderButton(FragmentActivity activity) {
        return activity.findViewById(R.id.btn_order);
    }

    static OrderPresenter presenter(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHolderFragment) return ((OrderHolderFragment) f).getPresenter();
        }
        throw new AssertionError("no order holder");
    }

    /** Picks the instrument of this payment type from the list the payment sheet shows, as its row's click does. */
    private static void chooseInstrument(FragmentActivity activity, OrderDto.PaymentType type) {
        OrderPresenter presenter = presenter(activity);
        @SuppressWarnings("unchecked")
        List<PaymentInstrument> instruments = (List<PaymentInstrument>) await(presenter.getInstrumentsSource());
        for (PaymentInstrument instrument : instruments) {
            if (instrument.paymentType == type) {
                presenter.selectInstrument(instrument, true);
                AppRun.runFor(300);
                return;
            }
        }
        throw new AssertionError("no " + type + " instrument in " + instruments);
    }

    public static OrderDto orderOnServer(String orderId) {
        return await(Application.getAppComponent().getOrderModel().downloadOrderForPayment(orderId, true));
    }

    /** The texts of the list's rows as they stand, each whole in the window (no scrolling). */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && inWindow(view)) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The shown view with this id and text in any window (the sheets have their own), or null. */
    public static View shown(int id, String text) {
        for (View window : ComposeScreen.windows()) {
            View found = find(window, id, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view lies within its window: the user can reach it. */
    public static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    public static boolean cartShows(Activity menu, int count) {
        TextView cart = menu.findViewById(R.id.cart_button);
        return cart != null && cart.isShown() && menu.getString(R.string.cart_with_items_format_number, count).contentEquals(cart.getText());
    }

    /** From the launcher: the first store's menu, the item's add button, then the cart from the menu's cart button, loaded. */
    public static FragmentActivity cartFromTheMenu(String item) {
        return cartFromTheMenu(StoreMenuTest.openFirstStoresMenu(), item, R.string.select_payment_method);
    }

    /** From a store's menu: the item's add button, then the cart from the menu's cart button, loaded (its button asking for the step). */
    public static FragmentActivity cartFromTheMenu(Activity menu, String item, int step) {
        AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, item)
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> cartShows(menu, 1), 30000));
        menu.findViewById(R.id.cart_button).performClick();
        AppRun.runFor(200);
        FragmentActivity order = (FragmentActivity) AppRun.launch(shadowOf(menu).getNextStartedActivity()).get();
        String next = order.getString(step);
        assertTrue(AppRun.runUntil(() -> orderButton(order) != null && next.contentEquals(orderButton(order).getText()), 30000));
        return order;
    }

    /** From a store's menu: the item's add button, then the drawer's Current order, loaded (its button asking for the step). */
    public static FragmentActivity currentOrder(FragmentActivity menu, String item, int step) {
        AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, item)
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> cartShows(menu, 1), 30000));
        NavigationTest.tapDrawerRow(menu, menu.getString(R.string.current_order));
        String next = menu.getString(step);
        assertTrue(AppRun.runUntil(() -> orderButton(menu) != null && next.contentEquals(orderButton(menu).getText()), 30000));
        return menu;
    }

    /**
     * The cart's terms link (its “Terms of use”) opens that page; the page's OK closes it, and so does Back: each time
     * the cart shows again as it was, its rows and its order button (reading the same step) in the window.
     */
    public static void termsPageClosesBackToTheCart(FragmentActivity cart) {
        String step = orderButton(cart).getText().toString();
        String terms = AppRun.server().part(server.LegalEndpoints.class).textOf(Application.getAppComponent().getAppSettings().getTermsLink());
        View screen = cart.getWindow().getDecorView();
        List<Runnable> closes = List.of(() -> assertTrue(ComposeScreen.click(screen, cart.getString(R.string.button_ok))), () -> {
            cart.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            cart.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        });
        String link = "“" + cart.getString(R.string.legal_terms) + "”";
        for (Runnable close : closes) {
            tapInRows(cart.findViewById(R.id.list_orders), link);
            assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).stream().anyMatch(shown -> shown.contains(terms)), 30000));
            close.run();
            assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).stream().noneMatch(shown -> shown.contains(terms))
                    && cart.findViewById(R.id.list_orders) != null && !rowTexts(cart.findViewById(R.id.list_orders)).isEmpty()
                    && inWindow(orderButton(cart)) && step.contentEquals(orderButton(cart).getText()), 30000));
        }
    }

    /** From the launcher, the menu's cart: its terms page closes back to the cart by its OK and by Back. */
    @Test
    public void theCartsTermsPageClosesBackToTheCart() {
        termsPageClosesBackToTheCart(cartFromTheMenu("Espresso"));
    }

    /** The order button's payment sheet, and the row of the way to pay that reads the name tapped. */
    public static void payBy(FragmentActivity order, String name) {
        orderButton(order).performClick();
        assertTrue(AppRun.runUntil(() -> shown(R.id.textview_payment_type_name, name) != null, 30000));
        View row = shown(R.id.textview_payment_type_name, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.layout_root).performClick();
        AppRun.runFor(300);
    }

    /**
     * From the launcher, on a 360x720 dp screen: the first store's menu, an espresso and a latte with its large size
     * (the modifiers sheet's Add), the cart from the menu's cart button with both items, their total and the order
     * button in the window, cash picked on the payment sheet, checkout; then the order's detail shows its type, the
     * quantities and the store's address. Native graphics: the checkout screen decodes its animated check as Android
     * does.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCartFilledFromTheMenuIsCheckedOutAndItsDetailShowsTypeQuantitiesAndAddress() {
        Activity menu = StoreMenuTest.openFirstStoresMenu();
        AddToCartTest.rowWithText(AddToCartTest.firstCategorysItems(menu), R.id.item_title, "Espresso")
                .findViewById(R.id.item_order_button).performClick();
        // the menu is drawn anew as the order syncs: its views are looked up each time
        assertTrue(AppRun.runUntil(() -> cartShows(menu, 1), 10000));
        AddToCartTest.rowWithText(menu.findViewById(R.id.items_recycler_view), R.id.item_title, "Latte")
                .findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView modifiers = menu.findViewById(R.id.modifiersList);
            return modifiers != null && modifiers.getAdapter() != null && modifiers.getChildCount() > 0;
        }, 10000));
        AddToCartTest.rowWithText(menu.findViewById(R.id.modifiersList), R.id.name_text_3, "Large").findViewById(R.id.toggle_view).performClick();
        // the chosen size shows the sheet's Add, within the window
        android.widget.Button add = menu.findViewById(R.id.bt_action);
        assertTrue(AppRun.runUntil(() -> inWindow(add), 5000));
        assertEquals(menu.getString(R.string.modifiers_add_to_cart), add.getText().toString());
        add.performClick();
        assertTrue(AppRun.runUntil(() -> cartShows(menu, 2), 10000));

        menu.findViewById(R.id.cart_button).performClick();
        AppRun.runFor(200);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        FragmentActivity order = (FragmentActivity) AppRun.launch(next).get();
        String choosePayment = order.getString(R.string.select_payment_method);
        assertTrue(AppRun.runUntil(() -> orderButton(order) != null && inWindow(orderButton(order))
                && choosePayment.contentEquals(orderButton(order).getText()), 10000));
        List<String> rows = rowTexts(order.findViewById(R.id.list_orders));
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains("Espresso")) && rows.stream().anyMatch(t -> t.contains("Latte")));
        TextView total = order.findViewById(R.id.order_amount);
        assertTrue(inWindow(total));
        assertEquals(order.getString(R.string.order_amount, "280 RUB"), total.getText().toString());

        // the button asks for a payment: its sheet lists the store's ways to pay, cash is picked
        // checked out: the order's detail, with no error on the way
        View screen = checkedOutByCash(order, R.string.order_type_to_go);
        List<String> detail = ComposeScreen.texts(screen);
        assertTrue(detail.toString(), detail.contains("Tverskaya 12"));
        assertEquals(detail.toString(), 2, detail.stream().filter("x1"::equals).count());
        // further down, the cash order's payment line: its total, no card
        String payment = order.getString(R.string.order_payment) + ": 280.00 RUB";
        assertTrue(ComposeScreen.scroll(screen, 5000));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(payment), 5000));
        assertTrue(ComposeScreen.texts(screen).stream().noneMatch(t -> t.toLowerCase().contains("card")));
        assertNull(shown(R.id.tv_dialog_message, null));
    }

    /** Cash picked from the order button's sheet and the order confirmed: its detail, once it reads the order's type. */
    public static View checkedOutByCash(FragmentActivity order, int type) {
        payBy(order, order.getString(R.string.payment_type_cash));
        tapConfirm(order);
        return placedOrdersDetail(order, type);
    }

    /** The order button tapped once it reads Confirm. */
    public static void tapConfirm(FragmentActivity order) {
        String confirm = order.getString(R.string.button_confirm);
        assertTrue(AppRun.runUntil(() -> confirm.contentEquals(orderButton(order).getText()), 30000));
        orderButton(order).performClick();
    }

    /** The placed order's detail, once it reads the order's type. */
    public static View placedOrdersDetail(FragmentActivity order, int type) {
        View screen = order.getWindow().getDecorView();
        String typeText = order.getString(type);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(typeText), 30000));
        return screen;
    }

    /** The day the time sheet's date picker is turned to: the day after tomorrow. */
    private static Calendar theSheetsDay() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        return day;
    }

    /** The time sheet's time tapped and its dialog's wheels turned to the hour and the minute (one of its steps). */
    private static TimePickerDialog timeWheelsTurned(int hour, String minute) {
        shown(R.id.despatchTimeText, null).performClick();
        AppRun.runFor(200);
        TimePickerDialog times = (TimePickerDialog) ShadowDialog.getLatestDialog();
        TimePicker wheels = times.findViewById(R.id.time_picker);
        wheels.setHour(hour);
        NumberPicker minutes = wheels.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        minutes.setValue(Arrays.asList(minutes.getDisplayedValues()).indexOf(minute));
        return times;
    }

    /**
     * The cart's time row tapped, the sheet's Choose time; on the time sheet its date tapped (the date picker turned to
     * the day after tomorrow, OK) and its time tapped (the wheels turned half a day on, Cancel: the sheet's time stays
     * as it was; then turned to 14 and 30, OK), then Confirm: the row then reads that day and the time the sheet showed,
     * which is returned.
     */
    public static String chooseTheSheetsTime(FragmentActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.list_orders);
        View timeRow = null;
        for (int i = 0; timeRow == null; i++) {
            rows.scrollToPosition(i);
            AppRun.runFor(40);
            timeRow = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.container_5);
        }
        timeRow.performClick();
        assertTrue(AppRun.runUntil(() -> shown(R.id.list_view_2, null) != null, 10000));
        tapSheetRow(activity.getString(R.string.choose_time_menu_button));
        assertTrue(AppRun.runUntil(() -> shown(R.id.confirm_button, null) != null, 10000));
        shown(R.id.despatchDateText, null).performClick();
        AppRun.runFor(200);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = theSheetsDay();
        ((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String before = ((TextView) shown(R.id.despatchTimeText, null)).getText().toString();
        // half a day from now: an hour the sheet's default (an hour ahead) never reads
        int otherHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        timeWheelsTurned(otherHour, "45").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.runFor(200);
        assertEquals(before, ((TextView) shown(R.id.despatchTimeText, null)).getText().toString());
        timeWheelsTurned(14, "30").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        day.set(Calendar.HOUR_OF_DAY, 14);
        day.set(Calendar.MINUTE, 30);
        String time = ((TextView) shown(R.id.despatchTimeText, null)).getText().toString();
        assertEquals(CustomerFormatHelper.formatTimeShort(day.getTime()), time);
        shown(R.id.confirm_button, null).performClick();
        View row = timeRow;
        String shownDay = DateFormat.getDateInstance(DateFormat.SHORT).format(day.getTime());
        assertTrue(AppRun.runUntil(() -> {
            TextView shownTime = row.findViewById(R.id.title_text_8);
            return shownTime.isShown() && shownTime.getText().toString().startsWith(shownDay) && shownTime.getText().toString().endsWith(time);
        }, 15000));
        return time;
    }

    /**
     * From the launcher, the cart's time chosen on its time sheet (a day and a time picked): the cart's time row reads
     * them, and the order placed by cash keeps them (its detail reads the time, its Order details the day and time).
     */
    @Test
    public void aTimeChosenOnTheTimeSheetShowsInTheCartAndThePlacedOrder() {
        FragmentActivity order = cartFromTheMenu("Espresso");
        String time = chooseTheSheetsTime(order);
        View screen = checkedOutByCash(order, R.string.order_type_to_go);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).stream().anyMatch(t -> t.contains(time)), 10000));
        assertTrue(ComposeScreen.scroll(screen, 5000));
        String details = order.getString(R.string.order_details_title);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(screen, details), 5000));
        String delivery = order.getString(R.string.order_delivery_time) + " "
                + DateFormat.getDateInstance(DateFormat.SHORT).format(theSheetsDay().getTime()) + " " + time;
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(delivery), 10000));
    }

    /** The code typed into the cart's promo code field (its row scrolled into view, the field focused) and its Done tapped. */
    private static TextView promoCodeDone(FragmentActivity order, String code) {
        RecyclerView rows = order.findViewById(R.id.list_orders);
        String title = order.getString(R.string.promo_code_title);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            TextView rowTitle = row == null ? null : row.itemView.findViewById(R.id.title_view_5);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                TextView field = row.itemView.findViewById(R.id.title_text_8);
                field.requestFocus();
                View done = row.itemView.findViewById(R.id.apply_button);
                assertTrue(AppRun.runUntil(done::isShown, 5000));
                field.setText(code);
                done.performClick();
                return field;
            }
        }
        throw new AssertionError("no promo code row");
    }

    /** An unknown promo code is refused: the error dialog reads the app's words for it. */
    @Test
    public void anUnknownPromoCodeIsRefusedWithItsWords() {
        FragmentActivity order = cartFromTheMenu("Espresso");
        promoCodeDone(order, "WRONG1");
        String refused = order.getString(R.string.promo_code_error_title_801);
        assertTrue(AppRun.runUntil(() -> shown(R.id.tv_dialog_message, null) != null
                && ((TextView) shown(R.id.tv_dialog_message, null)).getText().toString().startsWith(refused), 10000));
    }

    /** The refusal's Cancel sends the code no more: it offers the retry once more (the retry dialog's title). */
    @Test
    public void aRefusedPromoCodesCancelDoesNotSendItAgain() {
        FragmentActivity order = cartFromTheMenu("Espresso");
        promoCodeDone(order, "WRONG1");
        assertTrue(AppRun.runUntil(() -> shown(R.id.tv_dialog_message, null) != null, 10000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(AppRun.runUntil(() -> shown(R.id.tv_dialog_title, order.getString(R.string.dialog_retry_title)) != null, 10000));
    }

    /**
     * A promo's code (its coupon id) is kept: the field reads it and the total takes off its 10%; the order placed by
     * cash carries it (its detail's payment reads the reduced total).
     */
    @Test
    public void aKnownPromoCodeIsKeptAndThePlacedOrderCarriesIt() {
        FragmentActivity order = cartFromTheMenu("Espresso");
        TextView field = promoCodeDone(order, "promo-1");
        String total = order.getString(R.string.order_amount, "81 RUB");
        assertTrue(AppRun.runUntil(() -> total.contentEquals(((TextView) order.findViewById(R.id.order_amount)).getText()), 10000));
        assertEquals("promo-1", field.getText().toString());
        View screen = checkedOutByCash(order, R.string.order_type_to_go);
        String payment = order.getString(R.string.order_payment) + ": 81.00 RUB";
        assertTrue(ComposeScreen.scroll(screen, 5000));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(payment), 5000));
    }

    /** A saved address of the customer's, as the profile's add-address screen keeps it. */
    public static void savedAddress(String fullAddress, double latitude, double longitude) {
        com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto address = new com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto();
        address.customerAddressId = java.util.UUID.randomUUID().toString();
        address.fullAddress = fullAddress;
        address.isDefault = false;
        address.latitude = latitude;
        address.longitude = longitude;
        AtomicReference<Object> added = new AtomicReference<>();
        Application.getAppComponent().profileModel().addAddress(address).subscribe(added::set, added::set);
        assertTrue(AppRun.runUntil(() -> added.get() != null, 10000));
    }

    /** The cart's Delivery tapped: its button asks for the address and opens the sheet of addresses; the rows' texts. */
    private static List<String> deliveryAddressSheet(FragmentActivity order) {
        tapInRows(order.findViewById(R.id.list_orders), order.getString(R.string.order_type_delivery));
        String selectAddress = order.getString(R.string.select_delivery_address);
        assertTrue(AppRun.runUntil(() -> selectAddress.contentEquals(orderButton(order).getText()), 10000));
        orderButton(order).performClick();
        assertTrue(AppRun.runUntil(() -> addressSheet() != null && addressSheet().getChildCount() > 0, 10000));
        return texts(addressSheet(), new java.util.ArrayList<>());
    }

    /** The view of the list's rows that reads the text, its row scrolled into view, tapped (or its nearest view that takes a tap). */
    public static void tapInRows(RecyclerView list, String text) {
        View view = shownText(list, text);
        if (view == null) throw new AssertionError("no row shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The row of the list that shows the text, scrolled into view; null when none does. */
    public static View rowShowing(RecyclerView list, String text) {
        View view = shownText(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The view of the list's rows that shows the text, its row scrolled into view; null when none does. */
    private static View shownText(RecyclerView list, String text) {
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            if (row != null) row.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown()) return view;
            }
        }
        return null;
    }

    private static android.widget.ListView addressSheet() {
        View list = shown(R.id.list_view_2, null);
        return list instanceof android.widget.ListView ? (android.widget.ListView) list : null;
    }

    /** The row of the order's chooser sheet (its addresses, its times) that reads the text, tapped. */
    public static void tapSheetRow(String text) {
        android.widget.ListView list = addressSheet();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new java.util.ArrayList<>()).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no address row reads " + text);
    }

    /**
     * From the launcher, a delivery order: the cart's Delivery asks for the address, whose sheet lists the customer's
     * saved address in the store's zone and a new one; the saved one picked, then cash, and the order is placed for
     * delivery to that address, as its detail reads. Native graphics: the checkout decodes its animated check as Android does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDeliveryOrderGetsASavedAddressAndIsPlaced() {
        AppRun.signIn("+79005550111"); // a customer of this test's own, whose one saved address is not the default
        savedAddress("Tverskaya 7, Moscow", 55.76, 37.61);
        FragmentActivity order = cartFromTheMenu("Espresso");
        assertEquals(List.of("Tverskaya 7, Moscow", order.getString(R.string.label_add_new_address)), deliveryAddressSheet(order));
        tapSheetRow("Tverskaya 7, Moscow");
        String choosePayment = order.getString(R.string.select_payment_method);
        assertTrue(AppRun.runUntil(() -> choosePayment.contentEquals(orderButton(order).getText()), 10000));
        View screen = checkedOutByCash(order, R.string.order_type_delivery_2);
        assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).contains("Tverskaya 7, Moscow"));
        assertNull(shown(R.id.tv_dialog_message, null));
    }

    /**
     * The address sheet's new address: the add-address screen (the map's search) opened from the order, its address
     * saved there comes back to the order, which then asks for the payment.
     */
    @Test
    public void aNewAddressAddedFromTheDeliveryOrderIsItsAddress() {
        AppRun.signIn("+79005550112"); // a customer of this test's own, with no saved address
        // the map's add-address screen (the Google one won't run here)
        AppRun.server().part(server.StartEndpoints.class).enableSettings(com.mirotra.customer.core.common.helpers.AppSettingsHelper.MAP_LOCATION);
        com.mirotra.customer.home.AppSettingsReload.reload();
        FragmentActivity order = cartFromTheMenu("Espresso");
        String addNew = order.getString(R.string.label_add_new_address);
        assertEquals(List.of(addNew), deliveryAddressSheet(order));
        tapSheetRow(addNew);
        AppRun.runFor(300);
        Intent add = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity screen = AppRun.launch(add).get();
        ((TextView) screen.findViewById(R.id.address_input_view)).setText("Tverskaya");
        android.widget.ListView suggestions = screen.findViewById(R.id.list);
        assertTrue(AppRun.runUntil(() -> suggestions.isShown() && suggestions.getChildCount() > 0, 10000));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        AppRun.runFor(500);
        screen.findViewById(R.id.button_proceed).performClick();
        assertTrue(AppRun.runUntil(() -> screen.findViewById(R.id.btn_add_address) != null, 5000));
        ((TextView) screen.findViewById(R.id.address_first_name_field)).setText("Test");
        ((TextView) screen.findViewById(R.id.address_last_name_field)).setText("Customer");
        ((TextView) screen.findViewById(R.id.phone_field)).setText("+79005550101");
        screen.findViewById(R.id.btn_add_address).performClick();
        assertTrue(AppRun.runUntil(screen::isFinishing, 10000));
        shadowOf(order).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        String choosePayment = order.getString(R.string.select_payment_method);
        assertTrue(AppRun.runUntil(() -> choosePayment.contentEquals(orderButton(order).getText()), 10000));
        assertTrue(rowTexts(order.findViewById(R.id.list_orders)).contains("Tverskaya Street, 7, Moscow, Russia"));
    }

    @Test
    public void addedItemsMakeACartTheServerPricesTheSame() {
        OrderDto cart = cartWith("Espresso", "Croissant", "Espresso");
        BigDecimal localTotal = cart.getLocalTotal();
        OrderDto synced = await(Application.getAppComponent().getOrderModel().syncOrder(cart, false));
        assertEquals(0, new BigDecimal("300.00").compareTo(localTotal));
        assertEquals(0, localTotal.compareTo(synced.subTotal));
        assertEquals(OrderDto.OrderStatuses.DRAFT, synced.orderStatus);
    }

    @Test
    public void checkoutFromTheCartCreatesTheOrder() {
        String orderId = cartWith("Croissant").orderId;
        FragmentActivity activity = openCart();
        chooseInstrument(activity, OrderDto.PaymentType.CASH);
        orderButton(activity).performClick();
        // a checked-out order is no longer a local draft
        AppRun.runUntil(() -> Application.getAppComponent().getOrderModel().getOrCopyOrder(orderId, false) == null, 10000);
        OrderDto order = orderOnServer(orderId);
        assertEquals(OrderDto.OrderStatuses.NEW, order.orderStatus);
        assertNotNull(order.number);
    }

    @Test
    public void anEmptyCartIsNotCheckedOut() {
        OrderDto cart = cartWith("Croissant");
        String orderId = await(Application.getAppComponent().getOrderModel().syncOrder(cart, false)).orderId;
        new CartManager().removeItem(STORE, cart.orderItems.get(0));
        FragmentActivity activity = openCart();
        // the order's check: no items, no checkout step (the button says so and does nothing)
        assertFalse(orderButton(activity).isEnabled());
        orderButton(activity).performClick();
        AppRun.runFor(1500);
        assertNotNull("the draft stays", Application.getAppComponent().getOrderModel().getOrCopyOrder(orderId, false));
        assertEquals(OrderDto.OrderStatuses.DRAFT, orderOnServer(orderId).orderStatus);
    }

    /**
     * From the launcher, the cart's order to be paid by card: the card picked on the order button's payment sheet, the
     * button then opens the payment screen, which shows the new card's form.
     */
    private static FragmentActivity cardFormFromTheCart() {
        FragmentActivity cart = cartFromTheMenu("Espresso");
        payBy(cart, cart.getString(R.string.payment_type_mobile));
        orderButton(cart).performClick();
        // the payment screen (other screens started on the way, such as the permission prompt, passed over)
        AtomicReference<Intent> payment = new AtomicReference<>();
        assertTrue(AppRun.runUntil(() -> {
            for (Intent next = shadowOf(cart).getNextStartedActivity(); next != null; next = shadowOf(cart).getNextStartedActivity()) {
                if (next.getComponent() != null && PaymentActivity.class.getName().equals(next.getComponent().getClassName())) payment.set(next);
            }
            return payment.get() != null;
        }, 10000));
        FragmentActivity activity = (FragmentActivity) AppRun.launch(payment.get()).get();
        assertTrue(AppRun.runUntil(() -> activity.findViewById(R.id.button_add_card) != null, 10000));
        return activity;
    }

    /** The card entered on the payment screen's form and sent with its button. */
    static void payWithCard(FragmentActivity payment, String number) {
        enter(payment, R.id.input_name, "Test Customer");
        enter(payment, R.id.input_card_number, number);
        enter(payment, R.id.input_expiry, "12/30");
        enter(payment, R.id.input_cvv, "123");
        payment.findViewById(R.id.button_add_card).performClick();
    }

    /**
     * The host's part of a card payment: the background payment service the screen started is run, and the result it
     * sends through the screen's PendingIntent comes back to the screen's onActivityResult, as Android delivers a
     * createPendingResult's answer (Robolectric gives no such PendingIntent: createPendingResult answers null).
     */
    static void runPaymentService(FragmentActivity payment) {
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(AppRun.runUntil(() -> started.updateAndGet(i -> i != null ? i : shadowOf(payment).getNextStartedService()) != null, 10000));
        payment.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent data) {
                shadowOf(payment).callOnActivityResult(com.mirotra.customer.core.common.RequestCodes.PAYMENT, Activity.RESULT_OK, data);
            }
        }, new android.content.IntentFilter("payment.result"), android.content.Context.RECEIVER_NOT_EXPORTED);
        started.get().putExtra("payment_activty_result", android.app.PendingIntent.getBroadcast(payment, 0,
                new Intent("payment.result").setPackage(payment.getPackageName()), android.app.PendingIntent.FLAG_MUTABLE));
        Robolectric.buildIntentService(BindingPaymentService.class, started.get()).create().handleIntent();
    }

    private static void enter(FragmentActivity activity, int id, String text) {
        android.widget.EditText field = activity.findViewById(id);
        if (field != null) field.setText(text);
    }

    private static String textOf(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view != null && view.isShown() ? view.getText().toString() : null;
    }

    /**
     * The cart's order paid by a card the gateway approves (the order screen syncs the draft and pays it online): the
     * payment screen then shows its success with the amount paid, and the order is placed and paid.
     */
    @Test
    public void aCardPaymentTheGatewayApprovesEndsWithTheOrderPaid() {
        AppRun.server().part(OrderEndpoints.class).approvePayments(true);
        try {
            FragmentActivity payment = cardFormFromTheCart();
            String orderId = payment.getIntent().getStringExtra("order_id");
            payWithCard(payment, "4111 1111 1111 1111");
            runPaymentService(payment);
            String paid = payment.getString(R.string.payment_success_headline);
            assertTrue(AppRun.runUntil(() -> paid.equals(textOf(payment, R.id.title)), 10000));
            assertEquals("90 RUB", textOf(payment, R.id.headline));
            assertTrue(inWindow(payment.findViewById(R.id.action_button)));
            OrderDto order = orderOnServer(orderId);
            assertEquals(OrderDto.OrderStatuses.NEW, order.orderStatus);
            assertEquals(OrderDto.PaymentStatus.PAID, order.paymentStatus);
            // the screen's title: the placed order's number
            assertEquals(payment.getString(R.string.main_page_order_divider, order.number), payment.getTitle().toString());
        } finally {
            AppRun.server().part(OrderEndpoints.class).approvePayments(false);
        }
    }

    @Test
    public void aCardTheGatewayDeclinesIsRefusedReadablyAndTheOrderStaysUnpaid() {
        OrderDto order = cardRefusedWith("4111 1111 1111 1111", R.string.cards_declined_error_msg);
        assertEquals(OrderDto.OrderStatuses.DRAFT, order.orderStatus);
    }

    @Test
    public void aCardTooShortIsRefusedReadably() {
        // the gateway's refusal, in the app's words for a card it can't bind
        cardRefusedWith("4111 11", R.string.pos_error_details_binding);
    }

    /** The cart's order paid with this card number: the form's error starts with these words, the order unpaid. */
    private static OrderDto cardRefusedWith(String cardNumber, int words) {
        FragmentActivity payment = cardFormFromTheCart();
        String orderId = payment.getIntent().getStringExtra("order_id");
        payWithCard(payment, cardNumber);
        String refused = payment.getString(words);
        assertTrue(AppRun.runUntil(() -> textOf(payment, R.id.error_text) != null && textOf(payment, R.id.error_text).startsWith(refused), 10000));
        OrderDto order = orderOnServer(orderId);
        assertEquals(OrderDto.PaymentStatus.UNPAID, order.paymentStatus);
        return order;
    }

    private static ProfileDto profile() {
        return ((responses.ResultWrapper) await(Application.getAppComponent().getProfileRepository().getProfile())).result;
    }

    private static ContactDto phoneOf(ProfileDto profile) {
        for (ContactDto contact : profile.contacts) {
            if (contact.contactType == ContactDto.ContactType.PHONE) return contact;
        }
        throw new AssertionError("no phone on the profile");
    }

    /**
     * A croissant's cart whose contact check opens, as the presenter opens it when the server refuses a checkout for an
     * unconfirmed contact (711); once the check offers the channel so labelled, it is picked and Continue tapped.
     */
    private DialogFragment contactCheckGoneOnBy(int channelLabel) {
        cartWith("Croissant");
        FragmentActivity activity = openCart();
        OrderHolderFragment holder = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHolderFragment) holder = (OrderHolderFragment) f;
        }
        holder.showContactVerification();
        String label = activity.getString(channelLabel);
        androidx.fragment.app.FragmentManager dialogs = holder.getChildFragmentManager();
        assertTrue(AppRun.runUntil(() -> dialogs.findFragmentByTag("VerifyContactFragment") != null
                && dialogs.findFragmentByTag("VerifyContactFragment").getView() != null
                && ComposeScreen.texts(dialogs.findFragmentByTag("VerifyContactFragment").getView()).contains(label), 10000));
        DialogFragment verify = (DialogFragment) dialogs.findFragmentByTag("VerifyContactFragment");
        assertTrue(ComposeScreen.click(verify.getView(), label));
        AppRun.runFor(300);
        assertTrue(ComposeScreen.click(verify.getView(), activity.getString(R.string.verify_option_first)));
        return verify;
    }

    @Test
    public void anUnconfirmedPhoneIsConfirmedOnTheOrderScreenByTheCallCode() {
        String phone = "+79005550101";
        // the customer's phone stands on the profile unconfirmed (removed and added again)
        ContactDto contact = phoneOf(profile());
        await(Application.getAppComponent().getProfileRepository().deleteContact(contact).toList().toSingle());
        await(Application.getAppComponent().getProfileRepository().addContact(contact).toList().toSingle());
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        accounts.phoneChannels.add(0, 1); // a flash call is offered besides SMS
        try {
            // the options screen labels the flash call (then SMS) with this string (VerifyOptionsViewKt)
            DialogFragment verify = contactCheckGoneOnBy(R.string.confirm_option_call);
            FragmentActivity activity = verify.requireActivity();
            android.view.View screen = verify.getView();
            // the call's code screen: the number the code was sent to, and its code field
            String sentTo = activity.getString(R.string.customer_yls_verification_code_sent_phone) + " "
                    + com.mirotra.customer.core.common.helpers.CustomerFormatHelper.formatPhoneNumber(phone);
            assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(sentTo) && accounts.lastCodeSentTo(phone) != null, 10000));
            assertTrue(ComposeScreen.texts(screen).contains(activity.getString(R.string.yls_enter_code)));
            assertTrue(ComposeScreen.type(screen, accounts.lastCodeSentTo(phone)));
            AppRun.runFor(300);
            assertTrue(ComposeScreen.click(screen, activity.getString(R.string.cnt_continue)));
            // the right code confirms the phone and the check closes
            assertTrue(AppRun.runUntil(() -> !verify.isAdded(), 10000));
            assertTrue(phoneOf(profile()).isConfirmed);
        } finally {
            accounts.phoneChannels.remove(Integer.valueOf(1));
        }
    }

    @Test
    public void anSbpPaymentListsTheBanksThatCanPayItsLink() {
        // the SBP widget's bank list: its stand-in on this machine
        System.setProperty("sbp.url", AppRun.server().baseUrl());
        String orderId = await(Application.getAppComponent().getOrderModel().checkout(cartWith("Latte").orderId)).orderId;
        Intent intent = ActivityNavigator.buildPaymentIntent(Application.getInstance(), orderId, null);
        FragmentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // the SBP row of the instrument list, as its click picks it
        PaymentActivity payment = (PaymentActivity) activity;
        @SuppressWarnings("unchecked")
        List<PaymentInstrument> instruments = (List<PaymentInstrument>) await(payment.getInstrumentsSource());
        for (PaymentInstrument instrument : instruments) {
            if (instrument.paymentType == OrderDto.PaymentType.SBP) payment.selectInstrument(instrument, true);
        }
        android.view.View root = activity.getWindow().getDecorView();
        // the order's SBP link is asked for, then the banks that can pay it are listed
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(root).containsAll(List.of("Alfa Bank", "Sberbank", "T-Bank")), 10000));
        assertEquals(OrderDto.PaymentStatus.UNPAID, orderOnServer(orderId).paymentStatus);
    }

    /**
     * A saved card's row long-pressed on the payment screen's list and its menu's one entry (Use this payment method)
     * tapped: the card stays saved and is the store's default.
     */
    @Test
    public void aSavedCardIsMadeTheDefaultFromThePaymentScreensList() {
        AppRun.server().part(OrderEndpoints.class).approvePayments(true);
        try {
            await(store.getPaymentProcessor().createStandaloneInstrument(new com.mirotra.customer.core.payment.models.PaymentRequest(
                    "5555555555554444", "12", "30", "Test Customer", null, null, null, "123"), STORE, store.paymentProcessorType));
        } finally {
            AppRun.server().part(OrderEndpoints.class).approvePayments(false);
        }
        String orderId = await(Application.getAppComponent().getOrderModel().checkout(cartWith("Latte").orderId)).orderId;
        Intent intent = ActivityNavigator.buildPaymentIntent(Application.getInstance(), orderId, null);
        FragmentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        AtomicReference<View> row = new AtomicReference<>();
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.textview_payment_type_name);
                if (title != null && title.getText().toString().contains("4444")) row.set(list.getChildAt(i));
            }
            return row.get() != null;
        }, 10000));
        row.get().findViewById(R.id.layout_root).performLongClick();
        android.widget.ListView menu = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        AppRun.runFor(300);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppRun.runFor(1000);
        // the store's saved cards as the app lists them, with their default flag
        PaymentInstrument card = null;
        for (PaymentInstrument saved : await(store.getPaymentProcessor().loadInstruments(store))) {
            if (saved.alias != null && saved.alias.contains("4444")) card = saved;
        }
        assertNotNull("the card stays saved", card);
        assertTrue(card.isDefault);
    }

    @Test
    public void theOrderScreensAddressPickOpensTheSavedAddresses() {
        // a saved address of the customer's (as the profile's add-address screen keeps it)
        com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto address = new com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto();
        address.customerAddressId = java.util.UUID.randomUUID().toString();
        address.fullAddress = "Tverskaya 7, Moscow";
        address.isDefault = true;
        address.latitude = 55.76;
        address.longitude = 37.61;
        AtomicReference<Object> added = new AtomicReference<>();
        Application.getAppComponent().profileModel().addAddress(address).subscribe(added::set, added::set);
        assertTrue(AppRun.runUntil(() -> added.get() != null, 10000));
        cartWith("Croissant");
        FragmentActivity cart = openCart();
        // the order screen's pick of the saved addresses (OrderPresenter.onRestore: the view's openAddressList)
        presenter(cart).onRestore();
        Intent opened = shadowOf(cart).getNextStartedActivity();
        assertEquals(com.mirotra.customer.core.profile.activities.ProfileAddressesActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity addresses = (FragmentActivity) AppRun.launch(opened).get();
        androidx.recyclerview.widget.RecyclerView list = addresses.findViewById(R.id.list);
        assertTrue(AppRun.runUntil(() -> list.getChildCount() == 1, 10000));
        assertEquals("Tverskaya 7, Moscow", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.titleView)).getText().toString());
        assertTrue(addresses.findViewById(R.id.addAddress).isShown());
    }

    /**
     * A latte (150) with its large size (190 in all) in the order, refreshed from the stored order (as the points'
     * refresh does): the order's items still total 190, not the latte's price without its size.
     */
    @Test
    public void anOrderRefreshedFromItsStoredCopyKeepsItsItemsTotal() {
        java.util.function.Supplier<OrderDto> stored = () -> {
            OrderItem latte = new OrderItem();
            latte.orderItemId = "line-1";
            latte.quantity = 1;
            latte.price = new BigDecimal("190.00");
            latte.localBasePrice = new BigDecimal("150.00");
            latte.localTotalPrice = new BigDecimal("190.00");
            OrderDto dto = new OrderDto("order-1");
            dto.amount = new BigDecimal("190.00");
            dto.orderItems.add(latte);
            return dto;
        };
        OrderVo order = new SimpleOrderVoMapper().createOrderVo(stored.get(), null, store, null, null);
        order.updateFromDto(stored.get());
        assertEquals(0, new BigDecimal("190.00").compareTo(order.calculateItemsTotal()));
    }

    @Test
    public void theTelegramCheckShowsThePhoneItConfirms() {
        AccountEndpoints accounts = AppRun.server().part(AccountEndpoints.class);
        accounts.phoneChannels.add(0, 2); // Telegram is offered besides SMS
        try {
            DialogFragment verify = contactCheckGoneOnBy(R.string.confirm_option_telegram);
            FragmentActivity activity = verify.requireActivity();
            android.view.View screen = verify.getView();
            // the Telegram screen names the phone as the app writes phones
            String phone = activity.getString(R.string.field_phone) + " " + CustomerFormatHelper.formatPhoneNumber("+79005550101");
            assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(activity.getString(R.string.text_verify_telegram_title)), 10000));
            assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).contains(phone));
        } finally {
            accounts.phoneChannels.remove(Integer.valueOf(2));
        }
    }
}
