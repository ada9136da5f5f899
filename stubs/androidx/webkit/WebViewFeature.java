// Stand-in for androidx.webkit.WebViewFeature (androidx.webkit:webkit, not served): the features the platform WebView
// itself offers, by API level.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {
    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        // Decided by API level alone, whereas androidx also asks the installed WebView.
        if ("ALGORITHMIC_DARKENING".equals(feature)) {
            return Build.VERSION.SDK_INT >= 33;
        }
        if ("FORCE_DARK".equals(feature)) {
            return Build.VERSION.SDK_INT >= 29;
        }
        return false;
    }
}
