/*
 * Writes log messages to Logcat and, when crash reporting is built in, to the Firebase Crashlytics
 * log; exceptions are recorded as non-fatal reports. Each level method, whether by class, by tag
 * or untagged, funnels into printChunked. printChunked drops empty messages, prefixes the tag with
 * "YUMA", splits long text into 1000-character pieces and sends each piece to the enabled outputs.
 * The build flags USE_LOGS and USE_CRASH_REPORTING decide which outputs run. Most other public
 * methods are aliases for one of these paths.
 */
package com.mirotra.customer.core.common.helpers;

import app.resources.BuildConfig;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.utils.CryptoUtils;

public class Logger {

    public static final String TAG = "YUMA";
    private static final int MAX_CHUNK_LENGTH = 1000;

    /**
     * Builds the Crashlytics line in Logcat's brief form; for example, Log.WARN with tag
     * "YUMA/Net" and text "timeout" gives "W/YUMA/Net timeout". An unknown priority gets '?'.
     */
    private static String formatLogLine(int priority, String tag, String text) {
        char level;
        switch (priority) {
            case Log.VERBOSE:
                level = 'V';
                break;
            case Log.DEBUG:
                level = 'D';
                break;
            case Log.INFO:
                level = 'I';
                break;
            case Log.WARN:
                level = 'W';
                break;
            case Log.ERROR:
                level = 'E';
                break;
            case Log.ASSERT:
                level = 'A';
                break;
            default:
                level = '?';
                break;
        }

        return level + "/" + tag + " " + text;
    }

    private static String getClassName(Class<?> clazz) {
        // A null class yields a null tag, which printChunked replaces with the plain "YUMA" tag.
        return clazz == null ? null : clazz.getSimpleName();
    }

    // verbose
    public static void verboseWithClass(Class<?> clazz, String msg) {
        printChunked(Log.VERBOSE, getClassName(clazz), msg);
    }

    public static void verbose(String msg) {
        printChunked(Log.VERBOSE, null, msg);
    }

    public static void verboseWithTag(String tag, String msg) {
        printChunked(Log.VERBOSE, tag, msg);
    }

    // debug
    public static void debugWithClass(Class<?> clazz, String msg) {
        printChunked(Log.DEBUG, getClassName(clazz), msg);
    }

    public static void debug(String msg) {
        printChunked(Log.DEBUG, null, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        printChunked(Log.DEBUG, tag, msg);
    }

    // info
    public static void infoWithClass(Class<?> clazz, String msg) {
        printChunked(Log.INFO, getClassName(clazz), msg);
    }

    public static void info(String msg) {
        printChunked(Log.INFO, null, msg);
    }

    public static void infoWithTag(String tag, String msg) {
        printChunked(Log.INFO, tag, msg);
    }

    // warn
    public static void warnWithClass(Class<?> clazz, String msg) {
        printChunked(Log.WARN, getClassName(clazz), msg);
    }

    public static void warn(String msg) {
        printChunked(Log.WARN, null, msg);
    }

    public static void warnWithTag(String tag, String msg) {
        printChunked(Log.WARN, tag, msg);
    }

    // error
    public static void errorWithClass(Class<?> clazz, String msg) {
        printChunked(Log.ERROR, getClassName(clazz), msg);
    }

    public static void error(String msg) {
        printChunked(Log.ERROR, null, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        printChunked(Log.ERROR, tag, msg);
    }

    // the same levels under the other names the callers use
    public static void log(String msg) {
        // log(String) goes to debug, whereas logMessage below goes to info. Every Throwable
        // overload goes to logException.
        debug(msg);
    }

    public static void log(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void log(Throwable ex) {
        logException(ex);
    }

    public static void d(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void debug(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logDebug(Class<?> clazz, String msg) {
        debugWithClass(clazz, msg);
    }

    public static void i(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void i(Class<?> clazz, String msg) {
        infoWithClass(clazz, msg);
    }

    public static void info(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void info(Class<?> clazz, String msg) {
        infoWithClass(clazz, msg);
    }

    public static void logInfo(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void logMessage(String msg) {
        info(msg);
    }

    public static void logMessage(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void w(String msg) {
        warn(msg);
    }

    public static void w(String tag, String msg) {
        warnWithTag(tag, msg);
    }

    public static void warn(String tag, String msg) {
        warnWithTag(tag, msg);
    }

    public static void warning(String tag, String msg) {
        warnWithTag(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        warnWithTag(tag, msg);
    }

    public static void e(Class<?> clazz, String msg) {
        errorWithClass(clazz, msg);
    }

    public static void error(Class<?> clazz, String msg) {
        errorWithClass(clazz, msg);
    }

    public static void error(String tag, String msg) {
        errorWithTag(tag, msg);
    }

    public static void error(Throwable ex) {
        logException(ex);
    }

    public static void logError(String tag, String msg) {
        // This goes through the tag-taking error(String, String) overload, not the single-string
        // error.
        error(tag, msg);
    }

    public static void logError(Throwable ex) {
        logException(ex);
    }

    public static void logThrowable(Throwable ex) {
        logException(ex);
    }

    public static void recordException(Throwable ex) {
        logException(ex);
    }

    public static void exception(Throwable ex) {
        logException(ex);
    }

    public static void report(String info, String data) {
        logAndReport(info, data);
    }

	/**
	 * Returns early when CryptoUtils.isNullOrEmpty(data) is true, even if info is set. Otherwise
	 * it logs the combined text at error level without a tag. With crash reporting on, that
	 * already puts a prefixed copy into the Crashlytics log, and the call below adds the text once
	 * more without the prefix.
	 */
	public static void logAndReport(String info, String data) {
		if (CryptoUtils.isNullOrEmpty(data))
			return;

		String text = info + " log: " + data;
		Logger.error(text);

        if (BuildConfig.USE_CRASH_REPORTING) {
            FirebaseCrashlytics.getInstance().log(text);
        }
	}

	/**
	 * Ignores a null throwable. The logged message uses the throwable's toString and carries no
	 * stack trace. With crash reporting on, the throwable itself, including its stack, is recorded
	 * as a non-fatal Crashlytics report.
	 */
	public static void logException(Throwable ex) {
		if (null == ex) return;

		error("logException : " + ex);

        if (BuildConfig.USE_CRASH_REPORTING) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
	}

    /**
     * Returns a one-line summary of device memory from ActivityManager. Any exception is printed
     * and turned into a failure string, so callers always get text.
     */
    public static String getMemoryStats() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) Application.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            // Dividing by 1048576 (1024 × 1024) converts bytes to megabytes; for example,
            // 1610612736 bytes gives 1536.
            long availMegs = memoryInfo.availMem / 1048576L;

            StringBuilder sb = new StringBuilder();
            sb.append("Available: ").append(availMegs).append("MB");
            // The appended value is the float ratio of free to total memory; for example, 0.25
            // when 1 GB of 4 GB is free.
            sb.append("; percentAvailable: ").append(memoryInfo.availMem * 1.0f / memoryInfo.totalMem).append("%");
            // getMemoryClass and getLargeMemoryClass give the per-app heap limits in megabytes,
            // the normal one and the one with largeHeap.
            sb.append("; memoryClass: ").append(activityManager.getMemoryClass()).append("MB");
            sb.append(" memoryLargeClass: ").append(activityManager.getLargeMemoryClass()).append("MB");
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "Failed to get memory stats " + e;
        }
    }

    private static void printChunked(int logLevel, String tag, String msg) {
        // Skips null or empty messages. When both build flags are off, nothing is logged at all.
        if (TextUtils.isEmpty(msg))
            return;

        if (BuildConfig.USE_LOGS || BuildConfig.USE_CRASH_REPORTING) {
            if (TextUtils.isEmpty(tag)) {
                tag = TAG;
            } else {
                // An explicit tag is nested under the common one, so "Net" becomes "YUMA/Net" and
                // all output can be filtered by the YUMA prefix.
                tag = TAG + "/" + tag;
            }

            // chunkCount counts the full pieces, and the loop runs once more for the remainder. A
            // 2500-character message gives chunkCount 2 and the pieces 0–1000, 1000–2000 and
            // 2000–2500.
            int chunkCount = msg.length() / MAX_CHUNK_LENGTH;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = MAX_CHUNK_LENGTH * (i + 1);
                // The last piece is clamped to the message length so that substring never runs
                // past the end.
                if (max >= msg.length()) {
                    max = msg.length();
                }
                String chunk = msg.substring(MAX_CHUNK_LENGTH * i, max);
                if (BuildConfig.USE_LOGS)
                    Log.println(logLevel, tag, chunk);
                // Verbose pieces go only to Logcat. Debug and higher also reach the Crashlytics
                // log, formatted by formatLogLine.
                if (BuildConfig.USE_CRASH_REPORTING && logLevel > Log.VERBOSE) {
                    FirebaseCrashlytics.getInstance().log(formatLogLine(logLevel, tag, chunk));
                }
            }
        }
    }
}
