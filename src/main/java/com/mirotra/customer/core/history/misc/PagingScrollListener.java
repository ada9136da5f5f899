/*
 * Keeps the paging state of a scrolling list. The inherited scroll check calls loadMore only while
 * neither the loading flag nor the lastPage flag is set. Callers set those flags around each
 * request, read getOffset to build it, and call rollbackOffset when it fails. reset returns the
 * listener to its first-page state.
 */
package com.mirotra.customer.core.history.misc;

import androidx.recyclerview.widget.LinearLayoutManager;

import rx.functions.Action0;

public class PagingScrollListener extends EndlessScrollListener {

    public static final int PAGE_SIZE = 10;

    private final Action0 onLoadMore;

    private boolean loading;
    private boolean lastPage;
    private int offset = 0;

    public PagingScrollListener(LinearLayoutManager layoutManager, Action0 onLoadMore) {
        super(layoutManager);

        this.onLoadMore = onLoadMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isLastPage() {
        return lastPage;
    }

    @Override
    public void loadMore() {
        // The offset grows before the action runs, so the action reads the new page through
        // getOffset; the first call moves it from 0 to 10.
        offset += PAGE_SIZE;
        onLoadMore.call();
    }

    public int getOffset() {
        return offset;
    }

    public void rollbackOffset() {
        offset -= PAGE_SIZE;
    }

    public void reset() {
        offset = 0;
        loading = false;
        lastPage = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
