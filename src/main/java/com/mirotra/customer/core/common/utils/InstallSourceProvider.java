package com.mirotra.customer.core.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The package of the store that installed the app, read once at start. Null when the app was
 * installed by hand.
 */
public final class InstallSourceProvider {

    private static String installerPackage;

    private InstallSourceProvider() {
    }

    public static void initialize(Context context) {
        try {
            // getInstallSourceInfo exists from API level 30. The installer can be null even when
            // the package is found.
            installerPackage = context.getPackageManager()
                    .getInstallSourceInfo(context.getPackageName())
                    .getInstallingPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            installerPackage = null;
        }
    }

    public static String getInstallerPackage() {
        // Null until initialize has run.
        return installerPackage;
    }

    public static String getInstallSource() {
        // Same value as getInstallerPackage.
        return installerPackage;
    }
}
