/*
 * Makes up the remote map control surface, and every method may throw RemoteException, so any call
 * can fail across the process boundary and callers must handle that. Values flow between this
 * package's types: camera updates arrive as s4.b_2, markers come back as E4.d_2, the projection
 * and UI settings come back as VisibleRegionDelegate and UiSettingsDelegate, and callbacks go out
 * as the listener, adapter and location-source interfaces whose stubs sit alongside it.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GoogleMapDelegate extends IInterface {
    /**
     * Takes the s4.b_2 that CameraUpdateFactoryDelegate produces; moveCamera takes the same type.
     */
    void animateCamera(s4.b_2 update) throws RemoteException;

    /**
     * The returned E4.d_2 is the same marker type later passed to
     * InfoWindowAdapter.getInfoContents and getInfoWindow.
     */
    E4.d_2 addMarker(com.google.android.gms.maps.model.MarkerOptions markerOptions) throws RemoteException;

    E4.g_2 addPolyline(O4.m_2 polylineOptions) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    VisibleRegionDelegate getProjection() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(s4.b_2 update) throws RemoteException;

    boolean removeOverlay(O4.g_2 overlayHandle) throws RemoteException;

    void setBuildingsEnabled(boolean z) throws RemoteException;

    /**
     * Of all the set methods here, only setIndoorEnabled returns a value, so its boolean result is
     * the only setter result a caller can check.
     */
    boolean setIndoorEnabled(boolean z) throws RemoteException;

    /**
     * Accepts an InfoWindowAdapter, which InfoWindowAdapterStub implements to answer codes 1 and
     * 2.
     */
    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    /**
     * Accepts a LocationSourceDelegate such as a LocationSourceStub subclass, whose activate then
     * receives an OnLocationChangeListener.
     */
    void setLocationSource(LocationSourceDelegate locationSourceDelegate) throws RemoteException;

    void setMapStyle(String str) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    void setMaxZoomPreference(float f) throws RemoteException;

    void setMinZoomPreference(float f) throws RemoteException;

    void setMyLocationEnabled(boolean z) throws RemoteException;

    void setOnCameraChangeListener(CameraChangeListener cameraChangeListener) throws RemoteException;

    /**
     * The idle, move and move-canceled setters take the interfaces implemented by
     * CameraIdleListenerStub, CameraMoveListenerStub and CameraMoveCanceledListenerStub.
     */
    void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) throws RemoteException;

    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener onCameraMoveCanceledListener) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener onCameraMoveListener) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException;

    void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) throws RemoteException;

    /**
     * Takes an OnIndoorStateChangeListener, which IndoorStateChangeListenerStub implements.
     */
    void setOnIndoorStateChangeListener(OnIndoorStateChangeListener onIndoorStateChangeListener) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException;

    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener onInfoWindowLongClickListener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;

    void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) throws RemoteException;

    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) throws RemoteException;

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener onMyLocationButtonClickListener) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) throws RemoteException;

    void setOnMyLocationClickListener(OnMyLocationClickListener onMyLocationClickListener) throws RemoteException;

    void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) throws RemoteException;

    void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) throws RemoteException;

    void setPadding(int i, int i2, int i3, int i4) throws RemoteException;

    void setTrafficEnabled(boolean z) throws RemoteException;

    /**
     * Unlike MapFragmentDelegate.getMapAsync, this ready-callback registration also takes an
     * s4.b_2 and an int alongside the callback.
     */
    void setOnMapReadyCallback(s4.b_2 d, int bottomInset, OnMapReadyWithSettings settings) throws RemoteException;
}
