/*
 * Handles the result of loading delivery zones for a map fragment. A non-empty zone list is stored
 * on the fragment, drawn when the fragment is in delivery-zone mode, and then used to set the
 * map's zoom and center; anything else shows an error dialog. The invoke method lets this class
 * act as a one-argument callback that forwards to handleResponse.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import delivery.zone.geo.LocationHelper;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;

final class ZonesResponseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final DeliveryZoneGoogleMapFragment fragment;

    ZonesResponseCallback(DeliveryZoneGoogleMapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void handleResponse(PosBaseResponse<ListResponse<CompactDeliveryZoneDto>> response) {
        ListResponse<CompactDeliveryZoneDto> zonesResponse;
        if (response != null) {
            zonesResponse = (ListResponse<CompactDeliveryZoneDto>) response.result;
        } else {
            zonesResponse = null;
        }
        // A null response, a null result or an empty results list all lead to the error dialog;
        // only a non-empty list changes the map.
        if (zonesResponse != null && !zonesResponse.results.isEmpty()) {
            Object obj = response.result;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            DeliveryZoneGoogleMapFragment.setZones(this.fragment, ((ListResponse) obj).results);
            // Zones are stored in every mode but redrawn only in DELIVERY_ZONE mode, while zoom
            // and centering still run in other modes.
            if (DeliveryZoneGoogleMapFragment.getMode(this.fragment) == DeliveryZoneGoogleMapFragment.MapMode.DELIVERY_ZONE) {
                DeliveryZoneGoogleMapFragment.redrawZones(this.fragment, DeliveryZoneGoogleMapFragment.getZones(this.fragment));
            }
            DeliveryZoneGoogleMapFragment.setZoomLevel(this.fragment, LocationHelper.getMapZoomLevel(DeliveryZoneGoogleMapFragment.getZones(this.fragment)));
            DeliveryZoneGoogleMapFragment.centerOnLocation(this.fragment, LocationHelper.getCenterLocation(DeliveryZoneGoogleMapFragment.getZones(this.fragment)));
            return;
        }
        DialogHelper.showErrorDialog(this.fragment.requireContext(), this.fragment.getString(R.string.zone_loading_error), this.fragment.getString(R.string.dialog_message_universal_error));
    }

    @Override
    public Object invoke(Object o) {
        // A null argument reaches the error path, while an argument of another type fails the cast
        // with ClassCastException.
        handleResponse((PosBaseResponse) o);
        return kotlin.Unit.INSTANCE;
    }
}
