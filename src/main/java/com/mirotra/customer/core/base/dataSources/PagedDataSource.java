/*
 * Base positional paging source that exposes its load states as LiveData and keeps one pending
 * retry action; its nested factory holds a boundary-state LiveData for observers.
 */
package com.mirotra.customer.core.base.dataSources;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

public abstract class PagedDataSource<Item> extends PositionalDataSource<Item> {

    public static abstract class PagedDataSourceFactory<DS extends PagedDataSource<Item>, Item> extends DataSource.Factory<Integer, Item> {

        protected final MutableLiveData boundaryState = new MutableLiveData();
        public LiveData getBoundaryState() {
            return boundaryState;
        }

        /** The newest source, for the list view models' refresh, retry and state streams. */
        @SuppressWarnings("unchecked")
        public LiveData<DS> getSourceLiveData() {
            // Returns the same object as getBoundaryState.
            return boundaryState;
        }
    }

    protected final MutableLiveData networkState = new MutableLiveData();
    protected final MutableLiveData initialState = new MutableLiveData();

    @Nullable
    protected Runnable retryAction;

    public LiveData getInitialState() {
        return initialState;
    }

    public LiveData getNetworkState() {
        return networkState;
    }

    public void retry() {
        // The action is cleared before it runs, so each retry runs at most once and the action may
        // store a new retryAction while running.
        Runnable retry = this.retryAction;
        this.retryAction = null;
        if (retry != null) { retry.run(); }
    }
}
