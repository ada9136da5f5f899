/*
 * The lock state lives in public static fields, and the preferences are their copy on disk.
 * loadLockState fills every field but unlocked; saveLockState writes those fields back,
 * saveSettings writes only the interval, and clearLockState resets the fields and empties the
 * file. verifyPasscode reads only the fields, so a stored passcode can match only after
 * loadLockState.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.SharedPreferences;
import android.util.Base64;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.nio.charset.StandardCharsets;

/**
 * The passcode lock: the salted passcode hash, whether the app is locked, and the auto-lock
 * interval, kept in the "app_lock" preferences.
 */
public final class AppLockHelper {

    /**
     * The auto-lock intervals the user can pick.
     */
    public enum LockTimeout {
        /**
         * In milliseconds: 60000, 300000, 900000 and 3600000.
         */
        ONE_MINUTE(60_000L, R.string.passcode_autolock_1_minute),
        FIVE_MINUTES(5 * 60_000L, R.string.passcode_autolock_5_minutes),
        FIFTEEN_MINUTES(15 * 60_000L, R.string.passcode_autolock_15_minutes),
        ONE_HOUR(60 * 60_000L, R.string.passcode_autolock_1_hour);

        public final long msValue;
        public final int labelRes;

        LockTimeout(long msValue, int labelRes) {
            this.msValue = msValue;
            this.labelRes = labelRes;
        }

        /**
         * Needs an exact match, so an interval not in the list, such as 120000, gives null.
         */
        public static LockTimeout getByMsInterval(long msInterval) {
            for (LockTimeout timeout : values()) {
                if (timeout.msValue == msInterval) {
                    return timeout;
                }
            }
            return null;
        }
    }

    private static final String PREFS = "app_lock";

    /**
     * Hex SHA-256 of salt + passcode + salt; empty when no passcode is set.
     */
    public static String passcodeHash = "";
    public static byte[] passcodeSalt = new byte[0];
    public static boolean appLocked;
    /**
     * Not persisted. No preference key holds it, so it starts false in each process.
     */
    public static boolean unlocked;
    public static long lastPauseTime;
    public static long autoLockInterval = LockTimeout.FIFTEEN_MINUTES.msValue;

    private AppLockHelper() {
    }

    private static SharedPreferences prefs() {
        return Application.getInstance().getPrefs(PREFS);
    }

    public static void loadLockState() {
        SharedPreferences prefs = prefs();
        passcodeHash = prefs.getString("passcode_hash", "");
        // The salt is kept as Base64 text because preferences hold no byte arrays. saveLockState
        // encodes it with the same DEFAULT flags.
        passcodeSalt = Base64.decode(prefs.getString("passcode_salt", ""), Base64.DEFAULT);
        appLocked = prefs.getBoolean("app_locked", false);
        lastPauseTime = prefs.getLong("last_pause_time", 0);
        autoLockInterval = prefs.getLong("auto_lock_interval", LockTimeout.FIFTEEN_MINUTES.msValue);
    }

    public static void saveLockState() {
        prefs().edit()
                .putString("passcode_hash", passcodeHash)
                .putString("passcode_salt", Base64.encodeToString(passcodeSalt, Base64.DEFAULT))
                .putBoolean("app_locked", appLocked)
                .putLong("last_pause_time", lastPauseTime)
                .putLong("auto_lock_interval", autoLockInterval)
                .apply();
    }

    public static void saveSettings() {
        prefs().edit().putLong("auto_lock_interval", autoLockInterval).apply();
    }

    public static void clearLockState() {
        passcodeHash = "";
        passcodeSalt = new byte[0];
        appLocked = false;
        unlocked = false;
        lastPauseTime = 0;
        autoLockInterval = LockTimeout.FIFTEEN_MINUTES.msValue;
        // clear() removes every key of the file, so the next loadLockState gets the defaults.
        prefs().edit().clear().apply();
    }

    public static boolean verifyPasscode(CharSequence passcode) {
        // With no passcode set, every input fails.
        if (passcodeHash.length() == 0 || passcode == null) {
            return false;
        }
        byte[] code = passcode.toString().getBytes(StandardCharsets.UTF_8);
        // The buffer is laid out as salt, then code, then salt again. For example, a 16-byte salt
        // and "1234" give 36 bytes: the salt at 0–15, the code at 16–19 and the salt at 20–35.
        byte[] temp = new byte[passcodeSalt.length * 2 + code.length];
        System.arraycopy(passcodeSalt, 0, temp, 0, passcodeSalt.length);
        System.arraycopy(code, 0, temp, passcodeSalt.length, code.length);
        System.arraycopy(passcodeSalt, 0, temp, passcodeSalt.length + code.length, passcodeSalt.length);
        // equals compares text exactly, so the stored hash must have the form bytesToHex produces.
        return passcodeHash.equals(CryptoUtils.bytesToHex(CryptoUtils.sha256(temp, 0, temp.length)));
    }
}
