package com.mirotra.customer.core.order.vo;

import java.util.concurrent.TimeUnit;

/**
 * The "in N minutes" times a take-out order can be set to (mode 1: offered in the order's time options).
 */
public enum OrderDelayOption {
    IN_15_MINUTES(1, 15),
    IN_30_MINUTES(1, 30),
    IN_45_MINUTES(1, 45),
    IN_60_MINUTES(1, 60);

    private final int mode;
    private final long delayAmountMs;

    /**
     * Minutes are kept as milliseconds, so IN_15_MINUTES gives 15 × 60,000 = 900,000 ms. All four
     * options share mode 1.
     */
    OrderDelayOption(int mode, int minutes) {
        this.mode = mode;
        this.delayAmountMs = TimeUnit.MINUTES.toMillis(minutes);
    }

    public int getMode() {
        return mode;
    }

    public long getDelayAmountMs() {
        return delayAmountMs;
    }
}
