package app.flags;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class FlagProviderProxy extends BaseProxy implements FlagProvider {

    FlagProviderProxy(IBinder binder) {
        // The descriptor must equal the interface token used on the remote side, or binder calls
        // are rejected.
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
