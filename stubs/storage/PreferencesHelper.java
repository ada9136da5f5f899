// Stand-in for the chat SDK's preferences helper (the SDK is not served): one SharedPreferences file for the chat.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("chat_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored value, or "" when there is none. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
