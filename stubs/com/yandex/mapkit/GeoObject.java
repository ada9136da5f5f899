// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Geometry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeoObject {
  /** The object's metadata, one item a class. */
  public static class MetadataContainer {
    private final java.util.Map<Class<?>, Object> items = new HashMap<>();

    public <T> T getItem(Class<T> type) {
      return type.cast(items.get(type));
    }

    public <T> void setItem(Class<T> type, T item) {
      items.put(type, item);
    }
  }

  private final List<Geometry> geometry = new ArrayList<>();
  private final MetadataContainer metadataContainer = new MetadataContainer();

  public GeoObject(List<Geometry> geometry) {
    this.geometry.addAll(geometry);
  }

  public List<Geometry> getGeometry() {
    return geometry;
  }

  public MetadataContainer getMetadataContainer() {
    return metadataContainer;
  }
}
