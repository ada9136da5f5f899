package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for AIDL stubs.
 * Use in combination with {@link BaseRemoteProxy}.
 */
public abstract class BaseRemoteStub extends Binder implements IInterface {

    /**
     * Construct the stub and attach it to the interface.
     */
    protected BaseRemoteStub(String descriptor) {
        // Registers this object for its descriptor so a local queryLocalInterface lookup returns
        // the stub itself instead of a proxy.
        this.attachInterface(this, descriptor);
    }


    /**
     * Handle a transaction from Binder.onTransact().
     * <p/>
     * Transactions up to LAST_CALL_TRANSACTION are checked against the interface
     * descriptor and passed on to this method. Higher codes go to the default
     * implementation of onTransact first and reach this method only when it
     * did not handle them.
     *
     * @param code   The code passed to onTransact.
     * @param data   The data parcel passed to onTransact.
     * @param reply  The reply parcel passed to onTransact.
     * @param flags  The flags passed to onTransact.
     * @return True if the message was handled, false otherwise.
     *         The returned value will then be forwarded back to the caller of onTransact.
     */
    protected abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Internal Binder transaction handling, delegates to {@link #handleTransaction(int, Parcel, Parcel, int)} after accounting
     * for interface tokens.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean success = false;
        // Codes above LAST_CALL_TRANSACTION are system transactions, so Binder's default handling
        // gets the first try.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            success = super.onTransact(code, data, reply, flags);
        } else {
            // A parcel whose interface token does not match this descriptor makes enforceInterface
            // throw before handleTransaction runs.
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (success) {
            return true;
        }

        // Reached for user codes after the token check, and for system codes only when the default
        // handler returned false.
        success = handleTransaction(code, data, reply, flags);
        if (success) {
            return true;
        }
        return false;
    }
}
