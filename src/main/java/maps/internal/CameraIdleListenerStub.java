/*
 * Turns incoming transaction code 1 into a call to onCameraIdle on the subclass; every other code
 * returns false and writes nothing to the reply.
 */
package maps.internal;

import android.os.Parcel;

public abstract class CameraIdleListenerStub extends E4.k_2 implements OnCameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // The reply gets writeNoException only after the callback returns.
        if (i != 1) {
            return false;
        }
        onCameraIdle();
        parcel2.writeNoException();
        return true;
    }
}
