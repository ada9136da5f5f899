package com.mirotra.customer.core.common.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the scanner screen's layout.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * Hands straight to DisplayUtils and keeps its float result unrounded.
     */
    public static float dipToPixels(Context context, int dip) {
        return DisplayUtils.dipToPixels(context, dip);
    }
}
