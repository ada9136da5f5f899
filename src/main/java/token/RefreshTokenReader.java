package token;

import android.content.Context;

import core.AppCore;

import storage.PreferenceStore;

/**
 * Provides interface to read refresh token.
 * Contains only read operation.
 */
public abstract class RefreshTokenReader {
    /**
     * Returns a refresh token if it exists.
     */
    public static String getRefreshToken(Context context) {
        return PreferenceStore.getString(context, "REFRESH_TOKEN_KEY");
    }

    public static String getRefreshToken$default(Context context, int i, Object obj) {
        // Bit 1 of the mask means the caller left out the context, so the application context is
        // used.
        if ((i & 1) != 0) {
            context = AppCore.getInstance().getContext();
        }
        return getRefreshToken(context);
    }
}
