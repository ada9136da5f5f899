// Stand-in for com.google.android.gms.maps.OnMapReadyCallback under its minified name (M4.g_2; f1 = onMapReady).
package M4;

public interface g_2 {
    void f1(c_2 map);
}
