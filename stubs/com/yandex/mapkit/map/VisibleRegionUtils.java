// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Polygon;
import java.util.ArrayList;
import java.util.Arrays;

public class VisibleRegionUtils {
  public static Polygon toPolygon(VisibleRegion region) {
    return new Polygon(new LinearRing(Arrays.asList(region.getBottomLeft(), region.getBottomRight(),
        region.getTopRight(), region.getTopLeft())), new ArrayList<>());
  }
}
