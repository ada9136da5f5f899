package com.mirotra.customer.core.store.entity;

import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

/**
 * A store filter being put together for one request (the store map adds its region polyline):
 * clauses are added, then build gives the filter to send.
 */
public interface IFilterClauseBuilder {
    /**
     * Clauses add up, and only those added before the filter is sent take effect.
     */
    void addFilter(StringValueFilter filter);

    /**
     * The filter returned carries every clause added so far.
     */
    StoreFilterBase build();
}
