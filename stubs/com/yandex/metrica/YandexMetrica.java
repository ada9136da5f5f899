/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib, not served here): keeps the
 * activation, the reported events, e-commerce events and profile in memory, in order.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.yandex.metrica.ecommerce.ECommerceEvent;
import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {

    private static YandexMetricaConfig config;
    private static boolean autoTracking;
    private static String userProfileId;
    private static UserProfile userProfile;
    private static Location location;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<ECommerceEvent> ecommerce = Collections.synchronizedList(new ArrayList<>());

    private YandexMetrica() {
    }

    /**
     * Only the config is stored in this stub and nothing is sent, while AppMetrica starts its
     * reporting when activated.
     */
    public static void activate(Context context, YandexMetricaConfig activationConfig) {
        config = activationConfig;
    }

    /**
     * This stub only sets a flag, true once activate has run, while AppMetrica tracks the
     * application's activities itself.
     */
    public static void enableActivityAutoTracking(Application application) {
        autoTracking = config != null;
    }

    /** There is no install referrer here: the listener hears why no link came. */
    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        listener.onError(config != null && config.isFirstActivationAsUpdate()
                ? DeferredDeeplinkListener.Error.NOT_A_FIRST_LAUNCH
                : DeferredDeeplinkListener.Error.NO_REFERRER, null);
    }

    public static void reportEvent(String eventName) {
        events.add(eventName);
    }

    public static void reportEvent(String eventName, String json) {
        events.add(eventName + " " + json);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName + " " + attributes);
    }

    public static void reportECommerce(ECommerceEvent event) {
        ecommerce.add(event);
    }

    public static void reportAppOpen(Activity activity) {
        events.add("app open " + activity.getClass().getSimpleName());
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }

    public static void reportUserProfile(UserProfile profile) {
        userProfile = profile;
    }

    public static void setLocation(Location newLocation) {
        location = newLocation;
    }

    /** The reported events, for inspection. */
    public static List<String> getReportedEvents() {
        return new ArrayList<>(events);
    }

    public static String getActivatedApiKey() {
        return config != null ? config.apiKey : null;
    }
}
