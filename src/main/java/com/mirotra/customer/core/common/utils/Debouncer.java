/*
 * Keeps at most one pending runnable per key, compared with equals and hashCode. A debounce call
 * cancels the key's previous task before posting a new delayed one on the main looper, and cancel
 * removes both the map entry and the posted callback. All map access is synchronized on the class.
 */
package com.mirotra.customer.core.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs an action on the main thread after a delay; a newer action under the same key replaces
 * the pending one.
 */
public final class Debouncer {

    public static final Scheduler SCHEDULER = AndroidSchedulers.mainThread();

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Map<Object, Runnable> pending = new HashMap<>();

    private Debouncer() {
    }

    public static synchronized void debounce(Runnable action, long delayMs, Object key) {
        cancel(key);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (Debouncer.class) {
                    // Runs the action only if this task is still the current one for its key. A
                    // task that has already been dequeued but was replaced does nothing.
                    if (pending.get(key) != this) {
                        return;
                    }
                    pending.remove(key);
                }
                // Runs outside the lock, after the entry is removed, so the action can call
                // debounce again for the same key.
                action.run();
            }
        };
        pending.put(key, task);
        handler.postDelayed(task, delayMs);
    }

    public static synchronized void cancel(Object key) {
        Runnable task = pending.remove(key);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
