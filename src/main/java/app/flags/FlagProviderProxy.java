/*
 * Client side of a binder interface for flag lookups. Each FlagProvider method writes its
 * arguments into a Parcel, sends it through the base class, and reads the typed answer from the
 * reply. The four getters share call, which turns a RemoteException into a null reply so the
 * caller's default comes back. init instead rethrows the failure as an IllegalStateException.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ipc.BaseProxy;

public final class FlagProviderProxy extends BaseProxy implements FlagProvider {

    /**
     * Package-private, so instances are built from an IBinder only inside this package.
     */
    FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
    // The calls of com.google.android.gms.flags.IFlagProvider, by their transaction codes 1 to 5:
    // the arguments go in the order of the parameters, the answer is read back from the reply.

    @Override
    public void init(IObjectWrapper dataBundle) {
        Parcel data = obtainParcel();
        // A null wrapper is sent as a null binder.
        data.writeStrongBinder(dataBundle == null ? null : dataBundle.asBinder());
        try {
            // Nothing is read from init's reply, so it is recycled at once.
            transactAndRead(1, data).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defaultValue, int limit) {
        Parcel data = obtainParcel();
        data.writeString(name);
        // Booleans travel as ints: true is sent as 1, and any nonzero reply reads as true.
        data.writeInt(defaultValue ? 1 : 0);
        data.writeInt(limit);
        Parcel reply = call(2, data);
        try {
            return reply == null ? defaultValue : reply.readInt() != 0;
        } finally {
            // Recycled in finally, so a read that throws still releases the reply; a null reply
            // has nothing to free.
            if (reply != null) reply.recycle();
        }
    }

    @Override
    public int getIntFlagValue(String name, int defaultValue, int limit) {
        Parcel data = obtainParcel();
        data.writeString(name);
        data.writeInt(defaultValue);
        data.writeInt(limit);
        Parcel reply = call(3, data);
        try {
            return reply == null ? defaultValue : reply.readInt();
        } finally {
            if (reply != null) reply.recycle();
        }
    }

    @Override
    public long getLongFlagValue(String name, long defaultValue, int limit) {
        Parcel data = obtainParcel();
        data.writeString(name);
        data.writeLong(defaultValue);
        data.writeInt(limit);
        Parcel reply = call(4, data);
        try {
            return reply == null ? defaultValue : reply.readLong();
        } finally {
            if (reply != null) reply.recycle();
        }
    }

    @Override
    public String getStringFlagValue(String name, String defaultValue, int limit) {
        Parcel data = obtainParcel();
        data.writeString(name);
        data.writeString(defaultValue);
        data.writeInt(limit);
        Parcel reply = call(5, data);
        try {
            return reply == null ? defaultValue : reply.readString();
        } finally {
            if (reply != null) reply.recycle();
        }
    }

    /** The reply of one call, or null when the remote side is gone (the caller then keeps its default). */
    private Parcel call(int code, Parcel data) {
        try {
            return transactAndRead(code, data);
        } catch (RemoteException e) {
            return null;
        }
    }
}
