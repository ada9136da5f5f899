/*
 * Converts each dp margin with DisplayUtils.dipToPixels and writes the params back through
 * setLayoutParams, which requests a new layout.
 */
package com.mirotra.customer.core.common.views;

import android.view.View;
import android.view.ViewGroup;

import com.mirotra.customer.core.common.utils.DisplayUtils;

/**
 * Sets a view's margins given in dp, when its layout params carry margins.
 */
public final class MarginUtils {
    private MarginUtils() {
    }

    public static void setMargins(View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        // Views whose params carry no margins, or that have no params yet, are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(px(view, leftDp), px(view, topDp), px(view, rightDp), px(view, bottomDp));
            view.setLayoutParams(params);
        }
    }

    private static int px(View view, int dp) {
        // The cast truncates: at a density of 1.5, 3 dp is 4.5, which gives 4 px.
        return (int) DisplayUtils.dipToPixels(view.getContext(), dp);
    }
}
