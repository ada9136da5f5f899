package com.mirotra.customer.core.common.helpers;

import android.os.Build;

/**
 * Facts about how the app is laid out on the screen.
 */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    /** Android 15 lays every app out edge to edge, under the system bars. */
    public static boolean isEdgeToEdge() {
        // VANILLA_ICE_CREAM is API level 35. Below that level this returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }
}
