package token;

import android.content.Context;

import java.util.Date;

import core.AppCore;

import kotlin.jvm.internal.Intrinsics;

import storage.PreferenceStore;

/**
 * Provides interface to store JWT token.
 * Contains save operations.
 */
public abstract class JwtTokenStore {

    /**
     * Save new JWT token.
     * Also saves the time when the token changed.
     *
     * @param token   new JWT token
     * @param context app context
     */
    public static void saveJwtToken(String token, Context context) {
        boolean isTokenUpdated = false;

        // Only a real change to the stored value refreshes the timestamp, so saving the same token
        // again keeps the original time.
        if (!Intrinsics.areEqual(JwtTokenReader.getJwtToken(), token)) {
            isTokenUpdated = true;
        }

        if (isTokenUpdated) {
            PreferenceStore.putLong(context, "JWT_TOKEN_UPDATE_TIMESTAMP_KEY", new Date().getTime());
        }

        // The token is written even when unchanged; the timestamp is written first.
        PreferenceStore.putString(context, "JWT_TOKEN_KEY", token);
    }

    public static void saveJwtToken$default(String str, Context context, int i, Object obj) {
        // Bit 2 set means no context was given; the application context is used instead.
        if ((i & 2) != 0) {
            context = AppCore.getInstance().getContext();
        }
        saveJwtToken(str, context);
    }
}
