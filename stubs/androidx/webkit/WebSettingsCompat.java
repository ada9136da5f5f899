// Stand-in for androidx.webkit.WebSettingsCompat (androidx.webkit:webkit, not served): the members the message view
// calls, handed on to the platform WebSettings.
package androidx.webkit;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    public static final int FORCE_DARK_ON = 2;

    private WebSettingsCompat() {
    }

    /** API 33 */
    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        // Calls the platform method with no feature check, whereas androidx throws
        // UnsupportedOperationException when the feature is unsupported.
        settings.setAlgorithmicDarkeningAllowed(allow);
    }

    /** API 29 */
    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }
}
