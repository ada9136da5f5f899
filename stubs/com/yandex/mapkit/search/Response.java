// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

public class Response {
  private final GeoObjectCollection collection;

  public Response(GeoObjectCollection collection) {
    this.collection = collection;
  }

  public GeoObjectCollection getCollection() {
    return collection;
  }
}
