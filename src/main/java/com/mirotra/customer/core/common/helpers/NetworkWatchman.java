/*
 * Process-wide network counters kept in one lazily created NetworkWatchman that owns a single
 * NetworkStats. Callers count each request with recordRequest, each IOException with
 * recordIoError, and each received response with recordBytes. getStats returns the live
 * NetworkStats object itself, so holders of it see later updates.
 */
package com.mirotra.customer.core.common.helpers;

import java.io.IOException;

public class NetworkWatchman {

    private static final String tag = "NetworkWatchman";
    private static NetworkWatchman instance;
    private final NetworkStats stats;

    private NetworkWatchman() {
        stats = new NetworkStats();
    }

    public static NetworkWatchman getInstance() {
        if (instance == null) {
            synchronized (NetworkWatchman.class) {
                if (instance == null) {
                    instance = new NetworkWatchman();
                }
            }
        }
        return instance;
    }

    public NetworkStats getStats() {
        return stats;
    }

    public void recordIoError(IOException e) {
        stats.failedRequests++;
    }

    public void recordRequest() {
        stats.totalRequests++;
    }

    public void recordBytes(long bytesReceived) {
        stats.totalResponseTime += bytesReceived;
        stats.successfulRequests++;
    }
}
