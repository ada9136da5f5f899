/*
 * Robolectric tests of the main screen's navigation: the drawer's rows, signed in and signed out,
 * and the links that the manifest routes to MainActivity. Tests reach the main screen through
 * StoreMenuTest.openFirstStoresMenu. The drawer helpers open the drawer, read or tap its rows, and
 * then let the app run. shown() reads whatever fragment is in the main container, and
 * startedActivity drains the application's record of started activities until an intent for the
 * wanted class turns up. The test that changes a promotion's end date on the server puts the date
 * back in a finally block.
 */
package com.mirotra.customer.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.promo.activities.PromoActivity;
import com.mirotra.customer.core.store.fragments.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's navigation: the drawer's items and the links the manifest hands to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class NavigationTest {

    /**
     * From the launcher, signed out: the first store picked opens its menu, whose toolbar's toggle opens the drawer; the
     * drawer lists the menu, the promotions, about and the login row, and each opens its screen (the promotions list:
     * drawersPromotionsListThePromos).
     */
    @Test
    public void drawerItemOpensItsScreen() {
        // Signed out, starting from the first store's menu, as the test's description says.
        FragmentActivity main = (FragmentActivity) com.mirotra.customer.store.StoreMenuTest.openFirstStoresMenu();
        // Compares the drawer's texts in order; drawerRows also fails if any row is not laid out
        // or falls below the drawer.
        assertEquals(java.util.Arrays.asList(main.getString(R.string.menu), main.getString(R.string.promo),
                main.getString(R.string.about), main.getString(R.string.auth_label_button_login)), drawerRows(main));

        tapDrawerRow(main, main.getString(R.string.about));
        // The about section is shown as a StoreFragment, and the tag check below tells it apart
        // from other StoreFragments.
        assertTrue(AppRun.runUntil(() -> shown(main) instanceof StoreFragment, 5000));
        assertEquals(NavDrawerSection.ABOUT.tag, shown(main).getTag());

        tapDrawerRow(main, main.getString(R.string.menu));
        assertTrue(AppRun.runUntil(() -> shown(main) instanceof com.mirotra.customer.core.store.fragments.MenuHolderFragment, 5000));

        tapDrawerRow(main, main.getString(R.string.auth_label_button_login));
        // The sign-in is another activity, so it is found among the started intents rather than in
        // the container.
        AppRun.runFor(500);
        assertNotNull("the login row opens the sign-in", startedActivity(com.mirotra.customer.core.auth.activities.AuthActivity.class));
    }

    /**
     * Signed in, the drawer adds the order history, the profile and the messages, and the logout row in place of the
     * login: each opens its screen, the logout its confirmation.
     */
    @Test
    public void signedInDrawerItemsOpenTheirScreens() {
        AppRun.server();
        AppRun.signIn("+79990001122");
        FragmentActivity main = (FragmentActivity) com.mirotra.customer.store.StoreMenuTest.openFirstStoresMenu();
        // Signed in, these rows come in this exact order, with logout at the end in place of
        // login.
        assertEquals(java.util.Arrays.asList(main.getString(R.string.menu), main.getString(R.string.order_history),
                main.getString(R.string.profile), main.getString(R.string.promo), main.getString(R.string.about),
                main.getString(R.string.messages), main.getString(R.string.logout_2)), drawerRows(main));

        tapDrawerRow(main, main.getString(R.string.order_history));
        assertTrue(AppRun.runUntil(() -> shown(main) instanceof com.mirotra.customer.core.history.fragments.OrderHistoryFragment, 5000));
        tapDrawerRow(main, main.getString(R.string.profile));
        assertTrue(AppRun.runUntil(() -> shown(main) instanceof com.mirotra.customer.core.profile.View.ProfileView, 5000));
        tapDrawerRow(main, main.getString(R.string.messages));
        assertTrue(AppRun.runUntil(() -> shown(main) instanceof com.mirotra.customer.core.messages.fragments.MessagesListFragment, 5000));

        tapDrawerRow(main, main.getString(R.string.logout_2));
        // The confirmation opens in its own window, outside the fragment container, so every
        // window is printed and searched for the logout message.
        assertTrue("the logout row asks to confirm", AppRun.runUntil(() -> ComposeScreen.windows().stream()
                .anyMatch(w -> ScreenPrinter.print(w).contains(main.getString(R.string.dialog_logout_message))), 3000));
    }

    /** The screen the main activity shows. */
    private static Fragment shown(FragmentActivity activity) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the drawer as a user does: the shown toolbar's toggle ("Open menu"), or where a screen has none, the swipe from the edge. */
    private static void openDrawer(FragmentActivity activity) {
        java.util.ArrayList<android.view.View> toggles = new java.util.ArrayList<>();
        // Toggles are found by a content description equal to the drawer-open string, across the
        // whole window.
        activity.getWindow().getDecorView().findViewsWithText(toggles, activity.getString(R.string.drawer_open),
                android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only a toggle that is shown counts, because screens in the back stack may keep toggles
        // that are hidden.
        java.util.Optional<android.view.View> toggle = toggles.stream().filter(android.view.View::isShown).findFirst();
        if (toggle.isPresent()) {
            toggle.get().performClick();
        } else {
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START);
        }
        // Lets the drawer's opening finish before its rows are read or tapped.
        AppRun.runFor(500);
    }

    /** The texts of the drawer's rows, the drawer opened by its toggle: the rows laid out in it, as shown without scrolling. */
    public static java.util.List<String> drawerRows(FragmentActivity activity) {
        openDrawer(activity);
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        // The number of child views must equal the adapter's item count, which fails if the list
        // has recycled or skipped any row.
        assertEquals("every row is laid out in the drawer", list.getAdapter().getItemCount(), list.getChildCount());
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's bottom must lie within the list's height, so every row is visible without
            // scrolling.
            assertTrue("a row within the drawer", list.getChildAt(i).getBottom() <= list.getHeight());
            java.util.ArrayList<android.view.View> texts = new java.util.ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            // A row with several non-empty texts adds each of them, in view order, to the flat
            // list.
            texts.forEach(t -> rows.add(((android.widget.TextView) t).getText().toString()));
        }
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
        AppRun.runFor(500);
        return rows;
    }

    private static void collectTexts(android.view.View view, java.util.List<android.view.View> texts) {
        // Skips GONE and INVISIBLE views together with their children.
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        // A TextView counts only if it holds text, so empty labels add nothing.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            texts.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Opens the drawer by its toggle and taps the row that reads the label. */
    public static void tapDrawerRow(FragmentActivity activity, String label) {
        openDrawer(activity);
        // Row lookup and tapping by label are left to DeliveryZoneCheckTest.tapRow.
        com.mirotra.customer.store.DeliveryZoneCheckTest.tapRow(activity.findViewById(R.id.drawer_list), label);
        AppRun.runFor(800);
    }

    /** The next activity started for the class (others started before it, such as the permission prompt, are passed over). */
    public static Intent startedActivity(Class<?> type) {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Each call removes an intent from the record, so intents for other classes are used up
        // and cannot be found by a later call.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Implicit intents with no component are passed over.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Null when the record runs out without an intent for the class.
        return null;
    }

    @Test
    public void promoLinkOpensThePromoTheServerDoesNotKnowAsNotFound() {
        Context context = ApplicationProvider.getApplicationContext();
        String promoId = "123e4567-e89b-12d3-a456-426614174000";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.vendor.example/promo?promoId=" + promoId));
        // Limiting the link to the app's own package means the manifest's handler is resolved, not
        // another app's.
        link.setPackage(context.getPackageName());
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("the manifest names an activity for the link", handler);
        // Makes the link explicit for the resolved activity, which is what a system launch of the
        // link would start.
        link.setClassName(context, handler.activityInfo.name);

        // The activity that handles the link must be MainActivity itself.
        assertTrue(AppRun.launch(link).get() instanceof MainActivity);

        Intent opened = startedActivity(PromoActivity.class);
        assertNotNull("the promo opens", opened);
        // The promo id travels from the link's query to the promo screen under the extra key
        // ex_promo_id.
        assertEquals(promoId, opened.getStringExtra("ex_promo_id"));
        // no promo of that id on the server: its screen says so (Promo/Get's PROMO_CODE_NOT_FOUND), not an API error
        android.app.Activity promo = AppRun.launch(opened).get();
        // The printed view tree must hold the error_message view with the not-found text within
        // 5000.
        assertTrue(AppRun.runUntil(() -> ScreenPrinter.print(promo.getWindow().getDecorView())
                .contains("#error_message \"Promo code not found"), 5000));
    }

    @Test
    public void promoLinkWithoutAPromoIdOpensThePromoSection() {
        Context context = ApplicationProvider.getApplicationContext();
        // This promoId is not in the UUID form of the first link test. The link goes straight to
        // MainActivity, which is then expected to ask for its promo section rather than open a
        // promo.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.vendor.example/promo?promoId=summer-sale"));
        link.setClassName(context, MainActivity.class.getName());

        AppRun.launch(link);

        Intent opened = startedActivity(MainActivity.class);
        assertNotNull("the main screen is asked for its promo section", opened);
        // The section travels under the extra named extra_show_profile; the default of -1 makes a
        // missing extra fail the comparison.
        assertEquals(NavDrawerSection.PROMO.navDrawerId, opened.getIntExtra("extra_show_profile", -1));
    }

    @Test
    public void drawersPromotionsListThePromos() {
        FragmentActivity activity = (FragmentActivity) com.mirotra.customer.store.StoreMenuTest.openFirstStoresMenu();
        tapDrawerRow(activity, activity.getString(R.string.promo));
        // the promotions list (PromoListContainerFragment) with the picked store's open promo, not the other store's
        assertTrue(AppRun.runUntil(() -> shown(activity) instanceof com.mirotra.customer.core.promo.fragments.PromoListContainerFragment
                && shown(activity).getView() != null && ScreenPrinter.print(shown(activity).getView()).contains("\"Coffee morning\""), 8000));
        assertFalse(ScreenPrinter.print(shown(activity).getView()).contains("Pizza night"));
        // the list's pages stand in its pager: no window (a page shown as an empty dialog) over the screen, nor after Back
        assertFalse(dialogShown());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runFor(500);
        assertFalse(dialogShown());
    }

    /** With no promotion open at the picked store, the drawer's promotions say so in the middle of the list's place. */
    @Test
    public void drawersPromotionsWithNoneSaySo() {
        server.PromoEndpoints promos = AppRun.server().part(server.PromoEndpoints.class);
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        promos.setValidTo("promo-1", new java.util.Date(System.currentTimeMillis() - day));   // the first store's Coffee morning, ended
        try {
            FragmentActivity activity = (FragmentActivity) com.mirotra.customer.store.StoreMenuTest.openFirstStoresMenu();
            tapDrawerRow(activity, activity.getString(R.string.promo));
            String none = activity.getString(R.string.promo_no_found_filters);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            // Each poll clears the results and searches again, so a view found earlier but no
            // longer shown does not pass.
            assertTrue(AppRun.runUntil(() -> {
                found.clear();
                activity.getWindow().getDecorView().findViewsWithText(found, none, android.view.View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty() && found.get(0).isShown();
            }, 8000));
            int[] at = new int[2];
            found.get(0).getLocationInWindow(at);
            int windowHeight = activity.getWindow().getDecorView().getHeight();
            // The text's top must lie below a quarter of the window's height and its bottom above
            // three quarters; a 720-pixel window, for example, needs a top above 180 and a bottom
            // below 540.
            assertTrue("the text in the window's middle, not on its edge: " + at[1],
                    at[1] > windowHeight / 4 && at[1] + found.get(0).getHeight() < windowHeight * 3 / 4);
        } finally {
            // Moves the end date 30 days ahead whether or not the test passed.
            promos.setValidTo("promo-1", new java.util.Date(System.currentTimeMillis() + 30 * day));
        }
    }

    /** Whether a window other than an activity's own (a dialog's) is shown. */
    private static boolean dialogShown() {
        // Activity windows have the base application type, so any shown window of another type,
        // such as a dialog, counts.
        return ComposeScreen.windows().stream().anyMatch(w -> w.isShown()
                && ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
    }
}
