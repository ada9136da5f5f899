/*
 * Dispatches indoor-state transactions to the subclass. Code 1 calls onIndoorBuildingFocused with
 * no arguments. Code 2 reads a strong binder, converts it to an E4.x_2 and calls
 * onIndoorLevelActivated. Any other code returns false with no reply written.
 */
package maps.internal;

import android.os.Parcel;

public abstract class IndoorStateChangeListenerStub extends E4.k_2 implements OnIndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            E4.x_2 indoorLevel = E4.w_2.n2(parcel.readStrongBinder());
            E4.l_2.b(parcel);
            onIndoorLevelActivated(indoorLevel);
        } else {
            onIndoorBuildingFocused();
        }
        parcel2.writeNoException();
        return true;
    }
}
