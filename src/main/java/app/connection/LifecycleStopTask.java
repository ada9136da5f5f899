/*
 * Runnable that catches a LifecycleCallback up with a LifecycleStateOwner's integer state by
 * calling its methods in lifecycle order. A state above 0 calls onCreate, and each further
 * threshold from 2 to 5 adds onStart, onResume, onStop or onDestroy, so state 5 runs all five
 * calls.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleStopTask implements Runnable {
    final LifecycleStateOwner owner;
    final LifecycleCallback callback;
    final String key;

    LifecycleStopTask(LifecycleStateOwner lifecycleStateOwner, LifecycleCallback lifecycleCallback, String key) {
        this.owner = lifecycleStateOwner;
        this.callback = lifecycleCallback;
        this.key = key;
    }

    // Replays the callback's lifecycle steps up to the owner's current state.
    @Override
    public final void run() {
        LifecycleStateOwner lifecycleStateOwner = this.owner;
        if (LifecycleStateOwner.getState(lifecycleStateOwner) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            String key = this.key;
            // The Bundle passed to onCreate is looked up by key in the owner's saved state, and
            // null is passed when no saved state exists. For example, state 4 runs onCreate,
            // onStart, onResume and onStop.
            lifecycleCallback.onCreate(LifecycleStateOwner.getSavedState(lifecycleStateOwner) != null ? LifecycleStateOwner.getSavedState(lifecycleStateOwner).getBundle(key) : null);
        }
        // Each check calls getState again, so if an earlier callback changes the owner's state,
        // the remaining steps follow the new value.
        if (LifecycleStateOwner.getState(this.owner) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleStateOwner.getState(this.owner) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleStateOwner.getState(this.owner) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleStateOwner.getState(this.owner) >= 5) {
            this.callback.onDestroy();
        }
    }
}
