/*
 * Server-side base for a binder interface. Incoming calls go through onTransact, which checks the
 * interface token for ordinary codes and then passes them to onCustomTransact, where subclasses
 * handle their own codes.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        // attachInterface makes queryLocalInterface with this descriptor return this object to
        // callers in the same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range are offered to the base implementation first.
        if (code > 0xFFFFFF) {
            final boolean result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            // enforceInterface throws if the caller's token does not match this stub's descriptor,
            // so a mismatched call never reaches onCustomTransact.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Returning false reports the code as unhandled; subclasses override this to handle their own
     * codes.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
