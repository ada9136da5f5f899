package analytics;

import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;

/**
 * The app's analytics facade: screens, requests and user events go to the analytics SDKs that
 * are active.
 */
public class Analytics {

    public static void trackScreen(String screenName) {
        YandexAnalytics.tracker.trackStartPage(screenName);
    }

    public static void logScreen(String screenName) {
        trackScreen(screenName);
    }

    public static void trackRequest(String method, String path) {
        YandexAnalytics.tracker.trackEvent("request " + method + " " + path);
    }

    public static void trackResponse(String path, int code) {
        YandexAnalytics.tracker.trackEvent("response " + code + " " + path);
    }

    public static void onLogout() {
        YandexAnalytics.tracker.trackEvent("logout");
    }
}
