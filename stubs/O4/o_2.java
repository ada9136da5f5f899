// Stand-in for com.google.android.gms.maps.model.VisibleRegion under its minified name (O4.o_2): the real region's corners under the short field names.
package O4;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class o_2 {
    /** nearLeft, nearRight, farLeft, farRight */
    public final LatLng a, b, c, d;
    public final VisibleRegion region;

    public o_2(VisibleRegion region) {
        this.region = region;
        this.a = region.nearLeft;
        this.b = region.nearRight;
        this.c = region.farLeft;
        this.d = region.farRight;
    }

    public static o_2 of(VisibleRegion region) {
        return region == null ? null : new o_2(region);
    }
}
