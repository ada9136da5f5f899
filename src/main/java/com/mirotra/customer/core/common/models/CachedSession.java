/*
 * Immutable pair of a vending device id and a date, each rejected by a Kotlin null check when
 * null; getCreatedAt and getVdId return the same values as getDateTime and getVendingDeviceId.
 */
package com.mirotra.customer.core.common.models;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CachedSession {

    private final String vendingDeviceId;
    private final Date dateTime;

    public CachedSession(String vendingDeviceId, Date dateTime) {
        Intrinsics.checkNotNullParameter(vendingDeviceId, "vendingDeviceId");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        this.vendingDeviceId = vendingDeviceId;
        this.dateTime = dateTime;
    }

    /**
     * Returns the stored Date object itself, as getCreatedAt does, so changes a caller makes to it
     * show up in this session.
     */
    public final Date getDateTime() {
        return dateTime;
    }

    public final String getVendingDeviceId() {
        return vendingDeviceId;
    }

    public static final int CLASS_VERSION = 8;

    public final Date getCreatedAt() {
        return dateTime;
    }

    public final String getVdId() {
        return vendingDeviceId;
    }
}
