package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;
import com.mirotra.customer.start.ScreenPrinter;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StartEndpoints;
import server.StoreEndpoints;

/**
 * The address check against the tenant's delivery zones, as the order screen does it: the zones asked from the
 * server stand-in (Stores/GetTenantDeliveryZones) through the app's delivery zone repository, then the address
 * looked up in their polygons; and the zone map as a user opens it from the drawer, in the region chosen on the
 * regions screen (reached from the drawer's region row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DeliveryZoneCheckTest {

    /**
     * The repository's answer arrives as Object and is cast to the response type below.
     */
    @SuppressWarnings("unchecked")
    private static List<DeliveryZoneDto> zonesFromServer() {
        AppRun.server();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Success and error both land in the same reference, so the wait ends either way; an error
        // then fails the cast below rather than running out the wait.
        Application.getAppComponent().getDeliveryZoneRepository()
                .loadTenantDeliveryZones(new TenantDeliveryZonesRequestDto("tenant-1", new Date(), null))
                .subscribe(answer::set, answer::set);
        // Waits up to 10 s for either answer.
        assertTrue(AppRun.runUntil(() -> answer.get() != null, 10000));
        PosBaseResponse<com.mirotra.customer.core.store.network.dtos.ListResponse<CompactDeliveryZoneDto>> response =
                (PosBaseResponse<com.mirotra.customer.core.store.network.dtos.ListResponse<CompactDeliveryZoneDto>>) answer.get();
        return CompactDeliveryZoneDto.toDeliveryZones(response.result.results, true);
    }

    @Test
    public void addressInsideAZoneIsAcceptedAndOneOutsideRefused() {
        List<DeliveryZoneDto> zones = zonesFromServer();
        // the stand-in's zone is a square around central Moscow
        DeliveryZoneDto zone = DeliveryZoneDto.findZoneContaining(new LatLng(55.75, 37.62), zones);
        assertNotNull(zone);
        // The zone found is the very first object of the list, not a copy.
        assertSame(zones.get(0), zone);
        // The Saint Petersburg point lies outside every zone from the server.
        assertNull(DeliveryZoneDto.findZoneContaining(new LatLng(59.93, 30.31), zones));
    }

    /** The next activity the app started of this class (others, such as the permission prompt, passed over). */
    static Intent started(Activity from, String className) {
        Intent found = null;
        // All starts recorded on the application are drained; the last one whose class name ends
        // with the name is kept.
        for (Intent next = shadowOf(from.getApplication()).getNextStartedActivity(); next != null;
             next = shadowOf(from.getApplication()).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith(className)) {
                found = next;
            }
        }
        // Fails with the class name when the app started none of that class.
        assertNotNull("the app opens " + className, found);
        return found;
    }

    /** The row of a list showing this text, scrolled into view and tapped. */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The text is sought with its quotes, as whole text in the row's printout.
            if (row != null && ScreenPrinter.print(row.itemView).contains("\"" + text + "\"")) {
                row.itemView.performClick();
                return;
            }
        }
        // Thrown only after every position of the adapter has been tried.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * From the launcher, which starts in the tenant's first region (named on the drawer's region row): the regions
     * screen opened from that row and a region picked; the app starts over on the store list, and the first store's
     * menu is opened and returned.
     */
    public static Activity firstStoresMenuInRegion(String first, String picked) {
        ActivityController<Activity> main = AppRun.launch(AppRun.launcherIntent());
        // Three seconds for the launcher to reach its first screen before the drawer is opened.
        AppRun.runFor(3000);
        ((DrawerLayout) main.get().findViewById(R.id.drawer_layout)).openDrawer(main.get().findViewById(R.id.drawer_content));
        AppRun.runFor(300);
        tapRow(main.get().findViewById(R.id.drawer_list), first);
        assertTrue(AppRun.runUntil(() -> main.get().findViewById(R.id.regionsListRecyclerView) != null
                && ((RecyclerView) main.get().findViewById(R.id.regionsListRecyclerView)).getChildCount() > 0, 10000));
        tapRow(main.get().findViewById(R.id.regionsListRecyclerView), picked);
        AppRun.runFor(500);

        // Picking a region starts MainActivity over; Robolectric only records it, so it is
        // launched here.
        Activity restarted = AppRun.launch(started(main.get(), "MainActivity")).get();
        RecyclerView storeList = restarted.findViewById(R.id.recyclerView);
        assertTrue(AppRun.runUntil(() -> storeList.getAdapter() != null && storeList.getChildCount() > 0, 10000));
        storeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.runFor(300);
        // The store tap opens MainActivity again, now showing that store's menu.
        Activity menu = AppRun.launch(started(restarted, "MainActivity")).get();
        AppRun.runFor(2000);
        return menu;
    }

    /** The colour the map view draws at a place. */
    private static int colourAt(MapView map, double lat, double lng) {
        // The whole view is drawn fresh on each call, so a later call sees what the map has drawn
        // since.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        ScreenPoint at = map.getMapWindow().worldToScreen(new Point(lat, lng));
        // Screen coordinates are floats, rounded to the nearest pixel; a place off the view makes
        // getPixel throw.
        return bitmap.getPixel(Math.round(at.getX()), Math.round(at.getY()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theZoneMapShowsTheZonesOfTheRegionChosen() {
        // The flags are OR-ed, so both settings are enabled at once.
        AppRun.server().part(StartEndpoints.class).enableSettings(AppSettingsHelper.SHOW_DELIVERY_ZONES | AppSettingsHelper.DELIVERY_ZONE_MAP);
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-2", "Saint Petersburg", "store-2", 59.93, 30.31);
        // A translucent green square, 59.90 to 59.97 north by 30.25 to 30.40 east. The point
        // checked below, 59.935, 30.325, is its centre.
        stores.addRegionZone("region-2", "zone-spb", 0x5500AA00, new double[][] {{59.90, 30.25}, {59.90, 30.40}, {59.97, 30.40}, {59.97, 30.25}});
        // the app starts in the first region (Moscow); Saint Petersburg picked, a store's menu carries the drawer
        Activity menu = firstStoresMenuInRegion("Moscow", "Saint Petersburg");
        ((DrawerLayout) menu.findViewById(R.id.drawer_layout)).openDrawer(menu.findViewById(R.id.drawer_content));
        AppRun.runFor(300);
        tapRow(menu.findViewById(R.id.drawer_list), "Delivery zones");

        // Polls until the zone's centre is drawn in something other than the ground colour, since
        // tiles and zones draw after the screen opens.
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.map_view) != null
                && colourAt(menu.findViewById(R.id.map_view), 59.935, 30.325) != 0xFFE9E5DC, 10000));
        MapView map = menu.findViewById(R.id.map_view);
        int spb = colourAt(map, 59.935, 30.325);
        assertTrue("the St Petersburg zone is drawn in its green", Color.green(spb) > Color.red(spb) && Color.green(spb) > Color.blue(spb));
        // 59.80, 30.80 lies south and east of the square, so only ground is drawn there.
        assertEquals("outside every zone the map shows its ground", 0xFFE9E5DC, colourAt(map, 59.80, 30.80));
    }

    /** Types an address into the add-address screen's field and picks the first suggestion; the proceed button as it then reads. */
    private static Button pickAddress(Activity screen, String typed) {
        ((TextView) screen.findViewById(R.id.address_input_view)).setText(typed);
        ListView suggestions = screen.findViewById(R.id.list);
        assertTrue(AppRun.runUntil(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter() != null
                && suggestions.getChildCount() > 0, 10000));
        // The first suggestion is taken, at position 0 with id 0.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        Button proceed = screen.findViewById(R.id.button_proceed);
        String before = proceed.getText().toString();
        // The wait's result is not asserted; the caller checks the text, and a pick that keeps the
        // same text just costs the 5 s.
        AppRun.runUntil(() -> !proceed.getText().toString().equals(before), 5000);
        // A moment more for the button's enabled state to follow its text.
        AppRun.runFor(300);
        return proceed;
    }

    @Test
    public void anAddressAddedInsideAZoneIsAcceptedAndOneOutsideRefused() {
        AppRun.server().part(StartEndpoints.class).enableSettings(AppSettingsHelper.MAP_LOCATION);
        Activity main = AppRun.launch(AppRun.launcherIntent()).get();
        AppRun.runFor(2000);
        // "add a new address" of the order's address list, as the order screen opens it with the tenant's zones
        AddNewAddressParams params = new AddNewAddressParams();
        // The zones are passed in as the order screen passes them, so the screen checks each
        // picked address against them.
        params.deliveryZones = zonesFromServer();
        // openAddNewAddress takes a BaseActivity, so the launcher activity is cast to one.
        ActivityNavigator.openAddNewAddress((BaseActivity) main, params);
        Activity screen = AppRun.launch(started(main, "AddAddressActivity")).get();
        AppRun.runFor(500);

        Button inside = pickAddress(screen, "Tverskaya");
        assertEquals("Tverskaya Street, 7, Moscow, Russia", ((TextView) screen.findViewById(R.id.address_input_view)).getText().toString());
        // Inside a zone the button reads Select and is enabled.
        assertEquals(screen.getString(R.string.address_map_button_select), inside.getText().toString());
        assertTrue(inside.isEnabled());

        Button outside = pickAddress(screen, "Profsoyuznaya");
        // Outside every zone it reads Save and is disabled.
        assertEquals(screen.getString(R.string.address_map_button_save), outside.getText().toString());
        assertTrue(!outside.isEnabled());
    }
}
