package token;

import core.AppCore;

import storage.PreferenceStore;

/**
 * Provides interface to read JWT token.
 * Contains only read operations.
 *
 */
public abstract class JwtTokenReader {

    /**
     * Returns JWT token if it exists.
     */
    public static String getJwtToken() {
        // Always reads through the application context, not a caller's context.
        return PreferenceStore.getString(AppCore.getInstance().getContext(), "JWT_TOKEN_KEY");
    }
}
