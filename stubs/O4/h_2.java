// Stand-in for com.google.android.gms.maps.model.Marker under its minified name (O4.h_2): hands on to the real marker; equal when the markers are.
package O4;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class h_2 {
    private final Marker marker;

    private h_2(Marker marker) {
        this.marker = marker;
    }

    public static h_2 of(Marker marker) {
        return marker == null ? null : new h_2(marker);
    }

    /** getPosition */
    public LatLng a() {
        return marker.getPosition();
    }

    /** isInfoWindowShown */
    public boolean c() {
        return marker.isInfoWindowShown();
    }

    /** remove */
    public void d() {
        marker.remove();
    }

    /** setIcon */
    public void i(BitmapDescriptor icon) {
        marker.setIcon(icon);
    }

    /** setPosition */
    public void k(LatLng position) {
        marker.setPosition(position);
    }

    /** showInfoWindow */
    public void r() {
        marker.showInfoWindow();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && marker.equals(((h_2) other).marker);
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
}
