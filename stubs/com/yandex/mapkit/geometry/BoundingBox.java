// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.geometry;

public class BoundingBox {
  private final Point southWest;
  private final Point northEast;

  public BoundingBox(Point southWest, Point northEast) {
    this.southWest = southWest;
    this.northEast = northEast;
  }

  public Point getSouthWest() {
    return southWest;
  }

  public Point getNorthEast() {
    return northEast;
  }
}
