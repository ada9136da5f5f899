/*
 * Shows stores as a paged grid with pull-to-refresh and loading, content, empty and error states,
 * and takes its results from a presenter held by the host CoreActivity through the StoreMapView
 * callbacks. The column count comes from the window width divided by a slightly widened card
 * width. Whenever that count is recomputed, the GridLayoutManager and PageScrollListener are
 * rebuilt together and the paging offset and flags are carried over. onViewCreated reads
 * recyclerView and swipeRefreshLayout, which only onViewReady assigns, so onViewReady must run
 * first.
 */
package com.mirotra.customer.core.browse.fragments;

import app.drateto.PageScrollListener;
import app.drateto.StoreMapView;
import app.modifier.MapCamera;

import com.google.android.gms.maps.model.VisibleRegion;

import browse.CoreActivity;
import analytics.Analytics;
import errors.ErrorMessages;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.store.adapters.StoreListAdapter;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.List;

public class StoreListFragment extends BaseFragment implements StoreMapView {

    public static final String TAG = "StoreListFragment";

    private StoreListAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced each time updateGridLayout rebuilds the grid, so read it from this field every time
     * rather than keeping a reference to it.
     */
    private PageScrollListener scrollListener;

    private StateViewController stateController;
    private TextView errorText;
    private TextView emptyText;
    private AppCompatButton retryButton;

    private StoreListPresenter presenter;

    private void onRefreshClick(View v) {
        refreshStores();
    }

    /**
     * Sets the listener's ended flag before asking the presenter for the next page; showStores and
     * moveCamera set it back to false when results arrive.
     */
    private void loadNextPage() {
        adapter.setLoadingFooter(false);
        scrollListener.setEnded(true);
        int currentPage = scrollListener.getOffset();
        int pageStep = scrollListener.pageStep;
        getPresenter().loadPage(currentPage, pageStep);
    }


    public static Fragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558459);

        Fragment fragment = new StoreListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Passed to the adapter as its retry callback; it reopens paging by clearing the ended flag
     * and the listener's state.
     */
    private void retryLoading() {
        scrollListener.setEnded(false);
        scrollListener.clearState();
    }

    /**
     * Shared by the swipe gesture and onRefreshClick: it resets paging to the start before the
     * presenter reloads.
     */
    private void refreshStores() {
        scrollListener.reset();
        scrollListener.setEnded(true);
        getPresenter().onRefresh();
    }

    public int getCurrentPage() {
        return scrollListener.getOffset();
    }

    /**
     * The cast fails if the host activity is not a CoreActivity, and getActivity() is null once
     * the fragment is detached.
     */
    StoreListPresenter getPresenter() {
        return ((CoreActivity) getActivity()).getStoreListPresenter();
    }


    public void updateGridLayout() {
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // While isMapReady() is false the listener stays registered and fires again on the
                // next layout pass; it removes itself only once it has done the rebuild.
                if (!isMapReady()) {
                    return;
                }

                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int newColumnCount = calculateColumnCount();
                adapter.setColumnCount(newColumnCount);

                GridLayoutManager newLayoutManager = new GridLayoutManager(getActivity(), newColumnCount);
                newLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());

                if (scrollListener != null) {
                    // Removing the old listener first keeps two listeners from both calling
                    // loadNextPage.
                    recyclerView.removeOnScrollListener(scrollListener);
                    // Carrying over offset, loading and ended keeps paging at the same position
                    // after the column count changes.
                    scrollListener = new PageScrollListener(newLayoutManager, StoreListFragment.this::loadNextPage, newColumnCount, scrollListener.getOffset(), scrollListener.isLoading(), scrollListener.isEnded());
                } else {
                    scrollListener = new PageScrollListener(newLayoutManager, StoreListFragment.this::loadNextPage, newColumnCount);
                }

                // new scroll listener
                recyclerView.addOnScrollListener(scrollListener);
                recyclerView.setLayoutManager(newLayoutManager);
            }
        });
    }

    public int calculateColumnCount() {
        // Before the first layout the view width is 0, so this returns 1; the global-layout pass
        // in updateGridLayout then recomputes it.
        if (getView() == null || getView().getWidth() <= 0) {
            return 1;
        }

        Resources resources = getResources();

        int screenWidth = getActivity().getWindow().getDecorView().getWidth();
        int storeCardWidth = resources.getDimensionPixelSize(2131166141);
        // card width widened by a sixteenth
        int storeCardExtendedWidth = storeCardWidth * 17 / 16;

        // Integer division, for example a 160 px card widens to 160*17/16 = 170, and a 1080 px
        // window gives 1080/170 = 6 columns; a card wider than the window gives 0, which falls
        // back to 1.
        int recyclerViewWidth = screenWidth / storeCardExtendedWidth;
        return recyclerViewWidth > 0 ? recyclerViewWidth : 1;
    }

    public void scrollToTop() {
        if (isMapReady()) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Returns null, so callers get no region from this view.
     */
    @Override
    public VisibleRegion getVisibleRegion() {
        return null;
    }

    /**
     * Unlike getScrollThreshold, this has no fallback and needs onViewCreated to have created the
     * listener.
     */
    public int getPageStep() {
        return scrollListener.pageStep;
    }

    @Override
    public void showError(Throwable error) {
        // Guards against results arriving after the view is destroyed.
        if (getView() == null) return;

        swipeRefreshLayout.setRefreshing(false);
        stateController.showError();

        this.errorText.setText(ErrorMessages.forError(error, this).getText());
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        stateController.showLoading();
    }

    @Override
    public void showStores(List<StoreLessDto> storeLessDtos) {
        if (getView() == null) return;

        adapter.setHasMore(false);

        adapter.addStores(storeLessDtos);
        scrollListener.setEnded(false);

        // A short page marks the end, for example with pageStep 20 and 12 stores isLastPage is
        // true and the adapter reports no more.
        boolean isLastPage = storeLessDtos.size() < scrollListener.pageStep;
        scrollListener.setLoading(isLastPage);

        adapter.setLoadingFooter(false);
        adapter.setHasMore(!isLastPage);
    }

    @Override
    public void moveCamera(MapCamera cameraUpdate) {
        if (getView() == null) return;

        // Unlike showStores, this replaces the adapter's stores instead of appending, and it picks
        // the empty or content state from the list size.
        scrollListener.setEnded(false);
        swipeRefreshLayout.setRefreshing(false);

        if (cameraUpdate.stores.isEmpty()) {
            stateController.showEmpty();
        } else {
            stateController.showContent();
        }

        adapter.updateStores(cameraUpdate);

        boolean isLastPage = cameraUpdate.stores.size() < scrollListener.pageStep;
        scrollListener.setLoading(isLastPage);

        adapter.setHasMore(!isLastPage);
    }

    @Override
    public void onStoreSelected(StoreLessDto store) {
        adapter.addStore(store);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void hideLoading() {
        // Rewinds the listener's position and puts the adapter's loading footer back.
        scrollListener.rewind();
        adapter.setLoadingFooter(true);
    }

    @Override
    protected void onViewReady(View view) {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        emptyText = (TextView) findView(R.id.textError);
        emptyText.setText(2131953064);

        retryButton = (AppCompatButton) findView(R.id.buttonRetry);
        ((ImageView) findView(R.id.image_error_mood)).setImageResource(2131231268);
        retryButton.setText(2131952590);
        // The retry button in the empty state opens filters; the separate actionRetry view retries
        // through the presenter.
        retryButton.setOnClickListener(v -> getPresenter().openFilters());

        errorText = (TextView) findView(R.id.textErrorDescription);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);

        setClickListenerById(R.id.actionRetry, v-> getPresenter().onRetry());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the window width, so the columns are recomputed after the next layout.
        updateGridLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.store.list");

        stateController = new StateViewController.Builder()
                .setLoadingView(view.findViewById(R.id.progressBar))
                .setContentView(recyclerView)
                .setEmptyView(view.findViewById(R.id.viewEmpty))
                .setErrorView(view.findViewById(R.id.viewError))
                .setEnterAnimation(2130772018)
                .setExitAnimation(2130772019)
                .build();

        recyclerView.setHasFixedSize(true);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        int columnCount = calculateColumnCount();
        // The adapter must exist before its span lookup is given to the layout manager below.
        adapter = new StoreListAdapter(getPresenter(), this::retryLoading);
        recyclerView.setAdapter(adapter);
        adapter.setColumnCount(columnCount);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);

        // Created only here, so the scroll-listener getters other than getScrollThreshold need
        // onViewCreated to have run.
        scrollListener = new PageScrollListener(layoutManager, this::loadNextPage, columnCount);
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(this::refreshStores);

        updateGridLayout();

        // Called last, so presenter callbacks find the adapter, the listener and the state
        // controller already in place.
        getPresenter().onViewReady();
    }

    /** The page size the list loads stores by (its scroll listener's step). */
    public int getScrollThreshold() {
        // Falls back to BASE_STEP before onViewCreated creates the listener.
        return scrollListener != null ? scrollListener.pageStep : PageScrollListener.BASE_STEP;
    }
}
