/*
 * Receives a single device location once a fix is available.
 */
package location;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
