// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.layers;

import com.yandex.mapkit.GeoObject;

public class GeoObjectTapEvent {
  private final GeoObject geoObject;

  public GeoObjectTapEvent(GeoObject geoObject) {
    this.geoObject = geoObject;
  }

  public GeoObject getGeoObject() {
    return geoObject;
  }
}
