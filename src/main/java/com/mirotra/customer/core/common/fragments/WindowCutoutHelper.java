/*
 * Static helper that writes the given display cutout mode into a window's layout parameters and
 * does nothing else.
 */
package com.mirotra.customer.core.common.fragments;

import android.view.WindowManager;

public abstract class WindowCutoutHelper {
    public static void setDisplayCutoutMode(WindowManager.LayoutParams windowAttributes, int displayCutoutMode) {
        windowAttributes.layoutInDisplayCutoutMode = displayCutoutMode;
    }
}
