package com.mirotra.customer.core.common.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.mirotra.customer.core.common.application.Application;

/**
 * Whether the app may use the device's location (the brands screen offers its location shortcut only then).
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    /** A location permission (fine or coarse) has been granted to the app. */
    public static boolean canUseLocation() {
        // Without an application context the answer is false.
        Context context = Application.getContext();
        // Either grant is enough, so a coarse-only grant also counts as usable location.
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
