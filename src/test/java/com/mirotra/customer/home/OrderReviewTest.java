package com.mirotra.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.NavDrawerItem2;
import com.mirotra.customer.core.history.fragments.OrderHistoryFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.HistoryEndpoints;

/** A closed order's review, sent from its detail screen in the history: Reviews/AddReview keeps it on the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h2000dp")
public class OrderReviewTest {

    private static View rowOf(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(R.id.txt_summary);
            if (summary != null && summary.getText().toString().contains(number + " / ")) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aReviewOfAClosedOrderIsSentAndKept() {
        String phone = "+79990001103";
        AppRun.signIn(phone);
        HistoryEndpoints history = AppRun.server().part(HistoryEndpoints.class);
        String orderId = history.addPlacedOrders(phone, 1).get(0);
        history.close(orderId);
        // the drawer's history item opens the main screen on the history; a row opens the order's detail
        Intent intent = AppRun.launcherIntent().putExtra("extra_show_profile", NavDrawerItem2.HISTORY.navDrawerId);
        FragmentActivity activity = (FragmentActivity) AppRun.launch(intent).get();
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OrderHistoryFragment, 15000));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(() -> rowOf(list, history.numberOf(orderId)) != null, 5000));
        rowOf(list, history.numberOf(orderId)).performClick();
        Activity detail = AppRun.launch(Shadows.shadowOf(activity).getNextStartedActivity()).get();

        // five stars on the closed order's rating, then the comment sent from the review sheet
        assertTrue(AppRun.runUntil(() -> ComposeTexts.clickDescribed(detail.getWindow().getDecorView(), "Star 5"), 10000));
        assertTrue(AppRun.runUntil(() -> ComposeTexts.windows().stream().anyMatch(w -> ComposeTexts.typeAndSend(w, "Tasty")), 5000));
        assertTrue(AppRun.runUntil(() -> history.reviewOf(orderId) != null, 5000));
        assertEquals(5, history.reviewOf(orderId).get("vote").getAsInt());
        assertEquals("Tasty", history.reviewOf(orderId).get("comment").getAsString());
        // the order reloads after sending: the spinner shown meanwhile gives way to the order again
        String title = detail.getString(R.string.NUMBER_SIGN_1, history.numberOf(orderId));
        assertTrue(AppRun.runUntil(() -> ComposeTexts.of(detail.getWindow().getDecorView()).contains(title), 5000));
    }
}
