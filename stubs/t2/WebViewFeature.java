// Stand-in for androidx.webkit.WebViewFeature (androidx.webkit is not on the class path; decompiled callers name it t2.WebViewFeature
// with minified members): the features the platform WebView itself offers, by API level.
package t2;

import android.os.Build;

public final class WebViewFeature {
    private WebViewFeature() {
    }

    /** isFeatureSupported(feature) */
    public static boolean a(String feature) {
        // Decided by API level only, whereas androidx also asks the installed WebView.
        if ("ALGORITHMIC_DARKENING".equals(feature)) {
            return Build.VERSION.SDK_INT >= 33;
        }
        if ("FORCE_DARK".equals(feature)) {
            return Build.VERSION.SDK_INT >= 29;
        }
        return false;
    }
}
