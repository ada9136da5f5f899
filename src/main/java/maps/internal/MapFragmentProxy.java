/*
 * Acts as the client-side proxy that sends each MapFragmentDelegate call as a numbered transaction
 * over the IBinder given to its package-private constructor. Arguments go into the Parcel from n2
 * in parameter order, and the receiving side must read them in that same order. Calls that produce
 * a result go through x1, read the returned Parcel and then recycle it. Calls without a result
 * hand the code and Parcel to o2.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentProxy extends E4.a_2 implements MapFragmentDelegate {
    MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override // maps.internal.MapFragmentDelegate
    public final s4.b_2 onCreateView(s4.b_2 wrapper, s4.b_2 wrapper2, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.d(obtainParcel, wrapper);
        E4.l_2.d(obtainParcel, wrapper2);
        E4.l_2.c(obtainParcel, bundle);
        Parcel transact = x1(4, obtainParcel);
        // The strong binder is read and converted before recycle, since a recycled parcel must not
        // be read again.
        s4.b_2 asInterface = s4.b_2.a_2.n2(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    /**
     * Lifecycle calls carry no arguments; the codes are not in callback order (resume 5, pause 6,
     * destroy 8, start 15, stop 16).
     */
    @Override // maps.internal.MapFragmentDelegate
    public final void onResume() throws RemoteException {
        o2(5, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onPause() throws RemoteException {
        o2(6, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onDestroy() throws RemoteException {
        o2(8, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.c(obtainParcel, bundle);
        // Code 10; the reply starts with an int flag. Non-zero means a bundle follows and is read
        // into the caller's bundle in place; zero leaves that bundle unchanged.
        Parcel transact = x1(10, obtainParcel);
        if (transact.readInt() != 0) {
            bundle.readFromParcel(transact);
        }
        transact.recycle();
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.c(obtainParcel, bundle);
        o2(3, obtainParcel);
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onLowMemory() throws RemoteException {
        // Code 9 fills the gap between destroy 8 and save 10.
        o2(9, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onStart() throws RemoteException {
        o2(15, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onStop() throws RemoteException {
        o2(16, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException {
        Parcel obtainParcel = n2();
        // Code 12 sends the callback object itself; no reply is read, so nothing comes back from
        // this call.
        E4.l_2.d(obtainParcel, onMapReadyCallback);
        o2(12, obtainParcel);
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onDestroyView() throws RemoteException {
        o2(7, n2());
    }

    @Override // maps.internal.MapFragmentDelegate
    public final void onInflate(s4.b_2 wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = n2();
        E4.l_2.d(obtainParcel, wrapper);
        // Code 2 is the lowest in this proxy; the wrapper, options and bundle are written in that
        // order.
        E4.l_2.c(obtainParcel, googleMapOptions);
        E4.l_2.c(obtainParcel, bundle);
        o2(2, obtainParcel);
    }
}
