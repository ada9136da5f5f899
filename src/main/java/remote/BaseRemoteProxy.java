package remote;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for AIDL proxies.
 * Use in combination with {@link BaseRemoteStub}.
 */
public abstract class BaseRemoteProxy implements IInterface {
    /**
     * The descriptor is kept but never read here; asBinder returns only the wrapped binder.
     */
    private final String descriptor;
    private final IBinder binder;

    protected BaseRemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
