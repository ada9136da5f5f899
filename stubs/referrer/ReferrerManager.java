// Stand-in for the chat SDK's install-referrer handler (the SDK is not served): the referrer's UTM parameters,
// parsed from the install broadcast and kept in the chat's preferences.
package referrer;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import storage.PreferencesHelper;

public final class ReferrerManager {
    public static final ReferrerManager INSTANCE = new ReferrerManager();

    private ReferrerManager() {
    }

    /** The referrer's parameters ("utm_source=a&utm_medium=b", URL-encoded). */
    public Map<String, String> parseReferrer(String referrer) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String pair : referrer.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                parameters.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
        return parameters;
    }

    /** Keeps the UTM parameters, each under its own name. */
    public void handleReferrer(Map<String, String> parameters, Context context) {
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (parameter.getKey().startsWith("utm_")) {
                PreferencesHelper.putString(context, parameter.getKey(), parameter.getValue());
            }
        }
    }
}
