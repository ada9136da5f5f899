/*
 * Runnable that brings a LifecycleCallback up to its owner's current lifecycle stage by calling
 * the callback's methods in order. The owner's state is an integer. Any state above 0 triggers
 * onCreate, and thresholds 2, 3, 4 and 5 add onStart, onResume, onStop and onDestroy in turn.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleStartTask implements Runnable {
    final LifecycleOwnerState owner;
    final LifecycleCallback callback;
    final String key;

    LifecycleStartTask(LifecycleOwnerState lifecycleOwnerState, LifecycleCallback lifecycleCallback, String key) {
        this.owner = lifecycleOwnerState;
        this.callback = lifecycleCallback;
        this.key = key;
    }

    // Replays the callback's lifecycle steps up to the owner's current state.
    @Override
    public final void run() {
        LifecycleOwnerState lifecycleOwnerState = this.owner;
        if (LifecycleOwnerState.getState(lifecycleOwnerState) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            String key = this.key;
            // onCreate receives the Bundle stored under key in the owner's saved state, or null
            // when there is no saved state. For example, state 3 calls onCreate, onStart and
            // onResume, then stops.
            lifecycleCallback.onCreate(LifecycleOwnerState.getSavedState(lifecycleOwnerState) != null ? LifecycleOwnerState.getSavedState(lifecycleOwnerState).getBundle(key) : null);
        }
        // The state is re-read before each step instead of being cached, so a change made by an
        // earlier callback decides which later steps still run.
        if (LifecycleOwnerState.getState(this.owner) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleOwnerState.getState(this.owner) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleOwnerState.getState(this.owner) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleOwnerState.getState(this.owner) >= 5) {
            this.callback.onDestroy();
        }
    }
}
