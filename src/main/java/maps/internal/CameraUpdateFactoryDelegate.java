/*
 * Builds camera updates remotely from a CameraPosition, from a LatLngBounds plus an int, or from a
 * LatLng plus a float, and returns each as an s4.b_2, the same type GoogleMapDelegate.moveCamera
 * and animateCamera accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
    s4.b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    s4.b_2 newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i) throws RemoteException;

    s4.b_2 newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
