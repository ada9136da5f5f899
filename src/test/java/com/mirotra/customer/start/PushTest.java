/*
 * Drives PosFcmListenerService directly: each test builds the service with
 * Robolectric.setupService and hands it either a RemoteMessage or a new token. Each message's data
 * holds a numeric "type" and a JSON "payload". Shown notifications are read from the shadow
 * NotificationManager by tag and id. Their content intent is then sent, and the activity it starts
 * is taken from the application shadow and launched through AppRun to check its screen. Token
 * tests poll the StartEndpoints part of AppRun.server() for what the service sent.
 */
package com.mirotra.customer.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.services.PosFcmListenerService;
import com.mirotra.customer.core.messages.fragments.MessagesListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StartEndpoints;

/** Push: a message handed to the app's messaging service shows its notification, whose tap opens its screen; a new token reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushTest {

    /**
     * Type "5" with a payload of eventId, title and text: the notification is expected under tag
     * "simple" and id 0, with its title and text copied from the payload.
     */
    @Test
    public void messageShowsNotificationWhoseTapOpensItsScreen() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "5")
                .addData("payload", "{\"eventId\":\"e-1\",\"title\":\"Two for one\",\"text\":\"Coffee all day\"}")
                .build();

        // No looper is run before the lookup below, so the check depends on the notification being
        // posted during this call.
        Robolectric.setupService(PosFcmListenerService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification answers null when nothing was posted under this tag and id, which the
        // assertion reports before extras is read.
        Notification shown = shadowOf(manager).getNotification("simple", 0);
        assertNotNull("the notification is shown", shown);
        assertEquals("Two for one", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Coffee all day", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTapOpensMessages(shown);
    }

    /** The notification tapped: the screen it starts shows the messages. */
    private static void assertTapOpensMessages(Notification shown) throws Exception {
        shown.contentIntent.send();
        // Takes the oldest recorded start, so the tap's activity must be the first start queued
        // since the queue was last read.
        Intent tap = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        FragmentActivity activity = (FragmentActivity) AppRun.launch(tap).get();
        // Fragments may be attached after launch, so the container is polled for up to 30 s;
        // runUntil's result is not asserted, which is why the check follows.
        AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MessagesListFragment, 30000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MessagesListFragment);
    }

    /** A points notification, then a promo code one: the promo code's tap opens the messages, not the points' order history. */
    @Test
    public void aPromoCodeNotificationAfterAPointsOneOpensTheMessages() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        PosFcmListenerService service = Robolectric.setupService(PosFcmListenerService.class);
        // Type "13" (points) is posted first and type "15" (promo code) second; the promo
        // notification under tag "promocode", id 0, must keep its own tap target.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "13")
                .addData("payload", "{\"pointsEarned\":50}").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "15")
                .addData("payload", "{\"promoCodes\":[{\"promoCode\":\"COFFEE10\"}]}").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification promo = shadowOf(manager).getNotification("promocode", 0);
        assertEquals(app.getString(R.string.promocode_title), promo.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.promocode_text, "COFFEE10"), promo.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTapOpensMessages(promo);
    }

    /** Two orders' notifications, a status change and a refund: the refund's tap opens the refunded order. */
    @Test
    public void eachOrdersNotificationOpensItsOrder() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        AppRun.signIn("+79165550102");
        server.HistoryEndpoints history = AppRun.server().part(server.HistoryEndpoints.class);
        // addPlacedOrders returns the new orders' ids; numberOf maps each one to the number that
        // the notifications and the order screen show.
        java.util.List<String> ids = history.addPlacedOrders("+79165550102", 2);
        String changed = history.numberOf(ids.get(0)), refunded = history.numberOf(ids.get(1));
        PosFcmListenerService service = Robolectric.setupService(PosFcmListenerService.class);
        // Type "8" is a status change of the first order and type "10" below is a refund of the
        // second; orderNumber is written unquoted, as a JSON number.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "8")
                .addData("payload", "{\"orderId\":\"" + ids.get(0) + "\",\"orderNumber\":" + changed + ",\"status\":\"4\"}").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "10")
                .addData("payload", "{\"orderId\":\"" + ids.get(1) + "\",\"orderNumber\":" + refunded + "}").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The refund notification is picked by its title, which is order_refund_text formatted
        // with the refunded number. String.valueOf turns a missing title into "null", so the
        // comparison cannot throw. get() fails the test if no notification matches.
        Notification refund = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> app.getString(R.string.order_refund_text, refunded).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                .findFirst().get();
        refund.contentIntent.send();
        Intent order = null;   // the order's screen, started over the history
        // The tap can start more than one activity, so the whole queue is drained and the last
        // OrderActivity start is kept.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(com.mirotra.customer.core.order.activities.OrderActivity.class.getName())) order = next;
        }
        android.app.Activity detail = AppRun.launch(order).get();
        // The order screen's title, NUMBER_SIGN_1 with the refunded number, must appear within 10
        // s among the texts ComposeScreen reads from the window.
        String title = app.getString(R.string.NUMBER_SIGN_1, refunded);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail.getWindow().getDecorView()).contains(title), 10000));
    }

    @Test
    public void newTokenReachesTheServer() {
        AppRun.signIn("+79165550101");
        StartEndpoints start = AppRun.server().part(StartEndpoints.class);

        Robolectric.setupService(PosFcmListenerService.class).onNewToken("fcm-token-1");

        // The token may reach the server after onNewToken returns, so the server is polled for up
        // to 3 s before the assertion that reports a failure.
        AppRun.runUntil(() -> "+79165550101".equals(start.phoneOfPushToken("fcm-token-1")), 3000);
        assertEquals("+79165550101", start.phoneOfPushToken("fcm-token-1"));
    }

    @Test
    public void messageOfUnknownTypeShowsNothing() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // An unrecognised type "99", even with a title in its payload, must post nothing under any
        // tag or id.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "99")
                .addData("payload", "{\"title\":\"?\"}")
                .build();

        Robolectric.setupService(PosFcmListenerService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void newTokenSignedOutIsNotSent() {
        // There is no signIn call here, so there is no phone for the token to be tied to.
        StartEndpoints start = AppRun.server().part(StartEndpoints.class);

        Robolectric.setupService(PosFcmListenerService.class).onNewToken("fcm-token-signed-out");

        // A fixed 500 ms lets queued work run before the check that the token was never stored.
        AppRun.runFor(500);
        assertFalse(start.hasPushToken("fcm-token-signed-out"));
    }
}
