// Stand-in for com.google.android.gms.maps.model.PolygonOptions under its minified name (O4.m_2): hands on to the real options.
package O4;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

public final class m_2 {
    private final PolygonOptions options = new PolygonOptions();

    public PolygonOptions getOptions() {
        return options;
    }

    /** addAll */
    public m_2 h(Iterable<LatLng> points) {
        options.addAll(points);
        return this;
    }

    /** fillColor */
    public m_2 X0(int color) {
        options.fillColor(color);
        return this;
    }

    /** strokeColor */
    public m_2 i1(int color) {
        options.strokeColor(color);
        return this;
    }
}
