// Stand-in for Play services' lifecycle fragment that holds a callback owner's lifecycle state and
// saved bundle (package-private in the served play-services-base): app.connection.LifecycleStartTask
// reads both to bring a late callback up to date.
package app.connection;

import android.os.Bundle;

final class LifecycleOwnerState {
    /**
     * Nothing in this stub sets state or savedState, so they stay 0 and null; the library's
     * fragment updates both as its lifecycle moves.
     */
    private int state;
    private Bundle savedState;

    static int getState(LifecycleOwnerState owner) {
        return owner.state;
    }

    static Bundle getSavedState(LifecycleOwnerState owner) {
        return owner.savedState;
    }
}
