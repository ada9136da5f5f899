// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

public class GeoObjectSelectionMetadata {
  private final String id;

  public GeoObjectSelectionMetadata(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
