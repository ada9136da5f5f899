package ordering.modifiers;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.Application;

/**
 * The visit sessions kept per store: a store id maps to its CachedSession (vending device id and creation time) as
 * JSON.
 */
public final class PreferencesCache {
    /**
     * Renaming this file strands every stored session, because existing entries would no longer be
     * read.
     */
    private static final String PREFERENCES_NAME = "store_sessions";

    private PreferencesCache() {
    }

    public static SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return Application.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Drops every store's session. */
    public static void clear() {
        // apply() writes to disk in the background; the in-memory preferences are empty at once.
        getPreferences().edit().clear().apply();
    }

    /**
     * Opens a store reached by its QR code (ypos://s/STORE/DEVICE): the code's device is kept as the store's visit
     * session, which the order screen reuses for a day, then the loaded store's menu opens.
     */
    public static void openStore(androidx.fragment.app.FragmentActivity activity, String storeId, String vendingDeviceId,
                                 com.mirotra.customer.core.store.network.dtos.StoreFullDto store) {
        // The creation time is now, and the day of reuse is counted from it.
        com.mirotra.customer.core.common.models.CachedSession session =
                new com.mirotra.customer.core.common.models.CachedSession(vendingDeviceId, new java.util.Date());
        // Keyed by store id, so a later scan of the same store replaces its session.
        getPreferences().edit()
                .putString(storeId, com.mirotra.customer.core.common.network.misc.JsonUtils.getGson().toJson(session))
                .apply();
        // Falls back to the scanned id when no store was loaded.
        com.mirotra.customer.core.common.helpers.ActivityNavigator.openStoreMenu(activity, store != null ? store.id : storeId);
    }


    /** openStore under the name the home screen's QR scanner uses for a scanned store link. */
    public static void handleScannedLink(androidx.fragment.app.FragmentActivity activity, String storeId, String vendingDeviceId,
                                         com.mirotra.customer.core.store.network.dtos.StoreFullDto store) {
        openStore(activity, storeId, vendingDeviceId, store);
    }
}
