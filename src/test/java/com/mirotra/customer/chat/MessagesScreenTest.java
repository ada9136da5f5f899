/*
 * Drives the messages section end to end on Robolectric against the server that AppRun provides.
 * Messages are put on the server for a signed-in phone, the drawer section is opened, and the list
 * is read through rows(), which finds the RecyclerView inside whichever MessagesListFragment has a
 * view. The first test follows a row into MessageActivity and checks the server's read flag and
 * the page in its WebView. The second starts from an empty list and refills it with the empty
 * state's button. Both wait by polling AppRun.runUntil with timeouts rather than by fixed sleeps.
 */
package com.mirotra.customer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.messages.activities.MessageActivity;
import com.mirotra.customer.core.messages.fragments.MessagesListFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.NavigationTest;
import com.mirotra.customer.store.StoreListTest;
import com.mirotra.customer.store.StoreMenuTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.MessagesEndpoints;

/** The messages screen, opened from the drawer of the started app: the customer's messages listed, one opened and read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MessagesScreenTest {
    private static final String PHONE = "+79991234567";

    @Test
    public void drawerOpensTheMessagesAndAMessageIsOpenedAndMarkedRead() {
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        AppRun.signIn(PHONE);
        MessagesEndpoints messages = AppRun.server().part(MessagesEndpoints.class);
        // The id returned for the first message is kept so its read flag can be checked on the
        // server after the message is opened.
        String hours = messages.send(PHONE, 18, "Opening hours", "We open at eight now");
        messages.send(PHONE, 5, "Coffee week", "Every second coffee is free");

        ((BaseNavDrawerActivity) activity).onNavItemSelected(NavDrawerSection.MESSAGES, false);
        // rows() stays null until the list fragment has a view, hence the null check before
        // counting. The wait's own result is not asserted; the count assertion below reports a
        // timeout.
        AppRun.runUntil(() -> rows(activity) != null && rows(activity).getChildCount() == 2, 8000);
        RecyclerView list = rows(activity);
        assertEquals(2, list.getChildCount());
        View hoursRow = null;
        // Titles go into a set because the order of the two rows is not checked. The row titled
        // "Opening hours" is remembered for the click.
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.tv_message_title)).getText().toString();
            titles.add(title);
            if (title.equals("Opening hours")) hoursRow = list.getChildAt(i);
        }
        assertEquals(new java.util.HashSet<>(java.util.List.of("Opening hours", "Coffee week")), titles);
        // The click only records a start request. The intent is read from the shadow, and the
        // detail screen is then built by hand from it.
        hoursRow.findViewById(R.id.rl_new_message).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        MessageActivity detail = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        // Waits both for the server to mark the opened message read and for the detail screen's
        // WebView to exist, since either may come after setup returns.
        AppRun.runUntil(() -> messages.isRead(hours) && webView(detail.getWindow().getDecorView()) != null, 8000);
        assertTrue(messages.isRead(hours));
        // The page is the HTML last handed to loadDataWithBaseURL, as Robolectric's WebView shadow
        // records it.
        String page = shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("We open at eight now"));
        // the page's text on its background, as the app's colours make them: readable
        java.util.regex.Matcher text = java.util.regex.Pattern.compile("\\bcolor: #([0-9A-F]{6})").matcher(page);
        java.util.regex.Matcher ground = java.util.regex.Pattern.compile("background-color: #([0-9A-F]{6})").matcher(page);
        assertTrue(page, text.find() && ground.find());
        // Both hex strings are parsed base 16 into RGB ints and passed to ComposeScreen.contrast;
        // the ratio must reach 4.5.
        double contrast = com.mirotra.customer.start.ComposeScreen.contrast(Integer.parseInt(text.group(1), 16), Integer.parseInt(ground.group(1), 16));
        assertTrue("the body's contrast " + contrast, contrast >= 4.5);
    }

    @Test
    public void withNoMessagesTheEmptyStateAndItsButtonShowAndTheButtonListsAMessageThatArrived() {
        AppRun.server();
        AppRun.signIn("+79997654321");
        // This customer has no messages on the server yet, so the list opens on its empty state.
        // The drawer row is tapped by its visible label.
        FragmentActivity activity = (FragmentActivity) StoreMenuTest.openFirstStoresMenu();
        NavigationTest.tapDrawerRow(activity, activity.getString(R.string.messages));
        // Waits until the list fragment has a view and its empty-state message is actually shown,
        // not merely created.
        assertTrue(AppRun.runUntil(() -> rows(activity) != null
                && activity.findViewById(R.id.tv_common_empty_list_message).isShown(), 8000));
        TextView empty = activity.findViewById(R.id.tv_common_empty_list_message);
        Button update = activity.findViewById(R.id.btn_common_empty_list_go);
        assertEquals(activity.getString(R.string.common_text_empty_messages_list), empty.getText().toString());
        assertEquals(activity.getString(R.string.common_label_update), update.getText().toString());
        assertTrue("the empty text in the window", StoreListTest.wholeInWindow(empty));
        assertTrue("its button in the window", StoreListTest.wholeInWindow(update));

        // The message is added on the server only after the empty state is shown, so only the
        // update button's reload can bring it into the list.
        AppRun.server().part(MessagesEndpoints.class).send("+79997654321", 18, "Opening hours", "We open at eight now");
        update.performClick();
        assertTrue(AppRun.runUntil(() -> rows(activity).isShown() && rows(activity).getChildCount() > 0, 8000));
        TextView title = rows(activity).getChildAt(0).findViewById(R.id.tv_message_title);
        assertEquals("Opening hours", title.getText().toString());
        assertTrue("the message in the window", StoreListTest.wholeInWindow(title));
        // The same empty-state view found earlier must now be hidden.
        assertFalse(empty.isShown());
    }

    /**
     * Finds the message list among the activity's fragments: the first MessagesListFragment that
     * has a view supplies its rv_messages. It returns null while no such fragment has a view,
     * which the waits above rely on.
     */
    private static RecyclerView rows(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessagesListFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_messages);
            }
        }
        return null;
    }

    /**
     * Depth-first search of a view tree for the first WebView, visiting children in index order,
     * with the root checked first; null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
