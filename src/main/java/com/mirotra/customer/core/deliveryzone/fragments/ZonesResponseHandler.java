/*
 * Consumes a delivery-zone list response for the map fragment. A non-empty list is stored in the
 * fragment, drawn, used to set the default zoom, and used to centre the camera. An empty list
 * shows an alert instead. A null response, result or list is ignored without feedback. invoke
 * returns Unit so the handler fits a Kotlin callback slot.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import android.location.Location;

import delivery.zone.geo.LocationHelper;

import com.yandex.mapkit.geometry.Point;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZonesResponseHandler extends Lambda implements Function1 {
    /**
     * Fragment is held for the handler's lifetime and used for state, drawing and alert context.
     */
    final DeliveryZoneMapFragment fragment;

    ZonesResponseHandler(DeliveryZoneMapFragment deliveryZoneMapFragment) {
        super(1);
        this.fragment = deliveryZoneMapFragment;
    }

    public final void handleResponse(PosBaseResponse<ListResponse<CompactDeliveryZoneDto>> response) {
        PosBaseResponse<ListResponse<CompactDeliveryZoneDto>> it = response;
        if (it != null) {
            ListResponse listResponse = (ListResponse) it.result;
            List list = listResponse != null ? listResponse.results : null;
            if (list != null) {
                if (!((Collection) list).isEmpty()) {
                    // Must run first: drawing, zoom and centre below all read the list back
                    // through getDeliveryZones.
                    fragment.setDeliveryZones((List<CompactDeliveryZoneDto>) list);
                    fragment.drawDeliveryZonesFrom(fragment.getDeliveryZones());
                    DeliveryZoneMapFragment deliveryZoneMapFragment = fragment;
                    deliveryZoneMapFragment.setDefaultZoom(LocationHelper.getMapZoomLevel(deliveryZoneMapFragment.getDeliveryZones()));
                    Location center = LocationHelper.getCenterLocation(fragment.getDeliveryZones());
                    // A null centre skips the camera move, leaving the view where it was.
                    if (center != null) {
                        DeliveryZoneMapFragment deliveryZoneMapFragment2 = fragment;
                        // Point takes latitude first, then longitude.
                        DeliveryZoneMapFragment.moveCameraTo$default(deliveryZoneMapFragment2, new Point(center.getLatitude(), center.getLongitude()), 0.0f, 2);
                    }
                } else {
                    // requireContext throws if the fragment is no longer attached when an empty
                    // result arrives.
                    DialogHelper.showAlert(fragment.requireContext(), fragment.getString(2131952199), fragment.getString(2131952011));
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleResponse((PosBaseResponse) obj);
        // Unit result marks a callback with no value.
        return Unit.INSTANCE;
    }
}
