/*
 * Answers info-window transactions by reading a marker binder, asking the subclass for a result
 * and writing that result into the reply.
 */
package maps.internal;

import android.os.Parcel;

public abstract class InfoWindowAdapterStub extends E4.k_2 implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean x1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 goes to getInfoWindow and code 2 to getInfoContents, which is the reverse of the
        // interface's declaration order.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            E4.d_2 marker = E4.c_2.n2(parcel.readStrongBinder());
            E4.l_2.b(parcel);
            s4.b_2 infoContents = getInfoContents(marker);
            parcel2.writeNoException();
            // The result is written after writeNoException, so the reply holds the status first
            // and then the s4.b_2.
            E4.l_2.d(parcel2, infoContents);
        } else {
            E4.d_2 marker = E4.c_2.n2(parcel.readStrongBinder());
            E4.l_2.b(parcel);
            s4.b_2 infoWindow = getInfoWindow(marker);
            parcel2.writeNoException();
            E4.l_2.d(parcel2, infoWindow);
        }
        return true;
    }
}
