package app.flags;

import android.os.IBinder;

import remote.BaseRemoteProxy;

public final class FlagProviderProxy extends BaseRemoteProxy implements FlagProvider {

    FlagProviderProxy(IBinder binder) {
        // The descriptor must equal the interface token used on the remote side, or binder calls
        // are rejected.
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
