/*
 * Shows a store's reviews as a paged vertical list. It waits for the parent fragment, acting as
 * StoreDataProvider, to emit the store. It then builds the list, an EndlessScrollListener and the
 * adapter, and loads a first page of 10. Later pages of 10 are fetched when the listener calls
 * loadMoreReviews. The parent, also cast to TabSelectionListener, gets tab index 2 callbacks on
 * load success and failure. Returning from REVIEWS_REQUEST with RESULT_OK reloads from the first
 * page.
 */
package com.mirotra.customer.core.store.fragments;

import ordering.modifiers.StoreDataProvider;

import errors.ErrorMessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.TabSelectionListener;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.store.adapters.ReviewAdapter;
import com.mirotra.customer.core.store.misc.EndlessScrollListener;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.mirotra.customer.core.common.Constants;

public class StoreReviewsFragment extends BaseFragment {



    private static final String TAG = "StoreReviewsFragment";

    private StateViewController loadingHelper;

    private TextView errorText;

    private RecyclerView reviewsList;

    private ReviewAdapter reviewsAdapter;

    private EndlessScrollListener paginationListener;

    private StoreFullDto store;

    /**
     * The parent fragment must implement TabSelectionListener, or this cast fails.
     */
    private TabSelectionListener getReviewsHost() {
        return (TabSelectionListener) getParentFragment();
    }

    public static Fragment newInstance() {
        Fragment fragment = new StoreReviewsFragment();

        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.overlay_store_owner);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        errorText = findView(R.id.errorText);
         ((TextView)findView(R.id.emptyTextView)).setText(R.string.fragment_reviews_empty_description);
        // Retry runs the first-page load, which returns at once until the store has arrived.
        setClickListenerById(R.id.error_retry_button, v -> loadReviews());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The same parent must also implement StoreDataProvider.
     */
    private StoreDataProvider getStoreHost() {
        return (StoreDataProvider) getParentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the reviews request triggers a reload; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REVIEWS_REQUEST) {
            loadReviews();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init loading helper
        loadingHelper = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.progressWheel))
                .contentView(view.findViewById(R.id.reviewsList))
                .errorView(view.findViewById(R.id.error_message))
                .emptyView(view.findViewById(R.id.emptyTextView))
                .enterAnimation(R.anim.alpha_in)
                .exitAnimation(R.anim.alpha_out)
                .build();

        // The store stream is subscribed on the computation scheduler and observed on the main
        // thread, so the view setup in the callback runs on the UI thread.
        viewSubscriptions.add(getStoreHost().getStoreObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    this.store = store;
                    // List setup waits for the store; each store emission rebuilds the layout
                    // manager, pagination listener and adapter, then reloads.
                    reviewsList = view.findViewById(R.id.reviewsList);
                    reviewsList.setHasFixedSize(true);
                    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                    reviewsList.setItemAnimator(itemAnimator);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    reviewsList.setLayoutManager(linearLayoutManager);

                    // The scroll listener calls loadMoreReviews when more should be fetched.
                    paginationListener = new EndlessScrollListener(linearLayoutManager, () -> loadMoreReviews());

                    // The adapter's callback resets pagination, which asks the listener to load
                    // more at once.
                    reviewsAdapter = new ReviewAdapter(getActivity(), () -> resetPagination());
                    reviewsList.setAdapter(reviewsAdapter);

                    loadReviews();
                }, throwable -> {
                    // Errors are ignored while isMapReady is false.
                    if (!isMapReady()) {
                        return;
                    }

                    getReviewsHost().onTabReselected(2);
                    loadingHelper.showError();
                    errorText.setText(ErrorMessages.getMessageFor(throwable, this).getText());
                }));
    }

    private void loadMoreReviews() {
        reviewsAdapter.setLoading(false);
        // The listener is marked finished while the request is in flight and cleared once results
        // arrive.
        paginationListener.setFinished(true);
        Application.getAppComponent()
                .getStoreApi()
                .getReviews(store.id, paginationListener.getOffset(), 10)
                .subscribe(result -> {
                    if (getView() == null) return;

                    reviewsAdapter.showLoader(false);
                    reviewsAdapter.appendReviews(result.results);
                    paginationListener.setFinished(false);
                    // A null page or fewer than 10 results means the last page; for example 7
                    // results sets reviewsFinished, which hides the loader.
                    boolean reviewsFinished = result.results == null ||
                            result.results.size() < 10;
                    paginationListener.setLoading(reviewsFinished);
                    reviewsAdapter.setLoading(false);
                    reviewsAdapter.showLoader(!reviewsFinished);
                }, throwable -> {
                    // On failure the listener's offset is rolled back and the adapter's loading
                    // flag is set.
                    paginationListener.rollbackOffset();
                    reviewsAdapter.setLoading(true);
                });
    }

    private void resetPagination(){
        // Clears the finished flag first so the loadMore call that follows is not blocked by it.
        paginationListener.setFinished(false);
        paginationListener.loadMore();
    }

    private void loadReviews() {
        // Does nothing before the store arrives or while isMapReady is false.
        if (store == null || !isMapReady()) {
            return;
        }
        loadingHelper.showLoading();

        // Pagination restarts from a reset offset and stays finished until the first page has
        // loaded.
        paginationListener.reset();
        paginationListener.setFinished(true);

        Application.getAppComponent()
                .getStoreApi()
                .getReviews(store.id, 0, 10)
                .subscribe(data -> {
                    if (!isMapReady()) return;

                    paginationListener.setFinished(false);
                    boolean reviewsFinished = data.results == null ||
                            data.results.size() < 10;
                    // The header is built from the store and the server's total count, not the
                    // page size.
                    reviewsAdapter.setReviewsWithHeader(data.results, store, data.count);
                    paginationListener.setLoading(reviewsFinished);
                    reviewsAdapter.showLoader(!reviewsFinished);
                    // Scroll pagination is attached only after the first page is on screen.
                    reviewsList.addOnScrollListener(paginationListener);

                    // No reviews shows the empty view; otherwise the list content shows.
                    if (CryptoUtils.isCollectionEmpty(data.results)) {
                        loadingHelper.showEmpty();
                    } else {
                        loadingHelper.showContent();
                    }

                    // On success the parent is sent onTabUnselected for index 2; on failure it
                    // gets onTabReselected for the same index.
                    getReviewsHost().onTabUnselected(2);

                }, throwable -> {
                    if (!isMapReady()) {
                        return;
                    }
                    getReviewsHost().onTabReselected(2);
                    loadingHelper.showError();
                    errorText.setText(ErrorMessages.getMessageFor(throwable, this).getText());
                });
    }

}
