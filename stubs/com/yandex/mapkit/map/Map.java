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
    mapObjects.setOnChange(window::invalidate);
  }

  public RootMapObjectCollection getMapObjects() {
    return mapObjects;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void move(CameraPosition position) {
    cameraPosition = position;
    window.invalidate();
  }

  /**
   * The animation is ignored here: the camera jumps at once and the callback hears true before
   * this returns, whereas MapKit animates the move and calls back when it ends.
   */
  public void move(CameraPosition position, Animation animation, CameraCallback callback) {
    cameraPosition = position;
    window.invalidate();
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

  /**
   * These listeners are kept but never called in this stub; in MapKit they hear taps on the map's
   * own features.
   */
  public void addTapListener(GeoObjectTapListener listener) {
    tapListeners.add(listener);
  }

  public void removeTapListener(GeoObjectTapListener listener) {
    tapListeners.remove(listener);
  }

  /**
   * A tap on the map at a world point: the topmost object under it that listens for taps (a
   * placemark within 24 pixels, a polygon holding the point) hears it first; when none takes it,
   * the input listeners hear it.
   */
  public void tap(Point point) {
    MapObject hit = hit(mapObjects, point);
    if (hit != null && hit.tap(point)) {
      return;
    }
    // No input listener ever hears onMapLongTap in this stub, unlike MapKit, which reports long
    // presses.
    for (InputListener l : new ArrayList<>(inputListeners)) {
      l.onMapTap(this, point);
    }
  }

  private MapObject hit(MapObjectCollection collection, Point point) {
    List<MapObject> children = collection.getChildren();
    for (int i = children.size() - 1; i >= 0; i--) {
      MapObject object = children.get(i);
      if (!object.isVisible()) {
        continue;
      }
      MapObject found = null;
      if (object instanceof MapObjectCollection) {
        found = hit((MapObjectCollection) object, point);
      } else if (object instanceof PlacemarkMapObject) {
        ScreenPoint at = window.worldToScreen(((PlacemarkMapObject) object).getGeometry());
        ScreenPoint tapped = window.worldToScreen(point);
        // A placemark counts as hit within 24 pixels of its point, whatever its icon's size,
        // unlike MapKit, which tests the icon's drawn area.
        found = Math.hypot(at.getX() - tapped.getX(), at.getY() - tapped.getY()) <= 24 ? object : null;
      } else if (object instanceof PolygonMapObject) {
        found = contains(((PolygonMapObject) object).getGeometry().getOuterRing().getPoints(), point) ? object : null;
      }
      if (found != null && listens(found)) {
        return found;
      }
    }
    return null;
  }

  private static boolean listens(MapObject object) {
    for (MapObject o = object; o != null; o = o.getParent()) {
      if (!o.tapListeners.isEmpty()) {
        return true;
      }
    }
    return false;
  }

  /** Ray casting over latitude and longitude. */
  private static boolean contains(List<Point> ring, Point point) {
    boolean inside = false;
    for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
      Point a = ring.get(i), b = ring.get(j);
      if ((a.getLatitude() > point.getLatitude()) != (b.getLatitude() > point.getLatitude())
          && point.getLongitude() < (b.getLongitude() - a.getLongitude()) * (point.getLatitude() - a.getLatitude())
              / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
        inside = !inside;
      }
    }
    return inside;
  }

  /**
   * Only stored; nothing on the map is highlighted, unlike MapKit.
   */
  public void selectGeoObject(GeoObjectSelectionMetadata metadata) {
    selected = metadata;
  }

  public void deselectGeoObject() {
    selected = null;
  }
}
