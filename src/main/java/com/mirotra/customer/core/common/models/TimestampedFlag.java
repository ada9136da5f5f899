/*
 * Immutable value pairing a boolean with a long timestamp and a Date, all set once by the
 * constructor; the Date reference is stored and returned as given.
 */
package com.mirotra.customer.core.common.models;

import java.util.Date;

public class TimestampedFlag {

    private final boolean flag;
    private final long timestamp;
    private final Date date;

    public TimestampedFlag(boolean flag, long timestamp, Date date) {
        this.flag = flag;
        this.timestamp = timestamp;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFlag() {
        return flag;
    }
}
