package com.mirotra.customer.core.common.utils;

import android.content.res.Resources;

/**
 * Converts density-independent units to pixels with the system display metrics.
 */
public final class UnitUtils {
    private UnitUtils() {
    }

    public static int dpToPx(float dp) {
        // Rounds up: 1.2 dp at density 2.0 gives 2.4, so 3 px.
        return (int) Math.ceil(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
