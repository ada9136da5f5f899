package token;

import core.AppCore;

import storage.PreferenceStore;

/**
 * Provides interface to read JWT token update first considered timestamp.
 * Contains only read operation.
 */
public abstract class JwtTimestampReader {

    /**
     * Returns first considered timestamp for JWT token if it exists.
     */
    public static long getJwtTimestamp() {
        // Returns the stored millisecond time of the last token change; values of zero or below
        // are treated by SessionValidator as no timestamp.
        return PreferenceStore.getLong(AppCore.getInstance().getContext(), "JWT_TOKEN_UPDATE_TIMESTAMP_KEY");
    }
}
