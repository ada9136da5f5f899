// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

public class PolygonMapObject extends MapObject {
  private Polygon geometry;
  private int strokeColor;
  private int fillColor;

  PolygonMapObject(Polygon geometry) {
    this.geometry = geometry;
    changed();
  }

  public Polygon getGeometry() {
    return geometry;
  }

  /**
   * A new geometry does not redraw the map here, unlike MapKit.
   */
  public void setGeometry(Polygon geometry) {
    this.geometry = geometry;
  }

  public void setStrokeColor(int color) {
    this.strokeColor = color;
    changed();
  }

  public void setFillColor(int color) {
    this.fillColor = color;
    changed();
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public int getFillColor() {
    return fillColor;
  }
}
