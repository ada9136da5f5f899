package com.mirotra.customer.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;

import java.util.Arrays;
import java.util.List;

import app.geo.PolyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address check against the tenant's delivery zones, as they come from Stores/GetTenantDeliveryZones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeliveryZoneCheckTest {

    private static List<DeliveryZoneDto> zonesFromServer() {
        // A square zone around central Moscow, sent as an encoded polyline.
        String square = PolyUtil.encode(Arrays.asList(new LatLng(55.70, 37.50), new LatLng(55.70, 37.70),
                new LatLng(55.80, 37.70), new LatLng(55.80, 37.50)));
        String json = "[{\"deliveryZoneId\":\"z1\",\"color\":-16776961,\"polygons\":[" + new Gson().toJson(square) + "]}]";
        List<CompactDeliveryZoneDto> compact = new Gson().fromJson(json, new TypeToken<List<CompactDeliveryZoneDto>>() {}.getType());
        return CompactDeliveryZoneDto.toDeliveryZones(compact, true);
    }

    @Test
    public void addressInsideAZoneIsAcceptedAndOneOutsideRefused() {
        List<DeliveryZoneDto> zones = zonesFromServer();
        DeliveryZoneDto zone = DeliveryZoneDto.findZoneContaining(new LatLng(55.75, 37.62), zones);
        assertNotNull(zone);
        assertSame(zones.get(0), zone);
        assertNull(DeliveryZoneDto.findZoneContaining(new LatLng(59.93, 30.31), zones));
    }
}
