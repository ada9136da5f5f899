// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit;

import java.util.ArrayList;
import java.util.List;

public class GeoObjectCollection {
  public static class Item {
    private final GeoObject obj;

    public Item(GeoObject obj) {
      this.obj = obj;
    }

    public GeoObject getObj() {
      return obj;
    }
  }

  private final List<Item> children = new ArrayList<>();

  public GeoObjectCollection(List<Item> children) {
    this.children.addAll(children);
  }

  public List<Item> getChildren() {
    return children;
  }
}
