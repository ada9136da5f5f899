/*
 * Geometry helpers for lists of LatLng points: a point-in-polygon test, and conversion between
 * point lists and the encoded-polyline text format. containsLocation walks every edge, shifts
 * longitudes so each edge starts at zero, and asks rayCrossesSegment whether a ray from the point
 * toward the south pole crosses that edge; an odd count means inside. encode writes each point as
 * the rounded difference from the previous one through encodeSignedValue, and decode reverses this
 * by adding up the deltas. Angles are worked in radians, and the text stores five decimal places.
 */
package app.geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class PolyUtil {

    public static boolean containsLocation(double latitude, double longitude, List polygon, boolean fixMercator) {
        final int size = polygon.size();
        // An empty polygon contains nothing, which also keeps get(size - 1) below from failing.
        if (size == 0) {
            return false;
        }

        // convert lat/lng to rad
        final double lat = Math.toRadians(latitude);
        final double lng = Math.toRadians(longitude);

        // start from the last vertex so that the closing edge is included
        final LatLng last = (LatLng) polygon.get(size - 1);
        double lat1 = Math.toRadians(last.latitude);
        double lng1 = Math.toRadians(last.longitude);

        int crossings = 0;

        // iterate on each polygon edge
        for (Object poly : polygon) {
            // Point longitude relative to the edge start, wrapped into [-π, π): a raw difference
            // of 3.5 becomes 3.5 - 2π ≈ -2.78.
            final double pointDeltaLng = MercatorMath.wrapToRange(lng - lng1, -3.141592653589793D, 3.141592653589793D);
            // the point lies on a vertex
            if (lat == lat1 && pointDeltaLng == 0.0D) {
                return true;
            }

            final double lat2 = Math.toRadians(((LatLng) poly).latitude);
            final double lng2 = Math.toRadians(((LatLng) poly).longitude);
            // The edge runs from longitude 0 at lat1 to the wrapped lng2 - lng1 at lat2, in the
            // same frame as the point.
            if (rayCrossesSegment(lat1,
                    lat2,
                    MercatorMath.wrapToRange(lng2 - lng1, -3.141592653589793D, 3.141592653589793D),
                    lat,
                    pointDeltaLng,
                    fixMercator)) {
                ++crossings;
            }

            // The end of this edge becomes the start of the next.
            lat1 = lat2;
            lng1 = lng2;
        }

        // 3 crossings gives 3 & 1 = 1, so the point is inside; 2 crossings gives false.
        return (crossings & 1) != 0;
    }

    public static boolean containsLocation(LatLng latlng, List polygon, boolean fixMercator) {
        return containsLocation(latlng.latitude, latlng.longitude, polygon, fixMercator);
    }

    public static List decode(String encodedPath) {
        // Input must be well formed; a string that ends partway through a pair makes charAt throw
        // StringIndexOutOfBoundsException.
        final int length = encodedPath.length();
        final List paths = new ArrayList();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < length) {
            // Starting at 1 offsets subtracting 64 rather than 63 per character. For example, 'g'
            // then 'E' give 1 + 39 = 40, then 40 + (5 << 5) = 200.
            int result = 1;
            int shift = 0;
            int chunk;
            do {
                // A value of 31 or more marks a chunk with the continuation bit set, so the loop
                // reads another character.
                chunk = encodedPath.charAt(index++) - 64;
                result += chunk << shift;
                shift += 5;
            } while (chunk >= 31);

            // The lowest bit carries the sign: 200 is even, so the delta is 100, while a lone '@'
            // gives result 1 and delta ~0 = -1. Each delta adds to the running total.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            result = 1;
            shift = 0;
            do {
                chunk = encodedPath.charAt(index++) - 64;
                result += chunk << shift;
                shift += 5;
            } while (chunk >= 31);

            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            // Totals are in units of 1e-5 degree.
            paths.add(new LatLng(lat * 1.0E-5, lng * 1.0E-5));
        }

        return paths;
    }

    public static String encode(List path) {
        final StringBuffer result = new StringBuffer();
        long prevLat = 0L;

        long prevLng = 0L;

        for (Object point : path) {
            // Rounding to 1e-5 degree drops precision beyond five decimals.
            final long lat = Math.round(((LatLng) point).latitude * 100000.0D);
            final long lng = Math.round(((LatLng) point).longitude * 100000.0D);
            // Only the change from the previous point is written; the first point is measured from
            // 0,0.
            encodeSignedValue(lat - prevLat, result);
            encodeSignedValue(lng - prevLng, result);
            prevLat = lat;
            prevLng = lng;
        }

        return result.toString();
    }

    private static void encodeSignedValue(long value, StringBuffer output) {
        // Zigzag form moves the sign into the lowest bit: 100 becomes 200, and -1 becomes -2,
        // which the inversion turns into 1.
        long shifted = value << 1;
        if (value < 0L) {
            shifted ^= -1L;
        }

        while (shifted >= 32L) {
            // Five bits per character, low bits first; 32 marks that more chunks follow, and 63 is
            // added to reach printable text. For 200 this gives (32 | 8) + 63 = 103 'g', then 6 +
            // 63 = 69 'E'.
            final long chunk = (32L | 31L & shifted) + 63L;
            output.append(Character.toChars((int) chunk));
            shifted >>= 5;
        }

        // Append the final part.
        output.append(Character.toChars((int) (shifted + 63L)));
    }

    /** Checks whether a ray from the point towards the south pole crosses the given segment. */
    private static boolean rayCrossesSegment(
            double lat1,
            double lat2,
            double deltaLng,
            double lat,
            double lng,
            boolean fixMercator
    ) {
        // The point's longitude must fall in the half-open span from 0 toward deltaLng: with
        // deltaLng 0.5, values from 0 up to but not including 0.5 pass. This test also rejects
        // every point when deltaLng is 0, which keeps the divisions below nonzero.
        if (lng < 0.0D && lng < deltaLng || lng >= 0.0D && lng >= deltaLng) {
            return false;
        } else if (lat <= -1.5707963267948966D) {
            return false;
        } else if (lat1 <= -1.5707963267948966D
                || lat2 <= -1.5707963267948966D
                || lat1 >= 1.5707963267948966D
                || lat2 >= 1.5707963267948966D) {
            return false;
        } else if (deltaLng <= -3.141592653589793D) {
            return false;
        } else {
            // Latitude of the straight line between the two ends, taken at the point's longitude.
            final double linearLat = ((deltaLng - lng) * lat1 + lng * lat2) / deltaLng;
            // When both ends lie in one hemisphere, this straight-line value settles the case;
            // only the remaining cases use the curved test.
            if (lat1 >= 0.0D && lat2 >= 0.0D && lat < linearLat) {
                return false;
            } else if (lat1 <= 0.0D && lat2 <= 0.0D && lat >= linearLat) {
                return true;
            } else if (lat >= 1.5707963267948966D) {
                return true;
            } else if (fixMercator) {
                return Math.tan(lat) >= interpolateTangent(lat1, lat2, deltaLng, lng);
            } else {
                return MercatorMath.mercatorY(lat) >= interpolateMercatorY(lat1, lat2, deltaLng, lng);
            }
        }
    }

    /**
     * Mercator Y varies linearly with longitude between the two ends.
     */
    private static double interpolateMercatorY(final double lat1, final double lat2, final double deltaLng, final double lng) {
        return (MercatorMath.mercatorY(lat1) * (deltaLng - lng) + MercatorMath.mercatorY(lat2) * lng) / deltaLng;
    }

    /**
     * tan(latitude) along the great circle through both ends, weighted by the sines of the
     * longitude gaps.
     */
    private static double interpolateTangent(final double lat1, final double lat2, final double deltaLng, final double lng) {
        return (Math.tan(lat1) * Math.sin(deltaLng - lng) + Math.tan(lat2) * Math.sin(lng)) / Math.sin(deltaLng);
    }
}
