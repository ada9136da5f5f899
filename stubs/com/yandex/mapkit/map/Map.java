// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A map with no tiles: it keeps its camera and objects and converts between screen and world
 * points with the Web Mercator projection (256-pixel tiles) over its window's size.
 */
public class Map {
  public interface CameraCallback {
    void onMoveFinished(boolean completed);
  }

  private final MapWindow window;
  private final RootMapObjectCollection mapObjects = new RootMapObjectCollection();
  private final List<InputListener> inputListeners = new ArrayList<>();
  private final List<GeoObjectTapListener> tapListeners = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 1f, 0f, 0f);
  private GeoObjectSelectionMetadata selected;

  Map(MapWindow window) {
    this.window = window;
  }

  public RootMapObjectCollection getMapObjects() {
    return mapObjects;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void move(CameraPosition position) {
    cameraPosition = position;
  }

  public void move(CameraPosition position, Animation animation, CameraCallback callback) {
    cameraPosition = position;
    if (callback != null) {
      callback.onMoveFinished(true);
    }
  }

  /** The camera that shows the geometry's bounding box (or point) whole in the window. */
  public CameraPosition cameraPosition(Geometry geometry) {
    BoundingBox box = geometry.getBoundingBox();
    if (box == null) {
      return new CameraPosition(geometry.getPoint(), cameraPosition.getZoom(), 0f, 0f);
    }
    double x1 = MapWindow.x(box.getSouthWest().getLongitude());
    double x2 = MapWindow.x(box.getNorthEast().getLongitude());
    double y1 = MapWindow.y(box.getSouthWest().getLatitude());
    double y2 = MapWindow.y(box.getNorthEast().getLatitude());
    Point center = new Point(MapWindow.lat((y1 + y2) / 2), MapWindow.lng((x1 + x2) / 2));
    double spanX = Math.max(Math.abs(x2 - x1), 1e-9);
    double spanY = Math.max(Math.abs(y2 - y1), 1e-9);
    double scale = Math.min(window.width() / spanX, window.height() / spanY);
    float zoom = (float) Math.max(0, Math.min(21, Math.log(scale / 256) / Math.log(2)));
    return new CameraPosition(center, zoom, 0f, 0f);
  }

  public VisibleRegion getVisibleRegion() {
    float w = window.width();
    float h = window.height();
    return new VisibleRegion(window.screenToWorld(new ScreenPoint(0, 0)),
        window.screenToWorld(new ScreenPoint(w, 0)), window.screenToWorld(new ScreenPoint(0, h)),
        window.screenToWorld(new ScreenPoint(w, h)));
  }

  public void addInputListener(InputListener listener) {
    inputListeners.add(listener);
  }

  public void removeInputListener(InputListener listener) {
    inputListeners.remove(listener);
  }

  public void addTapListener(GeoObjectTapListener listener) {
    tapListeners.add(listener);
  }

  public void removeTapListener(GeoObjectTapListener listener) {
    tapListeners.remove(listener);
  }

  /** A tap on the map at a world point: the input listeners hear it. */
  public void tap(Point point) {
    for (InputListener l : new ArrayList<>(inputListeners)) {
      l.onMapTap(this, point);
    }
  }

  public void selectGeoObject(GeoObjectSelectionMetadata metadata) {
    selected = metadata;
  }

  public void deselectGeoObject() {
    selected = null;
  }
}
