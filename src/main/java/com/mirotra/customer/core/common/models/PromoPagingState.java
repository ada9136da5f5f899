package com.mirotra.customer.core.common.models;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * A paged list with its load states and its actions: the pages, the initial load's state, the
 * state of further loads, refresh and retry.
 */
public class PromoPagingState<T> {
    /**
     * primaryData holds the pages, secondaryData the initial load's state and extraData the state
     * of later loads. primaryAction refreshes and secondaryAction retries.
     */
    public final LiveData<PagedList<T>> primaryData;
    public final LiveData secondaryData;
    public final LiveData extraData;
    public final Runnable primaryAction;
    public final Runnable secondaryAction;

    public PromoPagingState(LiveData<PagedList<T>> pagedList, LiveData initialLoadState, LiveData networkState,
                            Runnable onRefresh, Runnable onRetry) {
        this.primaryData = pagedList;
        this.secondaryData = initialLoadState;
        this.extraData = networkState;
        this.primaryAction = onRefresh;
        this.secondaryAction = onRetry;
    }
}
