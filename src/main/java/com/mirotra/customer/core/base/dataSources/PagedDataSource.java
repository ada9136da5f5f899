package com.mirotra.customer.core.base.dataSources;

import androidx.annotation.Nullable;
import androidx.lifecycle.B_2;
import androidx.lifecycle.E_2;
import androidx.paging.k_2;

/**
 * Integer-keyed data source exposing initial and ongoing network load state.
 */
public abstract class PagedDataSource<Item> extends k_2<Integer, Item> {

    public static abstract class PagedDataSourceFactory<DS extends PagedDataSource<Item>, Item> extends androidx.paging.d_2.b_2 {

        protected final E_2 boundaryState = new E_2();
        public B_2 getBoundaryState() {
            return boundaryState;
        }
    }

    protected final E_2 networkState = new E_2();
    protected final E_2 initialState = new E_2();

    /**
     * Set by subclasses to re-run a failed load.
     */
    @Nullable
    protected Runnable retryAction;

    public B_2 getInitialState() {
        return initialState;
    }

    public B_2 getNetworkState() {
        return networkState;
    }

    public void retry() {
        Runnable retry = this.retryAction;
        // Cleared before running so the action fires once, even if it stores a new retry action.
        this.retryAction = null;
        if (retry != null) { retry.run(); }
    }
}
