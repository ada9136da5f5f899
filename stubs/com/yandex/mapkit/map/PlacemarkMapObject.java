// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
  private Point geometry;
  private ImageProvider icon;
  private ViewProvider view;
  private IconStyle iconStyle = new IconStyle();
  private float opacity = 1f;

  PlacemarkMapObject(Point geometry) {
    this.geometry = geometry;
  }

  public Point getGeometry() {
    return geometry;
  }

  public void setGeometry(Point geometry) {
    this.geometry = geometry;
    changed();
  }

  public void setIcon(ImageProvider icon) {
    this.icon = icon;
    changed();
  }

  public void setIcon(ImageProvider icon, IconStyle style) {
    this.icon = icon;
    this.iconStyle = style;
    changed();
  }

  /**
   * Unlike MapKit, a new style, view or opacity does not redraw the map in this stub, and opacity
   * is never applied when drawing.
   */
  public void setIconStyle(IconStyle style) {
    this.iconStyle = style;
  }

  public void setView(ViewProvider view) {
    this.view = view;
  }

  public void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  public ImageProvider getIcon() {
    return icon;
  }

  public ViewProvider getView() {
    return view;
  }

  public IconStyle getIconStyle() {
    return iconStyle;
  }

  public float getOpacity() {
    return opacity;
  }
}
