// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import java.util.List;

/**
 * A map with no tiles: a plain ground colour with the map's objects drawn over it where the camera
 * puts them (polygons filled and outlined in their colours, placemarks as their views, icons or a dot). A
 * tap goes to the object under it, else to the map's input listeners.
 */
public class MapView extends FrameLayout {
  private static final int GROUND = 0xFFE9E5DC;
  private static final int PIN = 0xFFD32F2F;
  private final MapWindow mapWindow = new MapWindow(this);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean started;
  private float downX, downY;

  public MapView(Context context) {
    super(context);
    setWillNotDraw(false);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
  }

  public MapWindow getMapWindow() {
    return mapWindow;
  }

  public Map getMap() {
    return mapWindow.getMap();
  }

  /**
   * Only sets a flag, unlike MapKit, where start and stop resume and pause the view's rendering.
   */
  public void onStart() {
    started = true;
  }

  public void onStop() {
    started = false;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(GROUND);
    draw(canvas, getMap().getMapObjects());
  }

  private void draw(Canvas canvas, MapObjectCollection collection) {
    for (MapObject object : collection.getChildren()) {
      if (!object.isVisible()) {
        continue;
      }
      if (object instanceof MapObjectCollection) {
        draw(canvas, (MapObjectCollection) object);
      } else if (object instanceof PolygonMapObject) {
        PolygonMapObject polygon = (PolygonMapObject) object;
        // Inner rings are neither drawn nor cut out here, unlike MapKit, which draws them as
        // holes.
        Path path = path(polygon.getGeometry().getOuterRing().getPoints());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(polygon.getStrokeColor() | 0xFF000000);
        canvas.drawPath(path, paint);
      } else if (object instanceof PlacemarkMapObject) {
        PlacemarkMapObject placemark = (PlacemarkMapObject) object;
        ScreenPoint at = mapWindow.worldToScreen(placemark.getGeometry());
        Bitmap icon = placemark.getIcon() != null ? placemark.getIcon().getImage() : null;
        android.view.View balloon = placemark.getView() != null ? placemark.getView().getView() : null;
        PointF anchor = placemark.getIconStyle().getAnchor() != null ? placemark.getIconStyle().getAnchor() : new PointF(0.5f, 0.5f);
        // The placemark's opacity is ignored here, while MapKit draws the placemark with it.
        paint.setAlpha(255);
        if (balloon != null) {
          // a view placemark (a balloon) is drawn as its view, measured to its content
          balloon.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
          balloon.layout(0, 0, balloon.getMeasuredWidth(), balloon.getMeasuredHeight());
          canvas.save();
          canvas.translate(at.getX() - anchor.x * balloon.getMeasuredWidth(), at.getY() - anchor.y * balloon.getMeasuredHeight());
          balloon.draw(canvas);
          canvas.restore();
        } else if (icon != null) {
          canvas.drawBitmap(icon, at.getX() - anchor.x * icon.getWidth(), at.getY() - anchor.y * icon.getHeight(), paint);
        } else {
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(PIN);
          canvas.drawCircle(at.getX(), at.getY(), 8 * getResources().getDisplayMetrics().density, paint);
        }
      }
    }
  }

  private Path path(List<Point> points) {
    Path path = new Path();
    for (int i = 0; i < points.size(); i++) {
      ScreenPoint p = mapWindow.worldToScreen(points.get(i));
      if (i == 0) {
        path.moveTo(p.getX(), p.getY());
      } else {
        path.lineTo(p.getX(), p.getY());
      }
    }
    path.close();
    return path;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
      return true;
    }
    // Only a short tap is handled: drags, pinches and long presses leave the camera where it is,
    // unlike MapKit's view, which pans and zooms.
    if (event.getActionMasked() == MotionEvent.ACTION_UP
        && Math.hypot(event.getX() - downX, event.getY() - downY) < 16 * getResources().getDisplayMetrics().density) {
      getMap().tap(mapWindow.screenToWorld(new ScreenPoint(event.getX(), event.getY())));
      performClick();
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}
