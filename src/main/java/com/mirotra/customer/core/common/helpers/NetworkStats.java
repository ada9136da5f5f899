/*
 * Holds request counts and a summed response time in public fields, and formats them into a text
 * summary.
 */
package com.mirotra.customer.core.common.helpers;

import java.util.Locale;

public class NetworkStats {

    public int totalRequests;
    public int successfulRequests;
    public int failedRequests;
    public int totalResponseTime;

    public NetworkStats() {
    }

    public String getSummary() {
        return String.format(Locale.US, "Network stats: \n" +
                        "total requests: %s \n" +
                        "successful requests: %s \n" +
                        "failed due network: %s \n" +
                        "average successful response time: %.2fms\n\n",
                totalRequests,
                successfulRequests,
                failedRequests,
                averageResponseTime());
    }

    /**
     * Averages over successful requests only: 450 across 3 gives 150.0, and with none it returns 0
     * instead of dividing by zero.
     */
    public float averageResponseTime() {
        if (successfulRequests > 0) {
            return (float) totalResponseTime / successfulRequests;
        }

        return 0;
    }
}
