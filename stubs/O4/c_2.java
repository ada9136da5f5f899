// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory under its minified name (O4.c_2): hands on to the real factory.
package O4;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class c_2 {
    private c_2() {
    }

    /** fromBitmap */
    public static BitmapDescriptor a(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** fromResource */
    public static BitmapDescriptor b(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }
}
