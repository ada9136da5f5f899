package analytics;

import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.util.Date;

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

    /** How a customer registered. */
    public enum RegistrationMethod {
        PHONE, FACEBOOK
    }

    public static void logRegistration(RegistrationMethod method) {
        YandexAnalytics.tracker.trackEvent("registration " + method.name().toLowerCase());
    }

    public static void trackRegistration(String email, String referralCode, Date birthday, String phone) {
        YandexAnalytics.tracker.trackEvent("registration");
    }

    public static void setLoggedIn(boolean loggedIn) {
        YandexAnalytics.tracker.trackEvent(loggedIn ? "login" : "login failed");
    }

    /** The signed-in customer's profile, for the analytics user. */
    public static void setProfile(ProfileDto profile) {
        YandexAnalytics.tracker.setProfile(profile);
    }
}
