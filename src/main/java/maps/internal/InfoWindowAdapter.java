/*
 * Declares two marker callbacks, each mapping an E4.d_2 to an s4.b_2.
 */
package maps.internal;

import android.os.IInterface;

public interface InfoWindowAdapter extends IInterface {
    s4.b_2 getInfoContents(E4.d_2 marker);

    s4.b_2 getInfoWindow(E4.d_2 marker);
}
