package com.mirotra.customer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.widget.EditText;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.TouchInjectionScopeKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.profile.View.ProfileView;
import com.mirotra.customer.core.profile.activities.AddAddressActivity;
import com.mirotra.customer.order.OrderFlowTest;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

import kotlin.Unit;

import server.AccountEndpoints;

/**
 * The Compose profile screen (ProfileView with ProfileViewModel) from the app's start, signed in, opened as the
 * app's navigation opens it (ActivityNavigator.openMainWithSection with the drawer's PROFILE item, which
 * MainActivity receives as a new intent), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProfileScreenTest {

    /**
     * An empty rule launches no activity of its own, so every query only works once openProfile
     * (or AppRun.launch) has put a composition on screen.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /**
     * Controller of the most recently launched main activity. Each openProfile replaces it, and
     * tests destroy it before reopening so the next start begins anew.
     */
    private ActivityController<Activity> main;

    private FragmentActivity openProfile() {
        main = AppRun.launch(AppRun.launcherIntent());
        FragmentActivity activity = (FragmentActivity) main.get();
        // Lets the launch settle before navigating; without it the profile section may be
        // requested before the main screen is ready.
        AppRun.runFor(300);
        ActivityNavigator.openMainWithSection(activity, NavDrawerSection.PROFILE);
        // Robolectric records started activities instead of starting them; this takes the intent
        // that the navigation helper just recorded.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        main.newIntent(started);
        // The wait's own result is ignored; the assertion on the next line repeats the check so a
        // timeout fails there with a clear cause.
        AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileView, 5000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileView);
        return activity;
    }

    private boolean shows(String text) {
        // Exact, case-sensitive match of a node's whole text.
        return showsPart(text, false);
    }

    /** Whether a node's text is the given text, or with substring set, holds it. */
    private boolean showsPart(String text, boolean substring) {
        // Searches the unmerged tree, so texts inside merged rows are found one by one. With no
        // root required, an empty screen gives false instead of throwing.
        return !compose.onAllNodes(FiltersKt.hasText(text, substring, false), true)
                .fetchSemanticsNodes(false, "").isEmpty();
    }

    private void waitFor(String text) {
        // Fails the test if the text does not appear within five seconds.
        assertTrue("the screen shows " + text, AppRun.runUntil(() -> shows(text), 5000));
    }

    private SemanticsNodeInteraction text(String text) {
        // Exact text in the unmerged tree. Any later fetch or action fails if no node, or more
        // than one node, has this text.
        return FindersKt.onNodeWithText(compose, text, false, false, true);
    }

    /** The edit button of the card's row that shows this text (the button on the text's line). */
    private SemanticsNodeInteraction editOfRow(String rowText) {
        // Unlike editOfRowOrNull, this throws with a message that names the row.
        SemanticsNodeInteraction edit = editOfRowOrNull(rowText);
        if (edit == null) {
            throw new AssertionError("no edit button on the line of " + rowText);
        }
        return edit;
    }

    private SemanticsNodeInteraction editOfRowOrNull(String rowText) {
        // Bounds of the row's text, used as the band that a button's vertical middle must fall in.
        androidx.compose.ui.geometry.Rect row = text(rowText).fetchSemanticsNode(null).getBoundsInRoot();
        SemanticsMatcher edit = FiltersKt.hasClickAction().and(FiltersKt.hasContentDescription("Edit", false, false));
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> buttons = compose.onAllNodes(edit, false).fetchSemanticsNodes(true, null);
        for (int i = 0; i < buttons.size(); i++) {
            androidx.compose.ui.geometry.Rect button = buttons.get(i).getBoundsInRoot();
            // Example: text from 100 to 140 and a button from 110 to 150 give a middle of 130,
            // which is inside the band, so this button is picked.
            float middle = (button.getTop() + button.getBottom()) / 2;
            if (middle >= row.getTop() && middle <= row.getBottom()) {
                // Re-queried with the same matcher and tree, so index i points at the same node
                // that was just measured.
                return compose.onAllNodes(edit, false).get(i);
            }
        }
        // No Edit button lies on the text's line, as for a birthday already set.
        return null;
    }

    @Test
    public void profileShowsTheCustomerOfTheServer() {
        AppRun.server().part(AccountEndpoints.class).addCustomer("+79990001001", "Anna", "Petrova");
        AppRun.signIn("+79990001001");
        FragmentActivity activity = openProfile();

        waitFor("Anna Petrova");
        waitFor("+79990001001");
        // With no birthday stored, the row shows the empty-birthday placeholder.
        waitFor(activity.getString(R.string.profile_birthday_empty));
    }

    @Test
    public void nameWithoutALastNameShowsNoNullWord() {
        AppRun.server().part(AccountEndpoints.class).addCustomer("+79990001009", "Anna", null);
        AppRun.signIn("+79990001009");
        openProfile();

        // Substring match, because the name row may show more than "Anna".
        assertTrue("the screen shows Anna", AppRun.runUntil(() -> showsPart("Anna", true), 5000));
        // Gives any later recomposition time to show a null word before checking for it.
        AppRun.runFor(500);
        assertFalse("the screen shows the word null", showsPart("null", true));
    }

    @Test
    public void editedNameAndBirthdayAreSavedAndShownAgain() {
        AppRun.server().part(AccountEndpoints.class).addCustomer("+79990001002", "Anna", "Petrova");
        AppRun.signIn("+79990001002");
        FragmentActivity activity = openProfile();
        waitFor("Anna Petrova");

        ActionsKt.performClick(editOfRow("Anna Petrova"));
        // The edit sheet counts as open once its first-name field shows "Anna" exactly.
        AppRun.runUntil(() -> shows("Anna"), 3000);
        AppRun.runFor(500);
        SemanticsMatcher field = FiltersKt.hasSetTextAction();
        // The first two settable text nodes are taken as first and last name, in that order.
        TextActionsKt.performTextReplacement(compose.onAllNodes(field, true).get(0), "Maria");
        TextActionsKt.performTextReplacement(compose.onAllNodes(field, true).get(1), "Ivanova");
        ActionsKt.performClick(text(activity.getString(R.string.save)));
        waitFor("Maria Ivanova");

        ActionsKt.performClick(editOfRow(activity.getString(R.string.profile_birthday_empty)));
        AppRun.runFor(500);
        // the picker's month and day columns, the last two lists (the profile's own comes first)
        SemanticsMatcher list = FiltersKt.hasScrollToIndexAction();
        int lists = compose.onAllNodes(list, true).fetchSemanticsNodes(true, null).size();
        // Lazy columns compose only items near the view, so each column is scrolled before its
        // item is clicked.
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
        // a birthday once set is not edited again
        assertTrue(editOfRowOrNull("March 5") == null);
    }

    @Test
    public void nameOfOneLetterIsNotSaved() {
        AppRun.signIn("+79990001006");
        FragmentActivity activity = openProfile();
        waitFor("Test Customer");

        ActionsKt.performClick(editOfRow("Test Customer"));
        AppRun.runUntil(() -> shows("Customer"), 3000);
        AppRun.runFor(500);
        // A one-letter first name, which the sheet refuses to save.
        TextActionsKt.performTextReplacement(compose.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), "A");
        ActionsKt.performClick(text(activity.getString(R.string.save)));
        // Time for any save and dismissal to happen before the checks below.
        AppRun.runFor(500);

        // the sheet stays open, and a new start shows the name the stand-in kept
        text(activity.getString(R.string.save)).assertExists(null);
        main.pause().stop().destroy();
        openProfile();
        waitFor("Test Customer");
    }

    @Test
    public void emptyEmailIsRefused() {
        AppRun.signIn("+79990001004");
        FragmentActivity activity = openProfile();
        String noEmail = activity.getString(R.string.profile_email_empty);
        waitFor(noEmail);

        ActionsKt.performClick(editOfRow(noEmail));
        AppRun.runFor(500);
        // Done is pressed with the email field still empty.
        ActionsKt.performClick(text(activity.getString(R.string.common_btn_done)));
        // The refusal shown is the text of the phone_validation_use_valid_phone resource.
        waitFor(activity.getString(R.string.phone_validation_use_valid_phone));

        // the sheet stays open, and the profile (a new start shows it as the stand-in keeps it) has no email
        text(activity.getString(R.string.common_btn_done)).assertExists(null);
        main.pause().stop().destroy();
        openProfile();
        waitFor(noEmail);
    }

    /** Opens the address sheet from the profile's address tile; gives its add button. */
    private SemanticsMatcher openAddressSheet(FragmentActivity activity) {
        // Scrolls the screen's scrollable container until the address tile is composed, so the
        // click below can reach it.
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), true),
                FiltersKt.hasText(activity.getString(R.string.address), false, false));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, activity.getString(R.string.address), false, false, false));
        // The sheet is known to be open once its "Add Icon" button exists. The matcher is returned
        // rather than an interaction so that callers query it fresh.
        SemanticsMatcher addButton = FiltersKt.hasContentDescription("Add Icon", false, false);
        assertTrue("the address sheet opens", AppRun.runUntil(
                () -> !compose.onAllNodes(addButton, false).fetchSemanticsNodes(true, null).isEmpty(), 3000));
        return addButton;
    }

    @Test
    public void addressIsAddedListedAndDeleted() {
        AppRun.signIn("+79990001003");
        FragmentActivity activity = openProfile();
        waitFor("+79990001003");

        // the profile's address tile opens the address sheet, whose button opens the add-address screen
        ActionsKt.performClick(compose.onNode(openAddressSheet(activity), false));
        // The add button's startActivity is only recorded; this intent is used to build the
        // add-address screen by hand.
        Intent addIntent = Shadows.shadowOf(activity).getNextStartedActivity();
        // Main is paused and stopped, as it would be while another activity is in front.
        main.pause().stop();
        ActivityController<AddAddressActivity> add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup();
        AppRun.runFor(300);

        // the place the map would pick (Google's map needs Play services, which the host lacks): the
        // device geocoder's address for the tapped point, handed on as the map fragment does
        Address place = new Address(Locale.US);
        place.setThoroughfare("Tverskaya");
        place.setSubThoroughfare("7");
        place.setLocality("Moscow");
        place.setLatitude(55.7606);
        place.setLongitude(37.6085);
        // Hands the geocoded place straight to the screen, so the form opens with country, city
        // and street filled.
        add.get().showAddressFragment(new AddressModel(place));
        AppRun.runFor(300);
        // each field of the form says what it is, the ones the map filled in too
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.address_first_name_field, R.id.address_last_name_field, R.id.phone_field, R.id.country_field,
                R.id.region_field, R.id.city_field, R.id.street_field, R.id.house_number_field, R.id.postal_code_field}) {
            android.view.ViewParent field = add.get().findViewById(id).getParent();
            while (!(field instanceof TextInputLayout)) field = field.getParent();
            // String.valueOf turns a missing hint into "null", so the list comparison fails with
            // both lists shown rather than throwing.
            labels.add(String.valueOf(((TextInputLayout) field).getHint()));
        }
        // The labels are compared in field order with the localized strings.
        assertEquals(java.util.stream.Stream.of(R.string.global_first_name, R.string.global_last_name, R.string.global_phone,
                R.string.filter_field_country, R.string.address_field_region, R.string.filter_field_city, R.string.filter_field_street,
                R.string.house_number_hint, R.string.card_hint_postal_code).map(activity::getString).collect(java.util.stream.Collectors.toList()), labels);
        ((EditText) add.get().findViewById(R.id.address_first_name_field)).setText("Anna");
        ((EditText) add.get().findViewById(R.id.address_last_name_field)).setText("Petrova");
        ((EditText) add.get().findViewById(R.id.phone_field)).setText("+79990001003");
        add.get().findViewById(R.id.btn_add_address).performClick();
        // The screen finishing means the save went through and it closed itself.
        assertTrue("the address is saved and the screen closes", AppRun.runUntil(() -> add.get().isFinishing(), 5000));
        // The result is delivered to main by hand, because separately built controllers pass no
        // results to each other.
        Shadows.shadowOf(activity).receiveResult(addIntent, Activity.RESULT_OK, Shadows.shadowOf(add.get()).getResultIntent());
        add.pause().stop().destroy();
        // Main comes back to the front after the add screen is gone, the way the stack would bring
        // it back.
        main.restart().start().resume();

        // Street, house number and city of the place, joined with commas.
        String listed = "Tverskaya, 7, Moscow";
        waitFor(listed);

        // slid left, the row shows its delete action
        ActionsKt.performTouchInput(text(listed), scope -> {
            // Drags from the row's right edge to its left edge over 200 ms to reveal the delete
            // action.
            TouchInjectionScopeKt.swipeLeft(scope, scope.getRight(), scope.getLeft(), 200L);
            return Unit.INSTANCE;
        });
        AppRun.runFor(500);
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(compose, "Delete", false, false, false));
        // The row must leave the current list, not only the list shown after a restart.
        assertTrue("the deleted address leaves the list", AppRun.runUntil(() -> !shows(listed), 5000));

        main.pause().stop().destroy();
        openProfile();
        waitFor("+79990001003");
        // The old activity is passed only for its strings; the sheet opens on the new screen.
        openAddressSheet(activity);
        assertTrue(!shows(listed));
    }

    /** An address saved and its screen left before the server answers: the answer comes to no screen, the app runs on. */
    @Test
    public void addressScreenLeftWhileSaving() {
        AppRun.signIn("+79990001010");
        // Main is launched without opening the profile, but it is still kept in main.
        main = AppRun.launch(AppRun.launcherIntent());
        AppRun.runFor(300);
        ActivityNavigator.openAddAddress((BaseActivity) main.get());
        ActivityController<AddAddressActivity> add = Robolectric.buildActivity(AddAddressActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivity()).setup();
        AppRun.runFor(300);
        // An empty place, so only the name and phone below are filled.
        add.get().showAddressFragment(new AddressModel(new Address(Locale.US)));
        AppRun.runFor(300);
        ((EditText) add.get().findViewById(R.id.address_first_name_field)).setText("Anna");
        ((EditText) add.get().findViewById(R.id.address_last_name_field)).setText("Petrova");
        ((EditText) add.get().findViewById(R.id.phone_field)).setText("+79990001010");
        add.get().findViewById(R.id.btn_add_address).performClick();
        // The screen is destroyed at once, before the looper can deliver the save's answer.
        add.pause().stop().destroy();
        // Lets the answer arrive with no screen left. The test passes if nothing throws meanwhile.
        AppRun.runFor(3000);
    }

    @Test
    public void savedAddressesOpenFromTheAddressTile() {
        AppRun.signIn("+79990001007");
        // An address is saved for this customer before the profile opens.
        OrderFlowTest.savedAddress("Tverskaya 7, Moscow", 55.76, 37.61);
        FragmentActivity activity = openProfile();
        waitFor("+79990001007");

        openAddressSheet(activity);
        // The sheet lists the saved address by its text.
        waitFor("Tverskaya 7, Moscow");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTilesWordsAreWhole() {
        AppRun.signIn("+79990001008");
        FragmentActivity activity = openProfile();
        for (int label : new int[]{R.string.premium_card, R.string.payment_methods, R.string.address}) {
            String shown = activity.getString(label);
            waitFor(shown);
            // the lines the tile's text is laid in, each of whole words
            java.util.List<androidx.compose.ui.text.TextLayoutResult> layouts = new java.util.ArrayList<>();
            // The GetTextLayoutResult action fills the list with the text's layout.
            text(shown).fetchSemanticsNode(null).getConfig()
                    .get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layouts);
            androidx.compose.ui.text.TextLayoutResult layout = layouts.get(0);
            java.util.List<String> words = java.util.Arrays.asList(shown.split(" "));
            for (int line = 0; line < layout.getLineCount(); line++) {
                // Each line from its start to its end including trailing spaces, then trimmed.
                // Example: "Payment methods" broken as "Pay" and "ment methods" fails, because
                // "Pay" is not one of the words.
                String lineText = shown.substring(layout.getLineStart(line), layout.getLineEnd(line, false)).trim();
                assertTrue(shown + ": line " + lineText, words.containsAll(java.util.Arrays.asList(lineText.split(" "))));
            }
        }
    }
}
