/*
 * Contract for sending events and user properties to analytics, and for registering a listener per
 * app id that receives events as a topic number with a Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface ListenerRegistration {
    }

    interface AnalyticsListener {
        void onEvent(int topic, Bundle params);
    }

    void logEvent(String origin, String name, Bundle params);

    ListenerRegistration registerListener(String appId, AnalyticsListener listener);

    void setUserProperty(String origin, String name, Object value);
}
