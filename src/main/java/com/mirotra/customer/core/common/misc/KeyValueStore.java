/*
 * Keeps one process-wide map of strings that any caller can write and read by key. Callers reach
 * the single instance through Companion.getInstance(), which delegates to the holder class. The
 * map is concurrent, so screens on different threads can share it without extra locking.
 */
package com.mirotra.customer.core.common.misc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One process-wide store of strings handed from one screen to the next.
 */
public final class KeyValueStore {

    /**
     * Static access point, so callers write KeyValueStore.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public KeyValueStore getInstance() {
            return KeyValueStoreHolder.getInstance();
        }
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which happens on the
     * first getInstance() call, and class initialization is thread-safe.
     */
    public static final class KeyValueStoreHolder {
        private static final KeyValueStore INSTANCE = new KeyValueStore();

        private KeyValueStoreHolder() {
        }

        public static KeyValueStore getInstance() {
            return INSTANCE;
        }
    }

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private KeyValueStore() {
    }

    /**
     * A null value removes the key, because ConcurrentHashMap rejects null values with a
     * NullPointerException; a later get then returns null.
     */
    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String get(String key) {
        return values.get(key);
    }
}
