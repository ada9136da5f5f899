package ordering.modifiers;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.Application;

/**
 * The visit sessions kept per store: a store id maps to its CachedSession (vending device id and creation time) as
 * JSON.
 */
public final class PreferencesCache {
    private static final String PREFERENCES_NAME = "store_sessions";

    private PreferencesCache() {
    }

    public static SharedPreferences getPreferences() {
        return Application.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Drops every store's session. */
    public static void clear() {
        getPreferences().edit().clear().apply();
    }
}
