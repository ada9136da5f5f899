package com.mirotra.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.payment.activities.PaymentActivity;
import com.mirotra.customer.home.AppSettingsReload;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.store.DeliveryZoneCheckTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import server.HomeEndpoints;
import server.OrderEndpoints;
import server.StartEndpoints;
import server.StoreEndpoints;

/**
 * The order screen's payment options the stand-in's stores turn on: points spent on the order and change from a cash
 * note (Central Cafe), tips with an online payment (River Pizza), and the points collected to an account the customer
 * names (the app setting THIRD_PARTY_POINTS), in the menu's cart and in the drawer's Current order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class OrderPaymentOptionsTest {

    /**
     * Upper bound, in milliseconds, on each wait for the screen to catch up.
     */
    private static final long WAIT = 30000;

    /** The tenant's regions (the drawer's Current order needs one chosen) and the third-party points go off again. */
    @After
    public void regionsAndThirdPartyPointsOff() {
        // Both regions and the third-party points go off, with a reload, so each test starts
        // without them.
        AppRun.server().part(StoreEndpoints.class).removeRegions();
        AppRun.server().part(StartEndpoints.class).disableSettings(AppSettingsHelper.THIRD_PARTY_POINTS);
        AppSettingsReload.reload();
    }

    /**
     * From the launcher, the tenant with its two regions: the region's main store's menu, the item added, then the drawer's
     * Current order, loaded once its order button reads the step.
     */
    private static FragmentActivity currentOrder(String region, String item, int step) {
        // Each region has its main store; the drawer's Current order needs one chosen.
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-2", "Saint Petersburg", "store-2", 59.93, 30.31);
        return OrderFlowTest.currentOrder((FragmentActivity) DeliveryZoneCheckTest.firstStoresMenuInRegion("Moscow", region), item, step);
    }

    /** The cart's row that shows this text (its title), scrolled into view; null when the cart has none. */
    private static View row(FragmentActivity cart, int title) {
        return OrderFlowTest.rowShowing(cart.findViewById(R.id.list_orders), cart.getString(title));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order button touched, its payment sheet's cash row touched: the button then reads Confirm. */
    private static void cashByTouch(FragmentActivity cart) {
        OrderSeatingTest.touch(OrderFlowTest.orderButton(cart));
        String cash = cart.getString(R.string.payment_type_cash);
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.shown(R.id.textview_payment_type_name, cash) != null, WAIT));
        OrderSeatingTest.touch(OrderFlowTest.shown(R.id.textview_payment_type_name, cash));
        String confirm = cart.getString(R.string.button_confirm);
        assertTrue(AppRun.runUntil(() -> confirm.contentEquals(OrderFlowTest.orderButton(cart).getText()), WAIT));
    }

    /**
     * False while the total isn't shown yet, so it can be polled by runUntil.
     */
    private static boolean totalReads(FragmentActivity cart, String amount) {
        TextView total = cart.findViewById(R.id.order_amount);
        return total != null && cart.getString(R.string.order_amount, amount).contentEquals(total.getText());
    }

    /**
     * Signed in with 30 points, the menu's cart of an espresso (90) at Central Cafe, which lets points pay half an order:
     * its points row offers the 30 held; 100 typed are cut to 30, applied (its Done touched) they take 30 off the total;
     * the order button, touched, asks for the payment (no overlay left over it) and the order placed by cash shows the
     * points spent and the rest paid.
     */
    @Test
    public void pointsHeldPayPartOfTheOrder() {
        AppRun.signIn("+79005550301");
        // Credited before the cart opens, so its points row offers the 30.
        AppRun.server().part(HomeEndpoints.class).creditPointsTo("+79005550301", 30);
        FragmentActivity cart = OrderFlowTest.cartFromTheMenu("Espresso");
        View points = row(cart, R.string.order_row_points_title);
        assertNotNull("the cart has a points row", points);
        assertEquals(cart.getString(R.string.order_points_limit, 30, 30), text(points, R.id.message_view));
        EditText field = points.findViewById(R.id.title_text_8);
        OrderSeatingTest.touch(field);
        field.setText("100");
        // The field caps what is typed at the points that may be spent: 30 held, half of 90 is 45,
        // so 100 becomes 30.
        assertEquals("30", field.getText().toString());
        OrderSeatingTest.touch(points.findViewById(R.id.apply_button));
        // The points applied come off the total: 90 - 30 = 60.
        assertTrue(AppRun.runUntil(() -> totalReads(cart, "60 RUB"), WAIT));
        assertEquals(cart.getString(R.string.order_points_amount, 30), text(row(cart, R.string.order_row_points_title), R.id.title_text_8));

        cashByTouch(cart);
        OrderSeatingTest.touch(OrderFlowTest.orderButton(cart));
        View detail = OrderFlowTest.placedOrdersDetail(cart, R.string.order_type_to_go);
        // The placed order's detail shows amounts with two decimals.
        String paid = cart.getString(R.string.order_payment) + ": 60.00 RUB";
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail).contains(paid), WAIT));
        java.util.List<String> shown = ComposeScreen.texts(detail);
        int spent = shown.indexOf(cart.getString(R.string.order_services_promo));
        // "30" is looked for only after the points-spent label, so a 30 shown earlier in the
        // detail doesn't pass.
        assertTrue(shown.toString(), spent >= 0 && shown.subList(spent, shown.size()).contains("30"));
    }

    /**
     * With the points collected to an account the customer names, the drawer's Current order at Central Cafe: its
     * loyalty points row opens the screen, where another account with a phone but no programme can't be saved; with
     * one it is, and back in the cart the order's comment names the account, the row is gone and the order asks for a
     * payment; the order placed keeps the comment.
     */
    @Test
    public void theOrdersPointsGoToTheAccountNamed() {
        // The setting only takes effect once the app settings are reloaded.
        AppRun.server().part(StartEndpoints.class).enableSettings(AppSettingsHelper.THIRD_PARTY_POINTS);
        AppSettingsReload.reload();
        AppRun.signIn("+79005550302");
        FragmentActivity main = currentOrder("Moscow", "Espresso", R.string.select_third_party_points);
        String orderId = OrderFlowTest.presenter(main).getOrderId();
        View loyalty = row(main, R.string.order_row_action_title);
        assertEquals(main.getString(R.string.order_row_change), text(loyalty, R.id.title_text_8));
        loyalty.performClick();
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.shown(R.id.fydis_button, null) != null, WAIT));
        main.findViewById(R.id.fydis_points_other_account).performClick();
        ((EditText) main.findViewById(R.id.fydis_points_other_account_phone)).setText("+79005550999");
        // Save stays off while the other account has a phone but no programme chosen.
        assertFalse(main.findViewById(R.id.fydis_button).isEnabled());
        main.findViewById(R.id.fydis_points_option2).performClick();
        main.findViewById(R.id.fydis_button).performClick();
        main.onBackPressed();

        // The comment the screen writes: the header, the phone, the programme chosen, then a line
        // break.
        String note = main.getString(R.string.fydis_header) + ": +79005550999 " + main.getString(R.string.fydis_option2) + "\n";
        String choosePayment = main.getString(R.string.select_payment_method);
        // The order button may not exist yet while the cart reloads, hence the null check before
        // its text.
        assertTrue(AppRun.runUntil(() -> OrderFlowTest.orderButton(main) != null
                && choosePayment.contentEquals(OrderFlowTest.orderButton(main).getText()), WAIT));
        assertEquals(note, text(row(main, R.string.order_notes_title), R.id.title_text_8));
        // Once an account is named, the loyalty points row leaves the cart.
        assertNull(row(main, R.string.order_row_action_title));
        OrderFlowTest.checkedOutByCash(main, R.string.order_type_to_go);
        assertEquals(note, OrderFlowTest.orderOnServer(orderId).note);
    }

    /**
     * The menu's cart of an espresso (90) at Central Cafe: a comment typed and Done, then the order button, touched, asks
     * for the payment; paid by cash, its change row refuses a note of 50 (less than the order) with its words, takes 500
     * (the field touched again, Done), which it shows; the order button touched places the order, which keeps the
     * comment and the note.
     */
    @Test
    public void aCashCustomerNamesTheNoteToChange() {
        AppRun.signIn("+79005550303");
        FragmentActivity cart = OrderFlowTest.cartFromTheMenu("Espresso");
        // Read before the order is placed, so the server's copy can be found by it afterwards.
        String orderId = OrderFlowTest.presenter(cart).getOrderId();
        View comment = row(cart, R.string.order_notes_title);
        OrderSeatingTest.touch(comment.findViewById(R.id.title_text_8));
        ((EditText) comment.findViewById(R.id.title_text_8)).setText("No sugar");
        OrderSeatingTest.touch(comment.findViewById(R.id.apply_button));
        cashByTouch(cart);
        String confirm = cart.getString(R.string.button_confirm);
        View change = row(cart, R.string.order_row_change_from_title);
        assertNotNull("the cash order has a change row", change);
        EditText field = change.findViewById(R.id.title_text_8);
        OrderSeatingTest.touch(field);
        field.setText("50");
        OrderSeatingTest.touch(change.findViewById(R.id.apply_button));
        // 50 is less than the order's 90, so the change row refuses it with a toast.
        assertEquals(cart.getString(R.string.order_change_from_too_small), ShadowToast.getTextOfLatestToast());
        // The field is touched again before the new note, as for the first one.
        OrderSeatingTest.touch(field);
        field.setText("500");
        OrderSeatingTest.touch(change.findViewById(R.id.apply_button));
        assertTrue(AppRun.runUntil(() -> confirm.contentEquals(OrderFlowTest.orderButton(cart).getText())
                && "500".equals(text(row(cart, R.string.order_row_change_from_title), R.id.title_text_8)), WAIT));

        OrderSeatingTest.touch(OrderFlowTest.orderButton(cart));
        OrderFlowTest.placedOrdersDetail(cart, R.string.order_type_to_go);
        // compareTo rather than equals, since BigDecimal equals also compares scale and 500 would
        // not equal 500.00.
        assertEquals(0, new BigDecimal("500").compareTo(OrderFlowTest.orderOnServer(orderId).changeFrom));
        assertEquals("No sugar", OrderFlowTest.orderOnServer(orderId).note);
    }

    /**
     * The drawer's Current order of a pepperoni (520) at River Pizza paid online: its tips row refuses an own tip over
     * the most one can give (its words, no Done), takes the 10% card (52), the total counting it; paid by a card the
     * gateway approves, the order's detail shows the tip.
     */
    @Test
    public void aTipChosenWithAnOnlinePaymentIsPaidWithTheOrder() {
        AppRun.signIn("+79005550304");
        FragmentActivity main = currentOrder("Saint Petersburg", "Pepperoni", R.string.select_payment_method);
        OrderFlowTest.payBy(main, main.getString(R.string.payment_type_mobile));
        // The tips row shows only once an online payment is chosen.
        assertTrue(AppRun.runUntil(() -> row(main, R.string.order_tips_title) != null, WAIT));
        View tips = row(main, R.string.order_tips_title);
        ((EditText) tips.findViewById(R.id.custom_tip_input)).setText("5000");
        // 5000 is over the most one may give, so the helper text names the limit instead of the
        // row taking it.
        assertEquals(main.getString(R.string.tips_max_amount, "1000"), ((TextInputLayout) tips.findViewById(R.id.custom_tip_layout)).getHelperText().toString());
        // An own tip over the limit hides Done, so it can't be applied.
        assertFalse(tips.findViewById(R.id.apply_button).isShown());
        ((EditText) tips.findViewById(R.id.custom_tip_input)).setText("");
        android.view.ViewGroup cards = tips.findViewById(R.id.detail_layout);
        View ten = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView percent = cards.getChildAt(i).findViewById(R.id.percent_tip);
            if (percent != null && "10%".contentEquals(percent.getText())) ten = cards.getChildAt(i);
        }
        // The 10% card is computed from the pepperoni's 520: 520 × 0.10 = 52.
        assertEquals("52 RUB", text(ten, R.id.calculated_amount));
        ten.performClick();
        // The chosen tip is added to the total: 520 + 52 = 572.
        assertTrue(AppRun.runUntil(() -> totalReads(main, "572 RUB"), WAIT));

        AppRun.server().part(OrderEndpoints.class).approvePayments(true);
        try {
            OrderFlowTest.orderButton(main).performClick();
            AtomicReference<Intent> started = new AtomicReference<>();
            assertTrue(AppRun.runUntil(() -> {
                // Drains every recorded start, since other screens may start alongside it, and
                // keeps only the one aimed at PaymentActivity.
                for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                    if (next.getComponent() != null && PaymentActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
                }
                return started.get() != null;
            }, WAIT));
            // Under Robolectric a started intent is only recorded, so the payment screen is
            // launched from it by hand.
            FragmentActivity payment = (FragmentActivity) AppRun.launch(started.get()).get();
            assertTrue(AppRun.runUntil(() -> payment.findViewById(R.id.button_add_card) != null, WAIT));
            OrderFlowTest.payWithCard(payment, "4111 1111 1111 1111");
            OrderFlowTest.runPaymentService(payment);
            assertTrue(AppRun.runUntil(() -> payment.findViewById(R.id.action_button) != null && payment.findViewById(R.id.action_button).isShown(), WAIT));
            payment.findViewById(R.id.action_button).performClick();
            // Gives the payment screen time to start the order detail before its recorded start is
            // read.
            AppRun.runFor(300);
            View detail = AppRun.launch(shadowOf(payment).getNextStartedActivity()).get().getWindow().getDecorView();
            String tip = main.getString(R.string.order_services_tips);
            assertTrue(AppRun.runUntil(() -> {
                java.util.List<String> shown = ComposeScreen.texts(detail);
                // The tip's amount is the text right after its label: 10% of 520 is 52.00.
                return shown.contains(tip) && shown.get(shown.indexOf(tip) + 1).equals("52.00 RUB");
            }, WAIT));
        } finally {
            // Runs even when an assertion fails, so payments approved by the gateway here are
            // never left on for the tests that follow.
            AppRun.server().part(OrderEndpoints.class).approvePayments(false);
        }
    }
}
