package com.mirotra.customer.core.profile.View;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders points items by expiration date. compareValues sorts null dates before non-null ones.
 */
public final class PointsItemDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CustomerPointsItemDto) t).getExpirationDate(), ((CustomerPointsItemDto) t2).getExpirationDate());
    }
}
