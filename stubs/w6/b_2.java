// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils, not served) under its minified name (w6.b_2):
// renders a content view on a background into a marker bitmap.
package w6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class b_2 {
    private final Context context;
    private View contentView;
    private Drawable background;

    public b_2(Context context) {
        this.context = context;
    }

    /** makeIcon: the content view measured at its own size, drawn over the background. */
    public Bitmap c() {
        // Unlike IconGenerator, this adds no default bubble background, padding or rotation.
        int width = 1;
        int height = 1;
        if (contentView != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(spec, spec);
            width = Math.max(1, contentView.getMeasuredWidth());
            height = Math.max(1, contentView.getMeasuredHeight());
            contentView.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        if (contentView != null) {
            contentView.draw(canvas);
        }
        return bitmap;
    }

    /** setBackground */
    public void d(Drawable background) {
        this.background = background;
    }

    /** setContentView */
    public void f(View contentView) {
        this.contentView = contentView;
    }
}
