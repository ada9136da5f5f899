/*
 * Routes incoming transaction code 1 to onCameraMove on the subclass; any other code returns false
 * with an untouched reply parcel.
 */
package maps.internal;

import android.os.Parcel;

public abstract class CameraMoveListenerStub extends E4.k_2 implements OnCameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        onCameraMove();
        parcel2.writeNoException();
        return true;
    }
}
