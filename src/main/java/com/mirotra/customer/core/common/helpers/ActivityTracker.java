package com.mirotra.customer.core.common.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the started activities of the process and tells its listeners when the app comes to the
 * foreground or goes to the background. It also remembers that the app has just become visible,
 * which is when the lock screen may be shown.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    /**
     * Set by the most recently constructed tracker, and null until one has been built.
     */
    private static ActivityTracker instance;

    private final List<Listener> listeners = new ArrayList<>();
    private int startedCount;
    private boolean becameVisible;

    public ActivityTracker(Application application) {
        instance = this;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Whether the app came to the foreground since the last reset.
     */
    public boolean checkVisibility(boolean reset) {
        return becameVisible;
    }

    /**
     * The flag stays false until the started count next rises from zero.
     */
    public void resetState() {
        becameVisible = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only a start from zero started activities counts as coming to the
        // foreground. When the app moves between its own activities, the next one starts before
        // the last one stops, so nothing fires.
        if (startedCount++ == 0) {
            becameVisible = true;
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below zero, so a stop with no matching start is ignored. Only the
        // stop that reaches zero reports the background.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
