// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
  private Object userData;
  private boolean visible = true;
  boolean valid = true;
  MapObjectCollection parent;
  final List<MapObjectTapListener> tapListeners = new ArrayList<>();

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    changed();
  }

  /** Something drawn changed: the collections holding this object pass it up to the map's view. */
  void changed() {
    if (parent != null) {
      parent.changed();
    }
  }

  public boolean isValid() {
    return valid;
  }

  public MapObjectCollection getParent() {
    return parent;
  }

  public void addTapListener(MapObjectTapListener listener) {
    tapListeners.add(listener);
  }

  public void removeTapListener(MapObjectTapListener listener) {
    tapListeners.remove(listener);
  }

  /** A tap on this object: its own listeners first, then those of the collections holding it. */
  public boolean tap(com.yandex.mapkit.geometry.Point point) {
    for (MapObject o = this; o != null; o = o.parent) {
      for (MapObjectTapListener l : new ArrayList<>(o.tapListeners)) {
        if (l.onMapObjectTap(this, point)) {
          return true;
        }
      }
    }
    return false;
  }
}
