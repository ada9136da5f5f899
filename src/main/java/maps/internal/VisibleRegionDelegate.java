/*
 * Returns a VisibleRegion through one remote call; GoogleMapDelegate.getProjection hands out this
 * type.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

public interface VisibleRegionDelegate extends IInterface {
    VisibleRegion getVisibleRegion() throws RemoteException;
}
