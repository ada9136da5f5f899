// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
  private PointF anchor;
  private Float zIndex;
  private Float scale;

  public IconStyle setAnchor(PointF anchor) {
    this.anchor = anchor;
    return this;
  }

  public IconStyle setZIndex(Float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public IconStyle setScale(Float scale) {
    this.scale = scale;
    return this;
  }

  public PointF getAnchor() {
    return anchor;
  }

  public Float getZIndex() {
    return zIndex;
  }

  public Float getScale() {
    return scale;
  }
}
