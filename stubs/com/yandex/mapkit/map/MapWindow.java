// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import android.view.View;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

public class MapWindow {
  private final View view;
  private final Map map;

  public MapWindow(View view) {
    this.view = view;
    this.map = new Map(this);
  }

  public Map getMap() {
    return map;
  }

  /** The view draws the map again (its camera or objects changed). */
  void invalidate() {
    view.postInvalidate();
  }

  float width() {
    return view.getWidth() > 0 ? view.getWidth() : 1080;
  }

  float height() {
    return view.getHeight() > 0 ? view.getHeight() : 1920;
  }

  static double x(double lng) {
    return (lng + 180) / 360;
  }

  static double y(double lat) {
    double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
    return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
  }

  static double lng(double x) {
    return x * 360 - 180;
  }

  static double lat(double y) {
    return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
  }

  private double worldSize() {
    return 256 * Math.pow(2, map.getCameraPosition().getZoom());
  }

  /**
   * The camera's azimuth and tilt are ignored here, unlike MapKit, whose projection turns and
   * tilts with the camera.
   */
  public Point screenToWorld(ScreenPoint screen) {
    Point c = map.getCameraPosition().getTarget();
    double size = worldSize();
    double wx = x(c.getLongitude()) + (screen.getX() - width() / 2) / size;
    double wy = y(c.getLatitude()) + (screen.getY() - height() / 2) / size;
    return new Point(lat(wy), lng(wx));
  }

  public ScreenPoint worldToScreen(Point world) {
    Point c = map.getCameraPosition().getTarget();
    double size = worldSize();
    return new ScreenPoint((float) ((x(world.getLongitude()) - x(c.getLongitude())) * size + width() / 2),
        (float) ((y(world.getLatitude()) - y(c.getLatitude())) * size + height() / 2));
  }

  public VisibleRegion getFocusRegion() {
    return map.getVisibleRegion();
  }
}
