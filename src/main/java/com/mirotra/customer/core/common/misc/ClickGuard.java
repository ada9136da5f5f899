package com.mirotra.customer.core.common.misc;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that take one tap at a time: taps within the guard interval after a handled one are ignored.
 */
public final class ClickGuard {
    /**
     * Window after a handled tap. E.g. taps at 0, 400 and 700 ms run the first and third.
     */
    private static final long GUARD_INTERVAL_MS = 600L;

    private ClickGuard() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickAt;

            @Override
            public void onClick(View v) {
                // elapsedRealtime does not move when the wall clock is changed.
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickAt < GUARD_INTERVAL_MS) {
                    return;
                }
                // Only handled taps restart the window; ignored taps do not extend it.
                lastClickAt = now;
                listener.onClick(v);
            }
        });
    }
}
