package com.mirotra.customer.core.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes in density-independent pixels, in the context's pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
