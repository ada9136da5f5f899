/*
 * Pairs a fixed string key with a date; getId returns only the key, so two instances with the same
 * key but different dates have the same id.
 */
package com.mirotra.customer.core.store.entity;

import com.mirotra.customer.core.common.models.Identifiable;

import java.util.Date;

/**
 * Ties a certain key to a certain date.
 */
public class DatedKey implements Identifiable {
    public final String key;
    public final Date date;

    public DatedKey(String key, Date date) {
        this.key = key;
        this.date = date;
    }

    @Override
    public String getId() {
        return key;
    }
}
