package com.mirotra.customer.home;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.services.PosFcmListenerService;
import com.mirotra.customer.core.history.fragments.OrderHistoryFragment;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.HistoryEndpoints;
import server.StartEndpoints;

/** The drawer's order history of a signed-in customer: the orders from Orders/GetHistory, paged by 10, one opened. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, for the rows of a page to be laid out at once
@Config(application = HostApplication.class, qualifiers = "w360dp-h2000dp")
public class OrderHistoryTest {

    /** The app's settings carry its square logo, which the history rows show for the store. */
    @Before
    public void appLogo() {
        AppRun.server().part(StartEndpoints.class).setSquareLogo("app-logo");
        AppSettingsReload.reload();
    }

    @After
    public void noAppLogo() {
        AppRun.server().part(StartEndpoints.class).setSquareLogo(null);
        AppSettingsReload.reload();
    }

    private static FragmentActivity openHistory() {
        // the drawer's history item (and an order's push) open the main screen on it
        Intent intent = AppRun.launcherIntent().putExtra("extra_show_profile", NavDrawerSection.HISTORY.navDrawerId);
        FragmentActivity activity = (FragmentActivity) AppRun.launch(intent).get();
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OrderHistoryFragment, 15000));
        return activity;
    }

    /** The order numbers of the rows shown, top to bottom (the summary starts with the number sign and the number). */
    private static List<String> summaries(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(R.id.txt_summary);
            if (summary != null) shown.add(summary.getText().toString());
        }
        return shown;
    }

    private static View rowOf(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(R.id.txt_summary);
            if (summary != null && summary.getText().toString().contains(number + " / ")) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void historyListsTheCustomersOrdersAndOpensOne() {
        String phone = "+79990001101";
        AppRun.signIn(phone);
        List<String> ids = AppRun.server().part(HistoryEndpoints.class).addPlacedOrders(phone, 3);
        FragmentActivity activity = openHistory();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(() -> summaries(list).size() == 3, 5000));
        // the day's header: the relative day, then the date
        String header = ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
        assertTrue(header, header.matches("Today, \\w+, \\w+ \\d+"));

        String newest = AppRun.server().part(HistoryEndpoints.class).numberOf(ids.get(2));
        for (String id : ids) {
            assertTrue(rowOf(list, AppRun.server().part(HistoryEndpoints.class).numberOf(id)) != null);
        }
        rowOf(list, newest).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids.get(2), opened.getStringExtra("order_id"));

        // the order's detail screen: Orders/GetOrder's order under its number, in its own bar at the window's top
        // (over the order screen's toolbar, not under it)
        Activity detail = AppRun.launch(opened).get();
        String title = detail.getString(R.string.NUMBER_SIGN_1, newest);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail.getWindow().getDecorView()).contains(title), 10000));
        View toolbar = detail.findViewById(R.id.toolbar);
        int[] at = new int[2];
        toolbar.getLocationInWindow(at);
        assertTrue(ComposeScreen.boundsOf(detail.getWindow().getDecorView(), title).top < at[1] + toolbar.getHeight());
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        String phone = "+79990001102";
        AppRun.signIn(phone);
        List<String> ids = AppRun.server().part(HistoryEndpoints.class).addPlacedOrders(phone, 12);
        FragmentActivity activity = openHistory();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10, 5000));
        String oldest = AppRun.server().part(HistoryEndpoints.class).numberOf(ids.get(0));
        assertTrue(rowOf(list, oldest) == null);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.runUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowOf(list, oldest) != null;
        }, 5000));
    }

    /** A closed order's review, sent from its detail screen in the history: Reviews/AddReview keeps it on the order. */
    @Test
    public void aReviewOfAClosedOrderIsSentAndKept() {
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        String orderId = closedOrderOf("+79990001103");
        Activity detail = sendReview(orderId, 5, "Tasty");
        assertEquals(5, history.reviewOf(orderId).get("vote").getAsInt());
        assertEquals("Tasty", history.reviewOf(orderId).get("comment").getAsString());
        // the order reloads after sending: the spinner shown meanwhile gives way to the order again
        String title = detail.getString(R.string.NUMBER_SIGN_1, history.numberOf(orderId));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail.getWindow().getDecorView()).contains(title), 5000));
    }

    /** The review sheet of a closed order not yet reviewed asks the store's questions (Reviews/GetQuestions), loaded with the order. */
    @Test
    public void theReviewSheetAsksTheStoresQuestions() {
        Activity detail = openDetail(closedOrderOf("+79990001104"));

        assertTrue(AppRun.runUntil(() -> ComposeScreen.clickDescribed(detail.getWindow().getDecorView(), "Star 4"), 10000));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.windows().stream().anyMatch(w -> ComposeScreen.texts(w).contains("How was the food?")
                && ComposeScreen.texts(w).contains("How was the service?")), 5000));
    }

    /** A closed order's detail offers its repeat, the review sent by the sheet's button shows when the order is opened again. */
    @Test
    public void aClosedOrdersKeptReviewShowsWhenItIsOpenedAgain() {
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        String orderId = closedOrderOf("+79990001105");
        Activity detail = openDetail(orderId);
        View screen = detail.getWindow().getDecorView();
        // the closed order's actions, each with its word
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(detail.getString(R.string.order_action_repeat)), 10000));
        assertTrue(ComposeScreen.texts(screen).contains(detail.getString(R.string.order_action_reorder)));

        // four stars, the comment typed, and the sheet's send button
        assertTrue(ComposeScreen.clickDescribed(screen, "Star 4"));
        String send = detail.getString(R.string.button_review_order);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.windows().stream().anyMatch(w -> ComposeScreen.texts(w).contains(send)), 5000));
        View sheet = ComposeScreen.windows().stream().filter(w -> ComposeScreen.texts(w).contains(send)).findFirst().get();
        assertTrue(ComposeScreen.type(sheet, "Tasty"));
        AppRun.runFor(300);
        assertTrue(ComposeScreen.click(sheet, send));
        assertTrue(AppRun.runUntil(() -> history.reviewOf(orderId) != null, 5000));

        // opened again from the history: the kept review with its comment instead of the prompt
        Activity again = openDetail(orderId);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(again.getWindow().getDecorView())
                .containsAll(List.of(again.getString(R.string.rate_order_detail), "Tasty")), 10000));
        assertTrue(!ComposeScreen.texts(again.getWindow().getDecorView()).contains(again.getString(R.string.rate_order)));
    }

    /**
     * A closed order's Order again opens the order screen on that order: the customer's cart, here with nothing in it,
     * reads so, with no error shown, and its up arrow leaves it.
     */
    @Test
    public void aClosedOrdersOrderAgainOpensTheCartWithoutAnError() {
        Activity detail = openDetail(closedOrderOf("+79990001106"));
        View screen = detail.getWindow().getDecorView();
        String again = detail.getString(R.string.order_action_reorder);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(again), 10000));
        assertTrue(ComposeScreen.click(screen, again));
        AppRun.runFor(300);
        Intent opened = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());

        Activity order = AppRun.launch(opened).get();
        assertTrue(AppRun.runUntil(() -> {
            TextView empty = order.findViewById(R.id.order_holder_products_empty_message);
            return empty != null && empty.isShown() && order.getString(R.string.your_cart_is_empty).contentEquals(empty.getText());
        }, 10000));
        View retry = order.findViewById(R.id.btn_retry);
        assertTrue("no error with its retry", retry == null || !retry.isShown());
        // its toolbar's up arrow leaves it
        upArrow(order).performClick();
        assertTrue(AppRun.runUntil(order::isFinishing, 5000));
    }

    /** Another order's status push leaves the open order's detail at its own status. */
    @Test
    public void anotherOrdersStatusPushLeavesTheDetailsStatus() {
        String phone = "+79990001107";
        AppRun.signIn(phone);
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        List<String> ids = history.addPlacedOrders(phone, 2);
        Activity detail = openDetail(ids.get(1));
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(screen).contains(detail.getString(OrderDto.OrderStatuses.NEW.getNameRes())), 10000));
        Robolectric.setupService(PosFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "8")
                .addData("payload", "{\"orderId\":\"" + ids.get(0) + "\",\"orderNumber\":" + history.numberOf(ids.get(0)) + ",\"status\":\"11\"}").build());
        AppRun.runFor(1000);
        assertTrue(!ComposeScreen.texts(screen).contains(detail.getString(OrderDto.OrderStatuses.CLOSED.getNameRes())));
    }

    /** The toolbar's navigation button (the up arrow), found by its description as a screen reader finds it. */
    public static View upArrow(Activity activity) {
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        if (toolbar.getNavigationContentDescription() != null) {
            toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        }
        assertTrue("the toolbar has an up arrow", found.size() == 1 && found.get(0).isShown());
        return found.get(0);
    }

    /**
     * The order's review sent from its detail (opened from the history): the stars tapped on its rating, then the
     * comment sent from the review sheet; the detail screen.
     */
    public static Activity sendReview(String orderId, int stars, String comment) {
        Activity detail = openDetail(orderId);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.clickDescribed(detail.getWindow().getDecorView(), "Star " + stars), 30000));
        assertTrue(AppRun.runUntil(() -> ComposeScreen.windows().stream().anyMatch(w -> ComposeScreen.typeAndSend(w, comment)), 30000));
        assertTrue(AppRun.runUntil(() -> AppRun.server().part(HistoryEndpoints.class).reviewOf(orderId) != null, 30000));
        return detail;
    }

    /** A signed-in customer's one placed order, closed: its id. */
    public static String closedOrderOf(String phone) {
        AppRun.signIn(phone);
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        String orderId = history.addPlacedOrders(phone, 1).get(0);
        history.close(orderId);
        return orderId;
    }

    /** The order's detail, opened from its row in the history. */
    private static Activity openDetail(String orderId) {
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        FragmentActivity activity = openHistory();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(() -> rowOf(list, history.numberOf(orderId)) != null, 5000));
        rowOf(list, history.numberOf(orderId)).performClick();
        return AppRun.launch(Shadows.shadowOf(activity).getNextStartedActivity()).get();
    }
}
