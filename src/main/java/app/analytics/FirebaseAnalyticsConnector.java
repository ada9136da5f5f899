/*
 * Wraps a MeasurementSdk behind AnalyticsConnector as a process-wide singleton. getInstance builds
 * the one instance under double-checked locking. The connector then forwards events and user
 * properties to the SDK only after the a_2 checks pass, and drops them silently otherwise.
 * registerListener keeps at most one listener per origin in a concurrent map and accepts only the
 * "fiam" and "clx" origins.
 */
package app.analytics;

import com.google.firebase.events.Subscriber;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.I0_2;
import com.google.firebase.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;
import measurement.MeasurementSdk;

public class FirebaseAnalyticsConnector implements AnalyticsConnector {
    private final MeasurementSdk measurement;
    final Map listeners;
    /**
     * volatile so that a thread seeing a non-null instance outside the lock also sees its fully
     * built fields.
     */
    private static volatile AnalyticsConnector instance = null;

    private FirebaseAnalyticsConnector(MeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(
            f_2 app, Context context, Subscriber subscriber) {
        // These checks run on every call, but once instance exists the arguments are otherwise
        // ignored, so only the first call's app and context shape the SDK setup.
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (FirebaseAnalyticsConnector.class) {
                if (instance == null) {
                    // Capacity 1 fits the single dataCollectionDefaultEnabled entry, which is
                    // added only when app.u() is true; otherwise an empty bundle is passed.
                    Bundle bundle = new Bundle(1);
                    if (app.u()) {
                        subscriber.subscribe(com.google.firebase.b_2.class, Runnable::run,
                                event -> {
                                    throw null;
                                });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }
                    instance = new FirebaseAnalyticsConnector(
                            I0_2.f(context, null, null, null, bundle)
                                    .w());
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty origin that already maps to a non-null entry, so registerListener
     * refuses a second listener for the same origin.
     */
    private final boolean hasListener(String str) {
        return !str.isEmpty() && listeners.containsKey(str) && listeners.get(str) != null;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params becomes an empty Bundle, so the checks and the SDK always receive one.
        if (params == null) {
            params = new Bundle();
        }
        // If any of the three a_2 checks fails, the event is dropped with no error; a_2.b runs
        // only after all three pass, just before forwarding.
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.c(name, params)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.e(origin, name, params)) {
            return;
        }
        com.google.firebase.analytics.connector.internal.a_2.b(origin, name, params);
        measurement.logEvent(origin, name, params);
    }

    @Override
    public ListenerRegistration registerListener(
            String origin,
            AnalyticsListener listener) {
        Preconditions.checkNotNull(listener);
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return null;
        }
        if (hasListener(origin)) {
            return null;
        }
        MeasurementSdk measurement = this.measurement;
        // Only "fiam" and "clx" get an adapter around the SDK and listener; any other origin that
        // passed the checks yields null and nothing is stored.
        Object originListener = "fiam".equals(origin) ?
                new com.google.firebase.analytics.connector.internal.d_2(measurement, listener) :
                "clx".equals(origin) ?
                        new com.google.firebase.analytics.connector.internal.f_2(measurement, listener) :
                        null;
        if (originListener == null) {
            return null;
        }
        listeners.put(origin, originListener);
        return new ListenerRegistration() {
        };
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.d(origin, name)) {
            return;
        }
        measurement.setUserProperty(origin, name, value);
    }
}
