/*
 * Maps incoming transaction code 1 to onCameraMoveCanceled on the subclass and returns false for
 * any other code, so concrete listeners implement only that one method.
 */
package maps.internal;

import android.os.Parcel;

public abstract class CameraMoveCanceledListenerStub extends E4.k_2 implements OnCameraMoveCanceledListener {
    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // If onCameraMoveCanceled throws, no reply status has been written yet.
        if (i != 1) {
            return false;
        }
        onCameraMoveCanceled();
        parcel2.writeNoException();
        return true;
    }
}
