// Stand-in for the Yandex MapKit / runtime SDK (not served by Maven Central): called members only.
package com.yandex.mapkit.layers;

public interface GeoObjectTapListener {
  boolean onObjectTap(GeoObjectTapEvent event);
}
