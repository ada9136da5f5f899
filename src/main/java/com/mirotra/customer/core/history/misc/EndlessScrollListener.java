package com.mirotra.customer.core.history.misc;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Triggers loadMore once the last item of the list becomes visible, unless a load is already
 * running or the last page was reached.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract void loadMore();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount(); // Number of visible items in the current screen
        int totalItemCount = layoutManager.getItemCount(); // Total number of items
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();//Get the position of the first item in the current list

        // Callers must set the loading flag while a request runs; otherwise every scroll event
        // past the end would fire another loadMore.
        if (!isLastPage() && !isLoading()) {
            // The firstVisibleItemPosition check keeps an empty or not yet laid out list from
            // triggering a load. Example: 4 visible items starting at position 6 with 10 in total
            // gives 10 >= 10, so a load starts.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMore();
            }
        }
    }
}
