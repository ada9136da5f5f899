/*
 * Proxies MapViewDelegate calls as numbered transactions over the IBinder given to its
 * package-private constructor. It uses its own code set: create 2, resume 3, pause 4, destroy 5,
 * low memory 6, save 7, view 8, map ready 9, start 12, stop 13. These codes differ from
 * MapFragmentProxy's, so a code from one proxy must not be reused in the other.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewProxy extends E4.a_2 implements MapViewDelegate {
    MapViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override // maps.internal.MapViewDelegate
    public final void onResume() throws RemoteException {
        o2(3, n2());
    }

    @Override // maps.internal.MapViewDelegate
    public final void onPause() throws RemoteException {
        o2(4, n2());
    }

    @Override // maps.internal.MapViewDelegate
    public final void onDestroy() throws RemoteException {
        o2(5, n2());
    }

    @Override // maps.internal.MapViewDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.c(obtainParcel, bundle);
        // The reply's leading int decides whether a bundle follows; when it is non-zero, the
        // caller's bundle is overwritten in place from the reply.
        Parcel transact = x1(7, obtainParcel);
        if (transact.readInt() != 0) {
            bundle.readFromParcel(transact);
        }
        transact.recycle();
    }

    @Override // maps.internal.MapViewDelegate
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.c(obtainParcel, bundle);
        o2(2, obtainParcel);
    }

    @Override // maps.internal.MapViewDelegate
    public final void onLowMemory() throws RemoteException {
        o2(6, n2());
    }

    @Override // maps.internal.MapViewDelegate
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.d(obtainParcel, onMapReadyCallback);
        o2(9, obtainParcel);
    }

    @Override // maps.internal.MapViewDelegate
    public final void onStart() throws RemoteException {
        o2(12, n2());
    }

    @Override // maps.internal.MapViewDelegate
    public final s4.b_2 getView() throws RemoteException {
        // No arguments are written; the view comes back as a strong binder and is converted to an
        // s4.b_2 before the reply is recycled.
        Parcel transact = x1(8, n2());
        s4.b_2 asInterface = s4.b_2.a_2.n2(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override // maps.internal.MapViewDelegate
    public final void onStop() throws RemoteException {
        o2(13, n2());
    }
}
