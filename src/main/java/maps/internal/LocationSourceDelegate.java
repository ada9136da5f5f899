/*
 * Declares activation with an OnLocationChangeListener, and deactivation with no argument.
 */
package maps.internal;

import android.os.IInterface;

public interface LocationSourceDelegate extends IInterface {
    void activate(OnLocationChangeListener onLocationChangeListener);

    void deactivate();
}
