// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
  private final List<MapObject> children = new ArrayList<>();

  private <T extends MapObject> T add(T object) {
    object.parent = this;
    children.add(object);
    changed();
    return object;
  }

  public PlacemarkMapObject addPlacemark(Point point) {
    return add(new PlacemarkMapObject(point));
  }

  public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
    PlacemarkMapObject placemark = add(new PlacemarkMapObject(point));
    placemark.setIcon(image);
    return placemark;
  }

  public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
    PlacemarkMapObject placemark = add(new PlacemarkMapObject(point));
    placemark.setView(view);
    return placemark;
  }

  public PolygonMapObject addPolygon(Polygon polygon) {
    return add(new PolygonMapObject(polygon));
  }

  public MapObjectCollection addCollection() {
    return add(new MapObjectCollection());
  }

  public void remove(MapObject object) {
    if (children.remove(object)) {
      object.valid = false;
      object.parent = null;
      changed();
    }
  }

  public void clear() {
    for (MapObject child : children) {
      child.valid = false;
      child.parent = null;
    }
    children.clear();
    changed();
  }

  public List<MapObject> getChildren() {
    return new ArrayList<>(children);
  }
}
