/*
 * Holds paging state for a linear list. Each loadMore call moves the offset forward by PAGE_SIZE
 * (10) and then runs the supplied callback, which can read getOffset to request the next page.
 * Callers report progress through setLoading and setFinished, which the base class reads back
 * through isLoading and isLastPage. rollbackOffset undoes one step, so 20 goes back to 10, and
 * reset returns to offset 0.
 */
package com.mirotra.customer.core.store.misc;

import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.Callback2;

public class EndlessScrollListener extends com.mirotra.customer.core.history.misc.EndlessScrollListener {
    public static final int PAGE_SIZE = 10;

    private int offset = 0;
    private boolean loading;
    private boolean finished;

    private final Callback2 callback;

    public EndlessScrollListener(LinearLayoutManager layoutManager, Callback2 callback) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isLastPage() {
        return finished;
    }

    @Override
    public void loadMore() {
        offset = offset + PAGE_SIZE;
        callback.call();
    }

    public int getOffset() {
        return offset;
    }

    /**
     * This has no lower bound, so calling it at offset 0 gives -10.
     */
    public void rollbackOffset() {
        offset = offset - PAGE_SIZE;
    }

    public void reset() {
        offset = 0;
        loading = false;
        finished = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
