/*
 * Checks the news section end to end against the server from AppRun. One news item is published,
 * the app is launched straight onto the news list through the launcher intent's extra, and the
 * item's row is followed into NewsActivity. The helpers search view trees: rowTitled scans the
 * list's attached rows, while textShown and find walk a whole window depth-first.
 */
package com.mirotra.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.news.activities.NewsActivity;
import com.mirotra.customer.core.news.fragments.NewsListFragment;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.HomeEndpoints;

/** The drawer's news: the list of the server's news under its title bar, and one item opened with its title and body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class NewsTest {

    @Test
    public void newsListOpensANewsItemWithItsBody() {
        // The returned record supplies the news id that the opened intent must carry.
        HomeEndpoints.News news = AppRun.server().part(HomeEndpoints.class)
                .publishNews("tenant-1", "Summer terrace", "Open from June", "<p>Tables outside</p>");
        // the drawer's news item opens the main screen on it (ActivityNavigator.openMainWithNavItem)
        Intent intent = AppRun.launcherIntent().putExtra("extra_show_profile", NavDrawerSection.NEWS.navDrawerId);
        FragmentActivity activity = (FragmentActivity) AppRun.launch(intent).get();
        // The list fragment arrives in fragment_container after launch, so the test polls for it
        // before looking for rows.
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsListFragment, 10000));
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Only rows already attached are searched, so this waits until the published item's row is
        // laid out.
        assertTrue(AppRun.runUntil(() -> rowTitled(list, "Summer terrace") != null, 5000));
        // its title bar, with the drawer's toggle as on the drawer's other screens
        Toolbar bar = activity.findViewById(R.id.toolbar);
        assertTrue(bar.isShown());
        assertEquals(activity.getString(R.string.news), bar.getTitle().toString());
        ArrayList<View> toggles = new ArrayList<>();
        // The drawer toggle is recognised by its content description, the drawer_open string;
        // exactly one shown view must carry it.
        bar.findViewsWithText(toggles, activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(toggles.size() == 1 && toggles.get(0).isShown());

        rowTitled(list, "Summer terrace").performClick();
        // The click only records a start request; the intent is taken from the shadow and launched
        // through AppRun.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        Activity item = AppRun.launch(opened).get();
        // The title text appears once the item's screen has loaded, so this wait gates the toolbar
        // and WebView checks below.
        assertTrue(AppRun.runUntil(() -> textShown(item.getWindow().getDecorView(), "Summer terrace"), 5000));
        // titled by the news, in its title bar
        assertEquals("Summer terrace", ((Toolbar) item.findViewById(R.id.toolbar)).getTitle().toString());
        WebView body = find(item.getWindow().getDecorView(), WebView.class);
        assertNotNull(body);
        // The body HTML must reach the WebView unchanged, as recorded by the shadow's last
        // loadDataWithBaseURL.
        assertEquals("<p>Tables outside</p>", Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertEquals(news.newsId(), opened.getStringExtra("ex_news_id"));
    }

    /**
     * Scans the currently attached child rows for a text_title whose characters equal the title;
     * contentEquals compares the CharSequence directly. Null when no attached row matches.
     */
    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * True if any TextView in the tree, the root included, holds exactly the text; children are
     * searched depth-first.
     */
    private static boolean textShown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (textShown(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, pre-order search for the first view of the given class, the root included;
     * isInstance also matches subclasses. Null when none is found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
