/*
 * Every overload ends in dipToPixels: the int dpToPx widens to float and the float one forwards.
 * TypedValue.applyDimension returns an unrounded float, so a density of 2.0 turns 3 dp into 6.0.
 */
package com.mirotra.customer.core.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels with the context's display metrics.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dipToPixels(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dipToPixels(context, dp);
    }

    public static float dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
