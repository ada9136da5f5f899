/*
 * Turns the home screen on in the test server and reloads the settings before each test, then
 * turns it off after, so the launcher opens straight into HomeScreenFragment. One test takes the
 * fragment's NewsListViewModel once the server's news has loaded. It then composes the news list
 * from that model in an extra ComposeView and reads the card's texts. The other test signs a
 * customer in, clicks the QR card and looks for the card number from the server in any window.
 */
package com.mirotra.customer.home;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.homescreen.models.NewsListViewModel;
import com.mirotra.customer.core.homescreen.view.HomeScreenNewsListViewKt;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.HomeEndpoints;

/** The home screen's sections, each drawn from the view model the home screen feeds from the server's blocks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeSectionsTest {

    @Before
    public void homeScreenOn() {
        // The flag set on the server only reaches the app after the reload below.
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(true);
        AppSettingsReload.reload();
        // This assertion makes sure the reload took effect before any test launches the app.
        assertTrue(AppSettingsHelper.isShowHomeScreen());
    }

    @After
    public void homeScreenOff() {
        // Turning the flag back off and reloading keeps later tests in the same process from
        // opening on the home screen.
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(false);
        AppSettingsReload.reload();
    }

    @Test
    public void newsStripShowsTheServersNews() {
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        // A one-element array lets the polling lambda hand the found fragment out to the test.
        Fragment[] home = {null};
        assertTrue(AppRun.runUntil(() -> (home[0] = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) instanceof HomeScreenFragment, 15000));
        // the news block of Global/GetHomeScreenContent, as the home screen's list model hands it on
        NewsListViewModel news = new ViewModelProvider(home[0]).get(NewsListViewModel.class);
        // The list is composed only after the model holds at least one news item, since an empty
        // model would draw no card.
        assertTrue(AppRun.runUntil(() -> news.getNews().getValue() != null && !news.getNews().getValue().isEmpty(), 5000));

        // A separate ComposeView renders just the news strip, so the texts read back are the
        // strip's alone.
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    HomeScreenNewsListViewKt.HomeScreenNewsListView(news, composer, 8);
                    return Unit.INSTANCE;
                }
            }));
        // addContentView lays the strip over the existing content without replacing the home
        // screen that owns the view model.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Composition happens on later frames, so the title is polled for.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(view).contains("We are open"), 5000));
        // The texts are read again after the wait, so the list used below is complete.
        List<String> texts = ComposeScreen.texts(view);
        // the card: its corner label, the title, the publish date under it
        assertEquals(activity.getString(R.string.latest_news), texts.get(0));
        // The title comes second in the card, right after the corner label.
        assertEquals("We are open", texts.get(1));
        // Exactly three texts: the third, the date, is counted but not compared by value.
        assertEquals(3, texts.size());
    }
    @Test
    public void theQrCardOpensTheCustomersCardCode() {
        String phone = "+79990001301";
        // Signing in comes before launch, so the home screen loads as a signed-in customer.
        AppRun.signIn(phone);
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        // Up to 15 seconds for the home screen to replace the start screens.
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 15000));
        // the QR block of Global/GetHomeScreenContent (a signed-in customer's): its card, once its code is drawn, opens
        // the sheet with the card's number
        assertTrue(AppRun.runUntil(() -> ComposeScreen.clickHolding(activity.getWindow().getDecorView(), "qr"), 5000));
        // The card number is read from the server for the same phone that signed in.
        String card = AppRun.server().part(HomeEndpoints.class).cardNumberOf(phone);
        // The sheet may open in its own window, so every window is searched, not only the
        // activity's.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.windows().stream().anyMatch(w -> ComposeScreen.texts(w).contains(card)), 5000));
    }
}
