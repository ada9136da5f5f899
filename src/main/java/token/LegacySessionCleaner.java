package token;

import android.content.Context;

import storage.PreferenceStore;

import kotlin.text.StringsKt;

/**
 * Cleans legacy session timestamps.
 */
public abstract class LegacySessionCleaner {

    /**
     * Clears legacy timestamp fields if the old CarrotToken has usersdkandroid
     * and we are not using JWT (no token yet).
     *
     * @param context current android context
     * @param appId   app id used in timestamp suffixes
     */
    public static void clearLegacyTimestamps(
            Context context,
            String appId
    ) {
        // Only runs when no JWT is stored; any non-empty JWT returns at once.
        String jwtToken = JwtTokenReader.getJwtToken();
        if (!"".contentEquals(jwtToken)) {
            return;
        }

        String carrotToken = PreferenceStore.getString(context, "CarrotToken");
        // Also skips when the stored CarrotToken is empty or lacks "usersdkandroid".
        if (carrotToken.length() <= 0 || !StringsKt.contains(carrotToken, "usersdkandroid", false)) {
            return;
        }

        // Both calls remove the same key, so the second has no effect.
        PreferenceStore.remove(context, "TIME_" + appId);
        PreferenceStore.remove(context, "TIME_" + appId);
    }
}
