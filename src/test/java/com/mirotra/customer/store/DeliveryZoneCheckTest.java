package com.mirotra.customer.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The address check against the tenant's delivery zones, as the order screen does it: the zones asked from the
 * server stand-in (Stores/GetTenantDeliveryZones) through the app's delivery zone repository, then the address
 * looked up in their polygons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DeliveryZoneCheckTest {

    @SuppressWarnings("unchecked")
    private static List<DeliveryZoneDto> zonesFromServer() {
        AppRun.server();
        AtomicReference<Object> answer = new AtomicReference<>();
        Application.getAppComponent().getDeliveryZoneRepository()
                .loadTenantDeliveryZones(new TenantDeliveryZonesRequestDto("tenant-1", new Date(), null))
                .subscribe(answer::set, answer::set);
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
        assertSame(zones.get(0), zone);
        assertNull(DeliveryZoneDto.findZoneContaining(new LatLng(59.93, 30.31), zones));
    }
}
