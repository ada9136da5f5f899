/*
 * Covers the fragment-side map calls: one method per fragment lifecycle step, view creation
 * returning an s4.b_2, and getMapAsync for the ready callback; every method may throw
 * RemoteException.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    /**
     * Takes two s4.b_2 wrappers and a Bundle; MapFragmentProxy writes them in exactly this order.
     */
    s4.b_2 onCreateView(s4.b_2 wrapper, s4.b_2 wrapper2, Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onInflate(s4.b_2 wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
