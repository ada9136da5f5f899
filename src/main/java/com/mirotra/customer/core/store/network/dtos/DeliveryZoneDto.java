/*
 * Describes a delivery zone: its shape, color and pricing. It answers whether a point lies inside
 * the zone and how much delivery costs. Shapes come either precomputed in castedPolygons or as
 * PolygonDto vertex lists, which getOrBuildPolygons converts once and caches in castedPolygons.
 * coversLocation and findZoneContaining use that cache. A special world zone covers every location
 * without any polygon. The price getters turn missing or zero values into an effective price and a
 * free-delivery threshold.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.geo.PolyUtil;

public class DeliveryZoneDto {

    private static final String WORLD_ZONE_ID = "WORLD_ZONE_ID";
    @SerializedName("deliveryZoneId")
    public String deliveryZoneId;
    @SerializedName("name")
    public String name;
    @SerializedName("color")
    public int color;
    /**
     * Doubles as the cache for getOrBuildPolygons. Once non-null, it takes precedence over
     * polygons.
     */
    @SerializedName("castedPolygons")
    public List<List<LatLng>> castedPolygons;
    @SerializedName("polygons")
    public List<PolygonDto> polygons;
    @SerializedName("deliveryPrice")
    public BigDecimal deliveryPrice;
    @SerializedName("minimumSumForDelivery")
    public BigDecimal minimumSumForDelivery;
    @SerializedName("minimumSumForFreeDelivery")
    public BigDecimal minimumSumForFreeDelivery;
    private static int[] cachedIndexes1;
    private static int[] cachedIndexes2;


    public boolean isFreeDelivery() {
        // Example: deliveryPrice 150 with minimumSumForFreeDelivery 0 gives an effective price of
        // 0, so delivery is free. deliveryPrice 150 with a threshold of 1000 is not free.
        return getEffectiveDeliveryPrice().compareTo(BigDecimal.ZERO) == 0
                || getFreeDeliveryThreshold() != null && getFreeDeliveryThreshold().compareTo(BigDecimal.ZERO) == 0;
    }

    public boolean hasPriceButNoThreshold() {
        // Example: deliveryPrice 150 with minimumSumForFreeDelivery null gives true. With a
        // threshold of 1000 it gives false.
        return getEffectiveDeliveryPrice().compareTo(BigDecimal.ZERO) != 0
                && getFreeDeliveryThreshold() == null;
    }

    public boolean isWorldZone() {
        return Objects.equals(deliveryZoneId, WORLD_ZONE_ID);
    }

    public static DeliveryZoneDto findZoneContaining(LatLng target, List<DeliveryZoneDto> deliveryZones) {
        // Null target, null list and empty list all yield no zone.
        if (target == null || deliveryZones == null || deliveryZones.isEmpty()) {
            return null;
        }
        // The first covering zone in list order wins, so overlapping zones are resolved by
        // position.
        for (DeliveryZoneDto zone : deliveryZones) {
            if (zone.coversLocation(target)) {
                return zone;
            }
        }
        return null;
    }

    public boolean coversLocation(LatLng point) {
        // The world-zone check runs first, so polygons are never built for the world zone.
        return isWorldZone() || containsLocationInAny(point, getOrBuildPolygons());
    }

    // A zone without polygons that covers every location
    public static DeliveryZoneDto createWorldZone(BigDecimal deliveryPrice, BigDecimal minimumSumForDelivery,
                                                   BigDecimal minimumSumForFreeDelivery) {
        final DeliveryZoneDto zone = new DeliveryZoneDto();
        zone.deliveryZoneId = WORLD_ZONE_ID;
        zone.name = "World";
        zone.deliveryPrice = deliveryPrice;
        zone.minimumSumForDelivery = minimumSumForDelivery;
        zone.minimumSumForFreeDelivery = minimumSumForFreeDelivery;
        return zone;
    }

    /**
     * Needs at least three vertices; the final true is passed to PolyUtil.containsLocation
     * unchanged.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon) {
        return polygon != null && polygon.size() > 2 && PolyUtil.containsLocation(point, polygon, true);
    }

    public static boolean containsLocationInAny(LatLng point, List<List<LatLng>> polygons) {
        if (polygons == null || polygons.isEmpty()) {
            return false;
        }
        for (List<LatLng> polygon : polygons) {
            if (containsLocation(point, polygon)) {
                return true;
            }
        }
        return false;
    }

    public List<List<LatLng>> getOrBuildPolygons() {
        // Returns the cached list even when an earlier build produced an empty one.
        if (castedPolygons != null) {
            return castedPolygons;
        }
        if (polygons == null || polygons.isEmpty()) {
            // Nothing is cached in this case, so later calls repeat this check.
            return null;
        }
        List<List<LatLng>> result = new ArrayList<>();
        for (PolygonDto polygon : polygons) {
            if (polygon.coordinates == null || polygon.coordinates.isEmpty()) {
                continue;
            }
            List<LatLng> coordinates = new ArrayList<>();
            for (StoreCoordinateDto coordinate : polygon.coordinates) {
                final LatLng coordinateLatLng = coordinate.toLatLng();
                // Vertices whose toLatLng gives null are dropped instead of failing the polygon.
                if (coordinateLatLng != null) {
                    coordinates.add(coordinateLatLng);
                }
            }
            // Polygons left with fewer than three usable vertices are discarded, matching the
            // check in containsLocation.
            if (coordinates.size() > 2) {
                result.add(coordinates);
            }
        }
        // The cache is stored on the instance, so later edits to polygons are not picked up.
        castedPolygons = result;
        return result;
    }

    public BigDecimal getEffectiveDeliveryPrice() {
        // Example: price null gives 0. Price 150 with a free threshold of 0 gives 0. Price 150
        // with the threshold null or 1000 gives 150.
        return deliveryPrice != null && (minimumSumForFreeDelivery == null || minimumSumForFreeDelivery.compareTo(BigDecimal.ZERO) != 0) ? deliveryPrice : BigDecimal.ZERO;
    }

    public BigDecimal getFreeDeliveryThreshold() {
        // Example: price null or 0 gives ZERO. Price 150 returns minimumSumForFreeDelivery as is,
        // which may be null.
        return this.deliveryPrice != null && this.deliveryPrice.compareTo(BigDecimal.ZERO) != 0 ? this.minimumSumForFreeDelivery : BigDecimal.ZERO;
    }

    public BigDecimal getMinimumSumForDelivery() {
        // A missing minimum is treated as no minimum (zero).
        return minimumSumForDelivery != null ? minimumSumForDelivery : BigDecimal.ZERO;
    }

    public int getColor() {
        return color;
    }
}
