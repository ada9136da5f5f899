// Stand-in for com.google.android.gms.maps.UiSettings under its minified name (M4.l_2): hands on to the real settings.
package M4;

import com.google.android.gms.maps.UiSettings;

public final class l_2 {
    private final UiSettings settings;

    l_2(UiSettings settings) {
        this.settings = settings;
    }

    /** isScrollGesturesEnabled */
    public boolean a() {
        return settings.isScrollGesturesEnabled();
    }

    /** isZoomGesturesEnabled */
    public boolean b() {
        return settings.isZoomGesturesEnabled();
    }

    /** setMapToolbarEnabled */
    public void e(boolean enabled) {
        settings.setMapToolbarEnabled(enabled);
    }

    /** setMyLocationButtonEnabled */
    public void f(boolean enabled) {
        settings.setMyLocationButtonEnabled(enabled);
    }

    /** setRotateGesturesEnabled */
    public void g(boolean enabled) {
        settings.setRotateGesturesEnabled(enabled);
    }

    /** setScrollGesturesEnabled */
    public void h(boolean enabled) {
        settings.setScrollGesturesEnabled(enabled);
    }

    /** setTiltGesturesEnabled */
    public void j(boolean enabled) {
        settings.setTiltGesturesEnabled(enabled);
    }

    /** setZoomControlsEnabled */
    public void k(boolean enabled) {
        settings.setZoomControlsEnabled(enabled);
    }

    /** setZoomGesturesEnabled */
    public void l(boolean enabled) {
        settings.setZoomGesturesEnabled(enabled);
    }
}
