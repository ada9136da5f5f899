/*
 * The compact server form of a delivery zone, with polygons sent as encoded strings. It turns into
 * DeliveryZoneDto objects whose castedPolygons are filled in up front. toDeliveryZones maps a
 * whole list and, when asked, substitutes the world zone if the list is null or empty.
 * decodePolygons turns each string into LatLng vertices through PolyUtil.decode.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.deliveryzone.network.dto.DeliveryZoneStoreInfoDto;

import java.util.ArrayList;
import java.util.List;

import app.geo.PolyUtil;

public class CompactDeliveryZoneDto {
    @SerializedName("deliveryZoneId")
    public String deliveryZoneId;

    @SerializedName("color")
    public int color;

    @SerializedName("polygons")
    public List<String> polygons;

    @SerializedName("prices")
    public List<DeliveryZoneStoreInfoDto> prices;


    public DeliveryZoneDto toDeliveryZone() {
        // Only id, color and decoded polygons are set. Name and the price fields stay null on the
        // result.
        final DeliveryZoneDto deliveryZoneDto = new DeliveryZoneDto();
        deliveryZoneDto.deliveryZoneId = deliveryZoneId;
        deliveryZoneDto.castedPolygons = decodePolygons();
        deliveryZoneDto.color = color;
        return deliveryZoneDto;
    }

    public static List<DeliveryZoneDto> toDeliveryZones(List<CompactDeliveryZoneDto> compactDeliveryZoneDtos, boolean fallbackToWorldZone) {
        // A null input list is treated as size 0.
        final int size = compactDeliveryZoneDtos == null ? 0 : compactDeliveryZoneDtos.size();
        List<DeliveryZoneDto> deliveryZones = new ArrayList<>(size);
        if (size > 0) {
            for (CompactDeliveryZoneDto zone : compactDeliveryZoneDtos) {
                deliveryZones.add(zone.toDeliveryZone());
            }
        } else if (fallbackToWorldZone) {
            // The world zone gets null prices, so its effective price and minimum sum both resolve
            // to zero.
            deliveryZones.add(DeliveryZoneDto.createWorldZone(null, null, null));
        }
        return deliveryZones;
    }

    public List<List<LatLng>> decodePolygons() {
        if (polygons == null || polygons.isEmpty()) {
            // Returns null, not an empty list. The resulting zone's castedPolygons is then null,
            // and getOrBuildPolygons falls back to the empty polygons field and also returns null.
            return null;
        }
        List<List<LatLng>> polygons = new ArrayList<>();
        for (String line : this.polygons) {
            final List<LatLng> decode = PolyUtil.decode(line);
            // Decoded shapes with fewer than three vertices cannot enclose an area and are
            // skipped.
            if (decode.size() > 2) {
                polygons.add(decode);
            }
        }
        return polygons;
    }
}
