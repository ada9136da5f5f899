package com.mirotra.customer.home;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.promo.activities.PromoActivity;
import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.libs.ScannerScreen;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import server.HomeEndpoints;

/** The home screen as the app opens it when the backend's settings show one: the server's blocks, drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeScreenTest {

    @Before
    public void homeScreenOn() {
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(true);
        settingsLoaded(true);
    }

    @After
    public void homeScreenOff() {
        AppRun.server().part(HomeEndpoints.class).showHomeScreen(false);
        settingsLoaded(false);
    }

    private static void settingsLoaded(boolean showHome) {
        AppSettingsReload.reload();
        assertEquals(showHome, AppSettingsHelper.isShowHomeScreen());
    }

    private static FragmentActivity launchHome() {
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeScreenFragment, 15000));
        return activity;
    }

    @Test
    public void startShowsTheServersHomeContent() {
        FragmentActivity activity = launchHome();
        // the promo block of Global/GetHomeScreenContent: the promos open now, by name
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(activity.getWindow().getDecorView()).containsAll(List.of("Coffee morning", "Pizza night")), 5000));
    }

    @Test
    public void aPromoOfTheHomeScreenOpensWithItsDetails() {
        FragmentActivity activity = launchHome();
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(activity.getWindow().getDecorView(), "Coffee morning"), 5000));
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), opened.getComponent().getClassName());

        Activity promo = AppRun.launch(opened).get();
        // Promo/Get's details: the description the operator published
        assertTrue(AppRun.runUntil(() -> {
            TextView description = promo.findViewById(R.id.promo_details_description);
            return description != null && description.isShown() && "10% off coffee before noon".contentEquals(description.getText());
        }, 5000));
        // its conditions: the set's latte, and how many of it the customer has bought
        TextView conditions = promo.findViewById(R.id.promo_details_conditions);
        assertEquals("Conditions:\nFor the set: Latte x1 (bought: 0)", conditions.getText().toString());
        assertTrue(conditions.isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void theHomeListDrawsEachBlockOfTheServer() {
        FragmentActivity activity = launchHome();
        // HomeScreenMainContentView's blocks in the server's order: the promos (TYPE_PROMO), the news (TYPE_NEWS), the
        // store's menu categories (TYPE_CATEGORIES), its new items card (TYPE_NEW_ITEM), the stores (TYPE_STORES: the open stores, the store list's button), then
        // the main store's menu button (TYPE_MAIN_STORE)
        assertTrue(AppRun.runUntil(() -> {
            List<String> texts = ComposeScreen.texts(activity.getWindow().getDecorView());
            int promo = texts.indexOf("Coffee morning");
            int news = texts.indexOf("We are open");
            int categories = texts.indexOf("Coffee");
            int newItems = texts.indexOf(activity.getString(2131952184));
            int stores = texts.indexOf("Browse stores");
            int mainStore = texts.indexOf(activity.getString(R.string.home_open_menu));
            return promo >= 0 && news > promo && categories > news && newItems > categories && stores > newItems && mainStore > stores
                    && texts.stream().anyMatch(t -> t.startsWith("Open now: "));
        }, 5000));
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void theStoresBlockOpensTheStoreListOverTheHomeScreen() {
        FragmentActivity activity = launchHome();
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(activity.getWindow().getDecorView(), "Browse stores"), 5000));
        assertTrue(AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_screen_container)
                instanceof com.mirotra.customer.core.browse.fragments.StoreListHolderFragment, 5000));
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void theStoresBlockShowsTheDistanceFromTheLastKnownLocation() throws Exception {
        // the phone's last fix, as a location request of the app leaves it with the location manager: at River Pizza
        Field fix = location.ImageLoader.class.getDeclaredField("lastLocation");
        fix.setAccessible(true);
        fix.set(null, new com.mirotra.customer.core.common.misc.PosLocation(55.7300, 37.6000));
        try {
            FragmentActivity activity = launchHome();
            // the stores block (TYPE_STORES): its store, Central Cafe, some 3 km from there
            String distance = activity.getString(R.string.filter_distance_km, "3.1");
            assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(activity.getWindow().getDecorView()).contains(distance), 5000));
        } finally {
            fix.set(null, null);
        }
    }

    @Test
    public void thePointsBlockShowsTheSignedInCustomersBalance() {
        AppRun.signIn("+79990002001");
        AppRun.server().part(HomeEndpoints.class).creditPointsTo("+79990002001", 120);
        FragmentActivity activity = launchHome();
        // the points block (TYPE_POINTS, for a signed-in customer): the balance, and with no points expiring the card's prompt
        assertTrue(AppRun.runUntil(() -> {
            List<String> texts = ComposeScreen.texts(activity.getWindow().getDecorView());
            int balance = texts.indexOf("120");
            return balance >= 0 && activity.getString(R.string.home_points_show_qr).equals(texts.get(balance + 1));
        }, 15000));
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsQrCodeScansAsTheCustomersCard() throws Exception {
        AppRun.signIn("+79990002002");
        String card = AppRun.server().part(HomeEndpoints.class).cardNumberOf("+79990002002");
        FragmentActivity activity = launchHome();
        // the QR block (TYPE_QR): the card's code, drawn; a phone's scanner reads it off the screen
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(activity.getWindow().getDecorView()).contains("Coffee morning"), 15000));
        AppRun.runFor(500);
        android.graphics.Bitmap screen = ComposeScreen.drawn(activity.getWindow().getDecorView());
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(screen.getWidth(), screen.getHeight(), pixels)));
        assertEquals("ypos://c/" + card, new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNewsPillsLabelReads() {
        FragmentActivity activity = launchHome();
        String label = activity.getString(R.string.latest_news);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.boundsOf(activity.getWindow().getDecorView(), label) != null, 5000));
        AppRun.runFor(500);
        android.graphics.Rect at = ComposeScreen.boundsOf(activity.getWindow().getDecorView(), label);
        // the pill's colour is the one most pixels of the label's box have; the letters are the pixels furthest from it
        double best = ComposeScreen.contrastIn(ComposeScreen.drawn(activity.getWindow().getDecorView()), at);
        assertTrue("the label's letters stand out from the pill: contrast " + best, best >= 4.5);
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void aCategoryTileOpensThatCategorysItems() {
        FragmentActivity activity = launchHome();
        // the categories block (TYPE_CATEGORIES): the store's categories as tiles; Coffee opens its items
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(activity.getWindow().getDecorView(), "Coffee"), 5000));
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity menu = AppRun.launch(opened).get();
        assertTrue(AppRun.runUntil(() -> {
            String shown = com.mirotra.customer.start.ScreenPrinter.print(menu.getWindow().getDecorView());
            return shown.contains("\"Latte\"") && shown.contains("\"Espresso\"");
        }, 10000));
    }

    /**
     * The scan block (TYPE_SCAN_QR), on a phone with a camera the app may use: it opens the scanner over the home
     * screen, and a store's code (ypos://s/STORE/DEVICE) held to its camera opens that store's menu.
     */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void theScanBlockOpensTheScannerWhereAStoresCodeOpensItsMenu() throws Exception {
        FragmentActivity activity = scanFromHome("ypos://s/store-1/device-1");

        Intent[] opened = new Intent[1];
        assertTrue(AppRun.runUntil(() -> (opened[0] = ScannerScreen.started(activity, StoreMenuActivity.class)) != null, 10000));
        Activity menu = AppRun.launch(opened[0]).get();
        assertTrue(AppRun.runUntil(() -> com.mirotra.customer.start.ScreenPrinter.print(menu.getWindow().getDecorView()).contains("\"Coffee\""), 10000));
    }

    /** An unknown store's code held to the scanner: the server's refusal is shown, titled as a scan error, in words. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    public void anUnknownStoresCodeIsRefusedInWords() throws Exception {
        FragmentActivity activity = scanFromHome("ypos://s/no-such-store/device-1");
        String title = activity.getString(R.string.scan_error), words = activity.getString(R.string.stores_error_store_not_available_details);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.windows().stream().map(com.mirotra.customer.start.ScreenPrinter::print)
                .anyMatch(w -> w.contains("\"" + title + " 204\"") && w.contains("\"" + words + "\"")), 30000));
    }

    /**
     * On a phone with a camera the app may use, the home's scan block opens the scanner over the home screen, and the
     * code is held to its camera: the home screen.
     */
    private static FragmentActivity scanFromHome(String code) throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = launchHome();
        String scan = activity.getString(R.string.scan_the_qr_in_the_venue);
        assertTrue(AppRun.runUntil(() -> ComposeScreen.click(activity.getWindow().getDecorView(), scan), 30000));
        ZXingScannerView[] scanner = new ZXingScannerView[1];
        assertTrue(AppRun.runUntil(() -> (scanner[0] = ComposeScreen.windows().stream().map(HomeScreenTest::scannerIn).filter(v -> v != null).findFirst().orElse(null)) != null
                && scanner[0].isShown(), 30000));
        Field camera = BarcodeScannerView.class.getDeclaredField("camera");
        camera.setAccessible(true);
        ScannerScreen.showCode((Camera) camera.get(scanner[0]), code);
        return activity;
    }

    /** The scanner's camera view in this view's tree, or null. */
    private static ZXingScannerView scannerIn(android.view.View view) {
        if (view instanceof ZXingScannerView) return (ZXingScannerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ZXingScannerView found = scannerIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
