// Stand-in for com.google.android.gms.maps.SupportMapFragment under its minified name (M4.k_2): the real fragment, C2 = getMapAsync.
package M4;

import com.google.android.gms.maps.SupportMapFragment;

public class k_2 extends SupportMapFragment {
    public void C2(final g_2 callback) {
        getMapAsync(map -> callback.f1(new c_2(map)));
    }
}
