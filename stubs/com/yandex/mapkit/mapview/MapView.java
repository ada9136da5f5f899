// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

/** A plain view that holds a map with no tiles. */
public class MapView extends FrameLayout {
  private final MapWindow mapWindow = new MapWindow(this);
  private boolean started;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public MapWindow getMapWindow() {
    return mapWindow;
  }

  public Map getMap() {
    return mapWindow.getMap();
  }

  public void onStart() {
    started = true;
  }

  public void onStop() {
    started = false;
  }
}
