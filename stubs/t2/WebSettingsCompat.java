// Stand-in for androidx.webkit.WebSettingsCompat (androidx.webkit is not on the class path; decompiled callers name it t2.WebSettingsCompat
// with minified members): hands on to the platform WebSettings.
package t2;

import android.webkit.WebSettings;

/**
 * Only the platform call here, with no androidx fallback for older API levels.
 */
public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    /** setAlgorithmicDarkeningAllowed(settings, allow) (API 33) */
    public static void b(WebSettings settings, boolean allow) {
        settings.setAlgorithmicDarkeningAllowed(allow);
    }

    /** setForceDark(settings, mode) (API 29) */
    @SuppressWarnings("deprecation")
    public static void c(WebSettings settings, int mode) {
        settings.setForceDark(mode);
    }
}
