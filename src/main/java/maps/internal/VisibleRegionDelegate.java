package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Supplies the region currently visible on the map.
 */
public interface VisibleRegionDelegate extends IInterface {
    O4.o_2 getVisibleRegion() throws RemoteException;
}
