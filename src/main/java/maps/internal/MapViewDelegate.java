/*
 * Lists the view-side map calls: one method per lifecycle step, getView returning an s4.b_2, and
 * getMapAsync for the ready callback. Unlike MapFragmentDelegate, it has no onInflate,
 * onCreateView or onDestroyView.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {
    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    s4.b_2 getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
