package com.mirotra.customer.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.NavDrawerItem2;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.promo.activities.PromoActivity;
import com.mirotra.customer.core.store.fragments.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen's navigation: the drawer's items and the links the manifest hands to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class NavigationTest {

    @Test
    public void drawerItemOpensItsScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<Activity> main = AppRun.launch(AppRun.launcherIntent());
        AppRun.runFor(1000);
        // the store list section, as the app opens it (its toolbar carries the drawer): to the running MainActivity
        ActivityNavigator.openMainWithSection(main.get(), NavDrawerItem2.BROWSE);
        main.newIntent(startedActivity(MainActivity.class));
        FragmentActivity activity = (FragmentActivity) main.get();
        AppRun.runFor(1000);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(activity.findViewById(R.id.drawer_content));
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        AppRun.runFor(500);

        RecyclerView.ViewHolder about = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && about == null; i++) {
            list.scrollToPosition(i);
            AppRun.runFor(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ScreenPrinter.print(holder.itemView).contains("\"" + context.getString(R.string.about) + "\"")) {
                about = holder;
            }
        }
        assertNotNull("the drawer lists About", about);
        about.itemView.performClick();
        AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StoreFragment, 3000);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof StoreFragment);
        assertEquals(NavDrawerItem2.ABOUT.tag, shown.getTag());
    }

    /** The next activity started for the class (others started before it, such as the permission prompt, are passed over). */
    private static Intent startedActivity(Class<?> type) {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void promoLinkOpensThePromo() {
        Context context = ApplicationProvider.getApplicationContext();
        String promoId = "123e4567-e89b-12d3-a456-426614174000";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.vendor.example/promo?promoId=" + promoId));
        link.setPackage(context.getPackageName());
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("the manifest names an activity for the link", handler);
        link.setClassName(context, handler.activityInfo.name);

        assertTrue(AppRun.launch(link).get() instanceof MainActivity);

        Intent opened = startedActivity(PromoActivity.class);
        assertNotNull("the promo opens", opened);
        assertEquals(promoId, opened.getStringExtra("ex_promo_id"));
    }

    @Test
    public void promoLinkWithoutAPromoIdOpensThePromoSection() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.vendor.example/promo?promoId=summer-sale"));
        link.setClassName(context, MainActivity.class.getName());

        AppRun.launch(link);

        Intent opened = startedActivity(MainActivity.class);
        assertNotNull("the main screen is asked for its promo section", opened);
        assertEquals(NavDrawerItem2.PROMO.navDrawerId, opened.getIntExtra("extra_show_profile", -1));
    }

    @Test
    public void drawersPromotionsListThePromos() {
        FragmentActivity activity = mainWithDrawer();
        openDrawerItem(activity, activity.getString(R.string.promo));
        // the promotions list (PromoListContainerFragment) with the stand-in's open promos
        assertTrue(AppRun.runUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (!(shown instanceof com.mirotra.customer.core.promo.fragments.PromoListContainerFragment) || shown.getView() == null) return false;
            String texts = ScreenPrinter.print(shown.getView());
            return texts.contains("\"Coffee morning\"") && texts.contains("\"Pizza night\"");
        }, 8000));
    }

    /** The main screen as the app opens it on its store list section, whose toolbar carries the drawer. */
    private static FragmentActivity mainWithDrawer() {
        ActivityController<Activity> main = AppRun.launch(AppRun.launcherIntent());
        AppRun.runFor(1000);
        ActivityNavigator.openMainWithSection(main.get(), NavDrawerItem2.BROWSE);
        main.newIntent(startedActivity(MainActivity.class));
        AppRun.runFor(1000);
        return (FragmentActivity) main.get();
    }

    /** Opens the drawer and taps its row that reads the label. */
    private static void openDrawerItem(FragmentActivity activity, String label) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(activity.findViewById(R.id.drawer_content));
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        AppRun.runFor(500);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ScreenPrinter.print(holder.itemView).contains("\"" + label + "\"")) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("the drawer lists no " + label);
    }
}
