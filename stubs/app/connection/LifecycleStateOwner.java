// Stand-in for Play services' support-library lifecycle fragment that holds a callback owner's lifecycle state
// and saved bundle (package-private in the served play-services-base): app.connection.LifecycleStopTask reads
// both to bring a late callback up to date.
package app.connection;

import android.os.Bundle;

final class LifecycleStateOwner {
    /**
     * Nothing in this stub sets state or savedState, so they stay 0 and null; the library's
     * fragment updates both as its lifecycle moves.
     */
    private int state;
    private Bundle savedState;

    static int getState(LifecycleStateOwner owner) {
        return owner.state;
    }

    static Bundle getSavedState(LifecycleStateOwner owner) {
        return owner.savedState;
    }
}
