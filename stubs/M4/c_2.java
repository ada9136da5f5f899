// Stand-in for com.google.android.gms.maps.GoogleMap under its minified name (decompiled map screens call it as M4.c_2): hands on to the real map.
package M4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import O4.h_2;
import O4.i_2;

public final class c_2 {
    /** GoogleMap.CancelableCallback. */
    public interface a_2 {
        void a();

        void onCancel();
    }

    /** GoogleMap.InfoWindowAdapter: a = getInfoWindow, b = getInfoContents. */
    public interface b_2 {
        android.view.View a(h_2 marker);

        android.view.View b(h_2 marker);
    }

    /** GoogleMap.OnMapClickListener. */
    public interface m_2 {
        void N0(LatLng latLng);
    }

    /** GoogleMap.OnInfoWindowClickListener. */
    public interface OnInfoWindowClick {
        void onInfoWindowClick(h_2 marker);
    }

    /** GoogleMap.OnMarkerClickListener. */
    public interface OnMarkerClick {
        boolean onMarkerClick(h_2 marker);
    }

    /** GoogleMap.OnMapLoadedCallback. */
    public interface OnMapLoaded {
        void onMapLoaded();
    }

    /** GoogleMap.OnCameraMoveStartedListener (the reason the camera moves). */
    public interface OnCameraMoveStarted {
        void onCameraMoveStarted(int reason);
    }

    /** GoogleMap.OnCameraIdleListener. */
    public interface OnCameraIdle {
        void onCameraIdle();
    }

    private final GoogleMap map;

    public c_2(GoogleMap map) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }

    /** addMarker */
    public h_2 a(i_2 options) {
        return h_2.of(map.addMarker(options));
    }

    /** addPolygon */
    public com.google.android.gms.maps.model.Polygon b(O4.m_2 options) {
        return map.addPolygon(options.getOptions());
    }

    /** animateCamera */
    public void c(CameraUpdate update) {
        map.animateCamera(update);
    }

    /** animateCamera with duration and callback */
    public void d(CameraUpdate update, int durationMs, final a_2 callback) {
        map.animateCamera(update, durationMs, callback == null ? null : new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                callback.a();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /** clear */
    public void e() {
        map.clear();
    }

    /** getCameraPosition */
    public CameraPosition f() {
        return map.getCameraPosition();
    }

    /** getProjection */
    public Projection g() {
        return new Projection(map.getProjection());
    }

    /** getUiSettings */
    public l_2 h() {
        return new l_2(map.getUiSettings());
    }

    /** moveCamera */
    public void i(CameraUpdate update) {
        map.moveCamera(update);
    }

    /** setInfoWindowAdapter */
    public void m(final b_2 adapter) {
        map.setInfoWindowAdapter(adapter == null ? null : new GoogleMap.InfoWindowAdapter() {
            @Override
            public android.view.View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
                return adapter.a(h_2.of(marker));
            }

            @Override
            public android.view.View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
                return adapter.b(h_2.of(marker));
            }
        });
    }

    /** setMyLocationEnabled */
    @SuppressWarnings("MissingPermission")
    public void t(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    /** setOnCameraIdleListener */
    public void u(final OnCameraIdle listener) {
        map.setOnCameraIdleListener(listener == null ? null : listener::onCameraIdle);
    }

    /** setOnCameraMoveStartedListener */
    public void x(final OnCameraMoveStarted listener) {
        map.setOnCameraMoveStartedListener(listener == null ? null : listener::onCameraMoveStarted);
    }

    /** setOnInfoWindowClickListener */
    public void B(final OnInfoWindowClick listener) {
        map.setOnInfoWindowClickListener(listener == null ? null : marker -> listener.onInfoWindowClick(h_2.of(marker)));
    }

    /** setOnMapClickListener */
    public void E(final m_2 listener) {
        map.setOnMapClickListener(listener == null ? null : listener::N0);
    }

    /** setOnMapLoadedCallback */
    public void F(final OnMapLoaded callback) {
        map.setOnMapLoadedCallback(callback == null ? null : callback::onMapLoaded);
    }

    /** setOnMarkerClickListener */
    public void H(final OnMarkerClick listener) {
        map.setOnMarkerClickListener(listener == null ? null : marker -> listener.onMarkerClick(h_2.of(marker)));
    }

    /** Projection: a = getVisibleRegion. */
    public static final class Projection {
        private final com.google.android.gms.maps.Projection projection;

        Projection(com.google.android.gms.maps.Projection projection) {
            this.projection = projection;
        }

        public VisibleRegion a() {
            return projection.getVisibleRegion();
        }
    }
}
