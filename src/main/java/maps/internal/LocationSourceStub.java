/*
 * Dispatches location-source transactions. Code 1 rebuilds the caller's listener from a binder and
 * passes it to activate, code 2 calls deactivate, and other codes return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationSourceStub extends E4.k_2 implements LocationSourceDelegate {
    public LocationSourceStub() {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            OnLocationChangeListener locationChangeListener = null;
            // A null binder leaves the listener null, so activate can be called with null.
            if (readStrongBinder != null) {
                // queryLocalInterface yields the object itself when the listener lives in this
                // process; otherwise the binder is wrapped in LocationChangeListenerProxy so calls
                // go back through it.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                if (queryLocalInterface instanceof OnLocationChangeListener) {
                    locationChangeListener = (OnLocationChangeListener) queryLocalInterface;
                } else {
                    locationChangeListener = new LocationChangeListenerProxy(readStrongBinder);
                }
            }
            E4.l_2.b(parcel);
            activate(locationChangeListener);
        } else if (i != 2) {
            return false;
        } else {
            deactivate();
        }
        parcel2.writeNoException();
        return true;
    }
}
