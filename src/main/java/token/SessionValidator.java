package token;

import android.content.Context;

import java.util.Date;

import core.AppCore;
import storage.PreferenceStore;

/**
 * Validates the session.
 *
 */
public abstract class SessionValidator {

    /**
     * Checks the session validity.
     * <p>A saved JWT token counts as valid for a limited time after it changed.</p>
     *
     * @param context current android context
     * @return boolean is valid or not session
     */
    public static boolean isSessionValid(Context context) {
        String token = JwtTokenReader.getJwtToken();
        // Always reads with the application context, ignoring the context passed in.
        String refreshToken = RefreshTokenReader.getRefreshToken$default(null, 1, null);
        // With no JWT, the session is valid only if no CarrotToken and no refresh token are
        // stored.
        if ("".contentEquals(token)) {
            String carrotToken = PreferenceStore.getString(context, "CarrotToken");
            boolean sessionValid = true;
            if (!(carrotToken.length() > 0)) {
                CharSequence charSequence = refreshToken;
                if (refreshToken != null && charSequence.length() != 0) {
                    sessionValid = false;
                }
                return sessionValid;
            }

            return false;
        }
        long timestamp = JwtTimestampReader.getJwtTimestamp();
        // With a JWT but no timestamp, the session is valid only if no refresh token is stored.
        if (timestamp <= 0) {
            boolean sessionValid = true;
            if (refreshToken != null && refreshToken.length() != 0) {
                sessionValid = false;
            }

            return sessionValid;
        }
        long now = new Date().getTime();

        // 3,000,000 ms is 50 minutes; a token changed 49 minutes ago is valid, one changed 50
        // minutes ago is not.
        final long TOKEN_TTL_MS = 3000000L;
        return now - timestamp < TOKEN_TTL_MS;
    }

    public static boolean isSessionValid$default(Context context, int i, Object obj) {
        if ((i & 1) != 0) {
            context = AppCore.getInstance().getContext();
        }
        return isSessionValid(context);
    }
}
