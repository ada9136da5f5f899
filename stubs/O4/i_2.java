// Stand-in for com.google.android.gms.maps.model.MarkerOptions under its minified name (O4.i_2): the real options, with the short setters.
package O4;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class i_2 extends MarkerOptions {
    /** icon */
    public i_2 l1(BitmapDescriptor icon) {
        icon(icon);
        return this;
    }

    /** position */
    public i_2 q1(LatLng latLng) {
        position(latLng);
        return this;
    }

    /** title */
    public i_2 t1(String title) {
        title(title);
        return this;
    }
}
