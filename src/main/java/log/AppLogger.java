/*
 * Static helpers that write to Android's Log with every tag prefixed by "CQ_"; only debug output
 * is gated by DebugFlags, while errors and info are always written.
 */
package log;

import android.util.Log;

import config.DebugFlags;

public abstract class AppLogger {

    public static void debug(String tag, String msg) {
        if (DebugFlags.isDebugEnabled()) {
            Log.d("CQ_" + tag, msg);
        }
    }

    public static void logException(String tag, Exception e) {
        // Logs e.toString(), which is the class name and message, without a stack trace.
        Log.e("CQ_" + tag, e.toString());
    }

    public static void logError(String tag, String message) {
        Log.e("CQ_" + tag, message);
    }

    public static void logThrowable(String tag, Throwable t) {
        Log.e("CQ_" + tag, t.toString());
    }

    public static void info(String tag, String message) {
        Log.i("CQ_" + tag, message);
    }
}
