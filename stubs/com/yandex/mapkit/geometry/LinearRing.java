// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public class LinearRing {
  private final List<Point> points;

  public LinearRing(List<Point> points) {
    this.points = new ArrayList<>(points);
  }

  public List<Point> getPoints() {
    return points;
  }
}
