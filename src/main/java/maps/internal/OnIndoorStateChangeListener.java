/*
 * Declares the two indoor callbacks that IndoorStateChangeListenerStub selects by codes 1 and 2.
 */
package maps.internal;

import android.os.IInterface;

public interface OnIndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused();

    void onIndoorLevelActivated(E4.x_2 indoorLevel);
}
