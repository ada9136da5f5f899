/*
 * Wraps the app's SharedPreferences file named "default" in static getters and setters, including
 * a persisted brand-selected flag. Every call looks the file up again through
 * Application.getInstance(), so the application object must exist first. Most writes use apply,
 * which updates memory at once and saves to disk in the background. putStringSync uses commit
 * instead and blocks until the write finishes.
 */
package com.mirotra.customer.core.common.helpers;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.Application;

public class PreferenceStore {

    private static final String BRAND_SELECTED_KEY = "is_brand_selected";

    public static SharedPreferences getPrefs() {
        return Application.getInstance().getPrefs("default");
    }

    /**
     * The int default is widened to long. A value stored under name as another type makes getLong
     * throw ClassCastException.
     */
    public static long getLong2(String name, int defValue) {
        return getPrefs().getLong(name, defValue);
    }

    public static void putLong2(String name, long value) {
        getPrefs().edit().putLong(name, value).apply();
    }

    public static boolean getBoolean2(String name, boolean defValue) {
        return getPrefs().getBoolean(name, defValue);
    }

    public static void putBoolean2(String name, boolean value) {
        getPrefs().edit().putBoolean(name, value).apply();
    }

    public static String getString2(String name, String defValue) {
        return getPrefs().getString(name, defValue);
    }

    public static void putString2(String name, String value) {
        getPrefs().edit().putString(name, value).apply();
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove2(String name) {
        getPrefs().edit().remove(name).apply();
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public static void putStringSync(String name, String value) {
        getPrefs().edit().putString(name, value).commit();
    }

    public static void setBrandSelected(boolean isSelected) {
        putBoolean2(BRAND_SELECTED_KEY, isSelected);
    }

    /**
     * false when the flag was never set or after clearBrandSelection has removed it.
     */
    public static boolean isBrandSelected() {
        return getBoolean2(BRAND_SELECTED_KEY, false);
    }

    public static void clearBrandSelection() {
        remove2(BRAND_SELECTED_KEY);
    }

    /**
     * Same as putString2, under the shorter name.
     */
    public static void putString(String name, String value) {
        putString2(name, value);
    }

    /** getString2 under the name the payment screens call. */
    public static String getString(String name, String defValue) {
        return getString2(name, defValue);
    }
}
