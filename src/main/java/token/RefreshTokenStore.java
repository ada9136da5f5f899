package token;

import android.content.Context;

import core.AppCore;

import storage.PreferenceStore;

/**
 * Provides interface to store refresh token.
 * Contains save operations.
 */
public abstract class RefreshTokenStore {

    /**
     * Saves a refresh token.
     *
     * @param token refresh token
     */
    public static void saveRefreshToken(String token, Context context) {
        // Overwrites any earlier refresh token; no timestamp is kept for refresh tokens.
        PreferenceStore.putString(context, "REFRESH_TOKEN_KEY", token);
    }

    public static void saveRefreshToken$default(String str, Context context, int i, Object obj) {
        // Bit 2 of the mask means the caller left out the context, so the application context is
        // used.
        if ((i & 2) != 0) {
            context = AppCore.getInstance().getContext();
        }
        saveRefreshToken(str, context);
    }
}
