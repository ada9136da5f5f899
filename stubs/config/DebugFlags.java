// Stand-in for the debug switch of the chat SDK and the app's debug tools (neither is served): debug logging
// and debug pushes stay off unless turned on.
package config;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public final class DebugFlags {
    private static volatile boolean debugEnabled;
    private static volatile boolean analyticsEnabled = true;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /** Analytics stays on unless turned off. */
    public static boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    /** A push meant for the debug tools carries a "debug" entry, and counts only with debugging on. */
    public static boolean isDebugPush(RemoteMessage message) {
        return debugEnabled && message.getData().containsKey("debug");
    }

    public static void handleDebugPush(RemoteMessage message, Context context) {
        Log.d("DebugFlags", "debug push " + message.getData());
    }

    /** The hidden tap zone's debug menu: here it turns debugging on or off and says which. */
    public static void openDebugMenu(Context context) {
        setDebugEnabled(!debugEnabled);
        android.widget.Toast.makeText(context, "Debug " + (debugEnabled ? "on" : "off"), android.widget.Toast.LENGTH_SHORT).show();
    }
}
