package com.mirotra.customer.core.common.helpers;

/**
 * The app's screen navigation under the shorter name some screens use; every call is
 * ActivityNavigator's.
 */
public final class Navigator extends ActivityNavigator {
    private Navigator() {
    }

    /** Clears the app's notifications from the shade once their content (a promo, a message) has been opened. */
    public static void clearMessages(android.content.Context context) {
        // A null context is ignored. cancelAll removes every notification this app posted, not
        // only the opened one.
        if (context != null) {
            androidx.core.app.NotificationManagerCompat.from(context).cancelAll();
        }
    }
}
