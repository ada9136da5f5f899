/*
 * Stand-in for the chat SDK's entry point (its analytics side; the SDK is not served): setup with
 * the tenant's keys, user auth and properties, and tracked events, all kept in memory.
 */
package io.jaldafen.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Carrot {

    /** The answer of an SDK call. */
    public interface Callback<T> {
        void onResponse(T response);

        void onFailure(Throwable error);
    }

    private static String apiKey;
    private static String appId;
    private static String userId;
    private static boolean debug;
    private static final Map<String, String> userProperties = new LinkedHashMap<>();
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private Carrot() {
    }

    /** Keys are required; the callback hears true once the SDK is set up. */
    public static void setup(Context context, String key, String id, Callback<Object> callback) {
        if (key == null || key.isEmpty() || id == null || id.isEmpty()) {
            callback.onFailure(new IllegalArgumentException("api key and app id are required"));
            return;
        }
        apiKey = key;
        appId = id;
        appcore.AppHolder.init(context);
        callback.onResponse(Boolean.TRUE);
    }

    public static boolean isInit() {
        return apiKey != null;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    /** Signs the user in; the callback hears the user id, or a failure before setup. */
    public static void auth(String id, String hash, Callback<Object> callback) {
        if (!isInit()) {
            callback.onFailure(new IllegalStateException("not set up"));
            return;
        }
        userId = id;
        callback.onResponse(id);
    }

    public static void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static void trackEvent(String name) {
        events.add(name);
    }

    public static void trackEvent(String name, String params) {
        events.add(name + " " + params);
    }
}
