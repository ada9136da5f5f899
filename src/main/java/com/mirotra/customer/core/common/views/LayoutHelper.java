/*
 * Every factory ends in one of two builders that pass each dimension through size(). size() turns
 * a positive dp value into pixels with the system display density. It leaves zero and the negative
 * MATCH_PARENT and WRAP_CONTENT constants unchanged. The short createFrame forms fill in
 * NO_GRAVITY and zero margins.
 */
package com.mirotra.customer.core.common.views;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


/**
 * Layout params built in code. Sizes and margins are in dp; MATCH_PARENT, WRAP_CONTENT and 0 are kept as they are.
 */
public final class LayoutHelper {

    private LayoutHelper() {
    }

    private static int size(float dp) {
        // Rounded to the nearest pixel: 10 dp at a density of 2.75 is 27.5, which becomes 28.
        return dp > 0 ? Math.round(dp * Resources.getSystem().getDisplayMetrics().density) : (int) dp;
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return createFrame(width, height, Gravity.NO_GRAVITY, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height) {
        return createFrame(width, height, Gravity.NO_GRAVITY, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return createFrame(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(size(left), size(top), size(right), size(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        // These params get no margins, and gravity is set on the field after construction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(width), size(height));
        params.gravity = gravity;
        return params;
    }
}
