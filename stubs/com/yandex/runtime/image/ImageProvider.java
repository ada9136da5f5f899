// Stand-in for the Yandex runtime SDK (com.yandex.runtime, not served by Maven Central): called members only.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image for the map: a bitmap, or a resource decoded when first asked for. */
public abstract class ImageProvider {
  public abstract Bitmap getImage();

  public static ImageProvider fromBitmap(Bitmap bitmap) {
    return new ImageProvider() {
      @Override
      public Bitmap getImage() {
        return bitmap;
      }
    };
  }

  public static ImageProvider fromResource(Context context, int resourceId) {
    return new ImageProvider() {
      @Override
      public Bitmap getImage() {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
      }
    };
  }
}
