// Stand-in for com.google.maps.android.PolyUtil (android-maps-utils, not served) under its minified name (u6.b_2; b = containsLocation).
package u6;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /**
     * containsLocation: whether the point lies inside the closed polygon (even-odd rule on
     * latitude/longitude; geodesic edges are taken as straight, which matches closely for map-sized areas).
     */
    public static boolean b(LatLng point, List<LatLng> polygon, boolean geodesic) {
        int size = polygon.size();
        if (size == 0) {
            return false;
        }
        boolean inside = false;
        // Longitudes are not wrapped, so a polygon crossing ±180° fails here, though PolyUtil
        // wraps them.
        double x = point.longitude;
        double y = point.latitude;
        for (int i = 0, j = size - 1; i < size; j = i++) {
            double xi = polygon.get(i).longitude, yi = polygon.get(i).latitude;
            double xj = polygon.get(j).longitude, yj = polygon.get(j).latitude;
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
