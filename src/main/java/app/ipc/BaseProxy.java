/*
 * Client-side base for a binder interface. Subclasses take a parcel from obtainParcel, which
 * already carries the interface token, fill it, and send it with transactAndRead or sendOneway;
 * both methods recycle it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Sends without a reply parcel and does not wait for the remote side; data is recycled even if
     * transact throws.
     */
    protected final void sendOneway(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The caller owns the returned reply and must recycle it. readException rethrows a remote
     * exception written into the reply, and on such a runtime failure the reply is recycled before
     * rethrowing.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException x) {
            reply.recycle();
            throw x;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
