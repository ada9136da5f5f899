/*
 * Derives map and pricing data from delivery zones whose polygons come from decodePolygons.
 * getCenterLocation averages every polygon vertex into a location. getMapZoomLevel turns the
 * longitude spread gathered by collectLongitudes into a zoom value. findDeliveryZoneInfo collects
 * price entries from every zone whose polygon contains a point and merges them when more than one
 * matches. All methods are static and share no state.
 */
package delivery.zone.geo;

import location.ImageLoader;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.core.deliveryzone.models.DeliveryZone;
import com.mirotra.customer.core.deliveryzone.network.dto.DeliveryZoneStoreInfoDto;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.geo.PolyUtil;

public class LocationHelper {

    public static Location getCenterLocation(List<CompactDeliveryZoneDto> deliveryZones) {
        if (deliveryZones == null) {
            return null;
        }

        double latitudeSum = 0;
        double longitudeSum = 0;
        int pointsCount = 0;

        for (int i = 0; i < deliveryZones.size(); i++) {
            List<List<LatLng>> onePolygonPoints = deliveryZones.get(i).decodePolygons();
            if (onePolygonPoints == null || onePolygonPoints.isEmpty()) continue;

            for (List<LatLng> points : onePolygonPoints) {
                for (LatLng latLng : points) {
                    latitudeSum += latLng.latitude;
                    longitudeSum += latLng.longitude;
                    pointsCount++;
                }
            }

        }
        // Returning null when no zone yields a vertex also prevents dividing by zero.
        if (pointsCount == 0) {
            return null;
        }

        // This is a plain vertex average, not an area centroid. Points (10, 20) and (12, 24) give
        // (11, 22), and polygons with more vertices pull the center toward themselves.
        double centerLatitude = latitudeSum / pointsCount;
        double centerLongitude = longitudeSum / pointsCount;
        return ImageLoader.createLocation(centerLatitude, centerLongitude);
    }

    public static DeliveryZone findDeliveryZoneInfo(LatLng userAddressLatLng, List<? extends CompactDeliveryZoneDto> deliveryZoneApiList) {
        if ( userAddressLatLng != null && deliveryZoneApiList != null && deliveryZoneApiList.size() != 0 ) {

            List<DeliveryZone> foundDeliveryZones = new ArrayList<>();
            for (CompactDeliveryZoneDto compactDeliveryZoneDto : deliveryZoneApiList) {
                if (compactDeliveryZoneDto.decodePolygons() == null) continue;

                for ( List<LatLng> onePolygonPoints : compactDeliveryZoneDto.decodePolygons() ) {
                    // Each containing polygon adds one DeliveryZone per price entry, so a point
                    // inside two polygons of one zone adds its entries twice. A missing amount
                    // becomes zero and takes part in the minimum below.
                    if (PolyUtil.containsLocation(userAddressLatLng, onePolygonPoints, true)) {
                        for (DeliveryZoneStoreInfoDto deliveryZoneInfoApi : compactDeliveryZoneDto.prices) {
                            foundDeliveryZones.add( new DeliveryZone(deliveryZoneInfoApi.storeName, deliveryZoneInfoApi.deliveryZoneId,
                                    deliveryZoneInfoApi.deliveryPrice != null ? deliveryZoneInfoApi.deliveryPrice : BigDecimal.ZERO,
                                    deliveryZoneInfoApi.minimumSumForDelivery != null ? deliveryZoneInfoApi.minimumSumForDelivery : BigDecimal.ZERO,
                                    deliveryZoneInfoApi.minimumSumForFreeDelivery != null ? deliveryZoneInfoApi.minimumSumForFreeDelivery : BigDecimal.ZERO));
                        }
                    }
                }
            }

            // Several matching zones are merged into one holding the minimum of each amount.
            DeliveryZone deliveryZone = new DeliveryZone();
            // Comparison uses floatValue and starts from the first entry. Only the three amounts
            // are set, so the other fields keep what the no-argument constructor gives them.
            if (foundDeliveryZones.size() > 1) {
                deliveryZone.setMinimumSum(foundDeliveryZones.get(0).getMinimumSum());
                deliveryZone.setMaximumSum(foundDeliveryZones.get(0).getMaximumSum());
                deliveryZone.setOrderSum(foundDeliveryZones.get(0).getOrderSum());

                for (DeliveryZone zoneInfo : foundDeliveryZones) {
                    if (zoneInfo.getMinimumSum().floatValue() < deliveryZone.getMinimumSum().floatValue()) {
                        deliveryZone.setMinimumSum(zoneInfo.getMinimumSum());
                    }
                    if (zoneInfo.getMaximumSum().floatValue() < deliveryZone.getMaximumSum().floatValue()) {
                        deliveryZone.setMaximumSum(zoneInfo.getMaximumSum());
                    }
                    if (zoneInfo.getOrderSum().floatValue() < deliveryZone.getOrderSum().floatValue()) {
                        deliveryZone.setOrderSum(zoneInfo.getOrderSum());
                    }
                }
                return deliveryZone;
            } else if ( foundDeliveryZones.size() == 1 ) {
                // A single match is returned as is, with its store name and id. No match, or a
                // null or empty input, falls through to null.
                return foundDeliveryZones.get(0);
            }

        }
        return null;
    }

    // Returns the longitudes of all polygon points
    private static List<Double> collectLongitudes(List<CompactDeliveryZoneDto> deliveryZones) {
        if (deliveryZones == null) {
            return null;
        }

        List<Double> longitudesList = new ArrayList<>();
        for (int dz = 0; dz < deliveryZones.size(); dz++) {
            List<List<LatLng>> onePolygonPoints = deliveryZones.get(dz).decodePolygons();
            if (onePolygonPoints == null || onePolygonPoints.isEmpty()) continue;

            for (List<LatLng> pointsList : onePolygonPoints) {
                for (LatLng latLng : pointsList) {
                    longitudesList.add(latLng.longitude);
                }
            }
        }
        return longitudesList;
    }

    /**
     * The zoom drops 5 per degree of longitude spread from a default of 12, then is clamped to
     * 5..18. Longitudes 30.2 to 30.8 give 9, and any spread of 1.4 degrees or more gives 5.
     */
    public static float getMapZoomLevel(List<CompactDeliveryZoneDto> deliveryZones) {
        float zoom = 12;
        if (deliveryZones == null || deliveryZones.isEmpty()) {
            return zoom;
        }

        List<Double> longitudesList = collectLongitudes(deliveryZones);
        if (longitudesList == null || longitudesList.isEmpty()) {
            return zoom;
        }

        try {
            double minMaxLongitudesDiff = Collections.max(longitudesList) - Collections.min(longitudesList);
            zoom -= 5 * minMaxLongitudesDiff;
            zoom = (float) Math.max(5, Math.min(18, zoom));
        } catch (Exception e) {
            // Any exception during the computation falls back to the default of 12.
            zoom = 12;
        }

        return zoom;
    }
}
