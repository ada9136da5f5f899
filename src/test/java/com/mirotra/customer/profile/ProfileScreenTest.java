package com.mirotra.customer.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.NavDrawerItem2;
import com.mirotra.customer.core.profile.View.ProfileView;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.AccountEndpoints;

/**
 * The Compose profile screen (ProfileView with ProfileViewModel) from the app's start, signed in, opened as the
 * app's navigation opens it (ActivityNavigator.openMainWithSection with the drawer's PROFILE item, which
 * MainActivity receives as a new intent), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProfileScreenTest {

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private ActivityController<Activity> main;

    private FragmentActivity openProfile() {
        main = AppRun.launch(AppRun.launcherIntent());
        FragmentActivity activity = (FragmentActivity) main.get();
        AppRun.runFor(300);
        ActivityNavigator.openMainWithSection(activity, NavDrawerItem2.PROFILE);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        main.newIntent(started);
        AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileView, 5000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileView);
        return activity;
    }

    private boolean shows(String text) {
        return !compose.onAllNodes(FiltersKt.hasText(text, false, false), true)
                .fetchSemanticsNodes(false, "").isEmpty();
    }

    private void waitFor(String text) {
        assertTrue("the screen shows " + text, AppRun.runUntil(() -> shows(text), 5000));
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(compose, text, false, false, true);
    }

    /** The edit button of the card's row that shows this text (the button on the text's line). */
    private SemanticsNodeInteraction editOfRow(String rowText) {
        androidx.compose.ui.geometry.Rect row = text(rowText).fetchSemanticsNode(null).getBoundsInRoot();
        SemanticsMatcher edit = FiltersKt.hasClickAction().and(FiltersKt.hasContentDescription("Edit", false, false));
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> buttons = compose.onAllNodes(edit, false).fetchSemanticsNodes(true, null);
        for (int i = 0; i < buttons.size(); i++) {
            androidx.compose.ui.geometry.Rect button = buttons.get(i).getBoundsInRoot();
            float middle = (button.getTop() + button.getBottom()) / 2;
            if (middle >= row.getTop() && middle <= row.getBottom()) {
                return compose.onAllNodes(edit, false).get(i);
            }
        }
        throw new AssertionError("no edit button on the line of " + rowText);
    }

    @Test
    public void profileShowsTheCustomerOfTheServer() {
        AppRun.server().part(AccountEndpoints.class).addCustomer("+79990001001", "Anna", "Petrova");
        AppRun.signIn("+79990001001");
        FragmentActivity activity = openProfile();

        waitFor("Anna Petrova");
        waitFor("+79990001001");
        waitFor(activity.getString(R.string.profile_birthday_empty));
    }

    @Test
    public void editedNameAndBirthdayAreSavedAndShownAgain() {
        AppRun.server().part(AccountEndpoints.class).addCustomer("+79990001002", "Anna", "Petrova");
        AppRun.signIn("+79990001002");
        FragmentActivity activity = openProfile();
        waitFor("Anna Petrova");

        ActionsKt.performClick(editOfRow("Anna Petrova"));
        AppRun.runUntil(() -> shows("Anna"), 3000);
        AppRun.runFor(500);
        SemanticsMatcher field = FiltersKt.hasSetTextAction();
        TextActionsKt.performTextReplacement(compose.onAllNodes(field, true).get(0), "Maria");
        TextActionsKt.performTextReplacement(compose.onAllNodes(field, true).get(1), "Ivanova");
        ActionsKt.performClick(text(activity.getString(R.string.save)));
        waitFor("Maria Ivanova");

        ActionsKt.performClick(editOfRow(activity.getString(R.string.profile_birthday_empty)));
        AppRun.runFor(500);
        // the picker's month and day columns, the last two lists (the profile's own comes first)
        SemanticsMatcher list = FiltersKt.hasScrollToIndexAction();
        int lists = compose.onAllNodes(list, true).fetchSemanticsNodes(true, null).size();
        ActionsKt.performScrollToIndex(compose.onAllNodes(list, true).get(lists - 2), 2);
        ActionsKt.performClick(text("March"));
        ActionsKt.performScrollToIndex(compose.onAllNodes(list, true).get(lists - 1), 4);
        ActionsKt.performClick(text("5"));
        ActionsKt.performClick(text(activity.getString(R.string.button_ok)));
        waitFor("March 5");
        AppRun.runFor(500);

        // a new start: the profile as the stand-in keeps it
        main.pause().stop().destroy();
        openProfile();
        waitFor("Maria Ivanova");
        waitFor("March 5");
    }

    @Test
    public void emptyEmailIsRefused() {
        AppRun.signIn("+79990001004");
        FragmentActivity activity = openProfile();
        String noEmail = activity.getString(R.string.profile_email_empty);
        waitFor(noEmail);

        ActionsKt.performClick(editOfRow(noEmail));
        AppRun.runFor(500);
        ActionsKt.performClick(text(activity.getString(R.string.common_btn_done)));
        waitFor(activity.getString(R.string.phone_validation_use_valid_phone));

        // the sheet stays open, and the profile (a new start shows it as the stand-in keeps it) has no email
        text(activity.getString(R.string.common_btn_done)).assertExists(null);
        main.pause().stop().destroy();
        openProfile();
        waitFor(noEmail);
    }
}
