/*
 * Shows one pager page of promos that match a store filter, in a grid whose column count follows
 * the page width. It shares FilteredPromoListViewModel with its parent fragment. primaryData feeds
 * the paged adapter, secondaryData feeds the adapter's load state, and extraData switches between
 * the progress, content, empty and error views. Pull-to-refresh runs the primary action, and the
 * error and footer retries run the secondary action. The empty-state button hands the current
 * filter back to the container, and tapping a card opens that promo's details screen.
 */
package com.mirotra.customer.core.promo.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.adapters.OnRegionSelectListener;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.promo.adapters.FilteredPromoAdapter;
import com.mirotra.customer.core.promo.models.FilteredPromoListViewModel;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.promo.network.dto.PromoListDto;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import state.LoadState;

public class FilteredPromoListFragment extends BaseFragment implements OnRegionSelectListener {
    private static final String TAG = "FilteredPromoListFragment";

    private SwipeRefreshLayout refreshLayout;
    private Button retryButton;
    private TextView titleText;
    private TextView emptyText;
    /**
     * Switches between the progress, content, empty and error views, using the in and out
     * animations.
     */
    private StateViewController stateView;

    private FilteredPromoAdapter adapter;

    private FilteredPromoListViewModel viewModel;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSpanCountOnLayout();
    }

    public static Fragment newInstance() {
        Fragment fragment = new FilteredPromoListFragment();
        Bundle args = new Bundle();
        // This fragment and the personal list share the same list layout.
        args.putInt("layoutIdArg", R.layout.fragment_promo_list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in setupRecyclerView; the global layout listener depends on it, so
     * updateSpanCountOnLayout must run only after setupRecyclerView.
     */
    private GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to the parent fragment lets the container and this page share one
        // instance. requireParentFragment throws if this fragment is not nested.
        viewModel = new ViewModelProvider(requireParentFragment()).get(FilteredPromoListViewModel.class);
        setShowMenu(false);
        // A page of the container's pager, which adds it without a container view: shown in the page, not as a dialog.
        setShowsDialog(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView promoRecyclerView = view.findViewById(R.id.fragment_promo_list_recycler);
        titleText = view.findViewById(R.id.fragment_promo_list_title);
        refreshLayout = view.findViewById(R.id.fragment_promo_list_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            viewModel.runPrimaryAction();
        });
        retryButton = view.findViewById(R.id.view_no_data_retry_button);
        view.findViewById(R.id.view_error_retry_button).setOnClickListener(v -> viewModel.runSecondaryAction());
        // The empty-state button acts only under PromoListContainerFragment and passes the current
        // filter, which may be null.
        view.findViewById(R.id.view_no_data_retry_button).setOnClickListener(v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof PromoListContainerFragment) {
                ((PromoListContainerFragment) parentFragment).openStorePromos(viewModel.getFilterInput().getValue());
            }
        });

        emptyText = view.findViewById(R.id.view_no_data_text);
        ((ImageView) view.findViewById(R.id.view_no_data_image)).setImageResource(R.drawable.empty_promo);
        // In this list, the no-data button means adjusting the search, not retrying.
        retryButton.setText(R.string.adjustSearch);
        stateView = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.view_progress))
                .contentView(promoRecyclerView)
                .emptyView(view.findViewById(R.id.view_no_data))
                .errorView(view.findViewById(R.id.view_error))
                .inAnimation(R.anim.layout_view_in)
                .outAnimation(R.anim.layout_view_out)
                .build();
        setupRecyclerView(promoRecyclerView);
        observeState();
        // The recycler width is usually 0 before the first layout, so setupRecyclerView starts
        // with one column; this call corrects it once the view has been measured.
        updateSpanCountOnLayout();
    }

    private void updateSpanCountOnLayout() {
        View rootView = getView();
        if (rootView != null) {
            // The listener removes itself on its first callback, so each call adjusts the span
            // count exactly once. It uses the root view's width, not the recycler's width.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutManager.setSpanCount(calculateSpanCount(rootView.getWidth()));
                }
            });
        }
    }

    private void observeState() {
        viewModel.extraData.observe(getViewLifecycleOwner(), state -> {
            if (state == LoadState.LOADING) {
                refreshLayout.setRefreshing(true);
                stateView.showProgress();
            } else if (state == LoadState.SUCCESS) {
                refreshLayout.setRefreshing(false);
                // Any filter with a count above zero counts as applied; a null filter counts as no
                // filter.
                boolean filterApplied = false;
                StoreFilterBase storeFilter = viewModel.getFilterInput().getValue();
                if (storeFilter != null) {
                    filterApplied = storeFilter.getFilterCount() > 0;
                }
                PagedList<PromoListDto> promos = viewModel.primaryData.getValue();
                // Emptiness is judged from the paged list held when SUCCESS arrives, so a null
                // list is treated as empty.
                if (promos != null && promos.size() != 0) {
                    stateView.showContent();
                } else {
                    // The adjust-search button is offered only when a filter could be narrowing
                    // the results.
                    if (filterApplied) {
                        retryButton.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.promo_no_found_with_filters);
                    } else {
                        retryButton.setVisibility(View.GONE);
                        emptyText.setText(R.string.promo_no_found_filters);
                    }
                    stateView.showEmpty();
                }
            } else if (state.hasError()) {
                refreshLayout.setRefreshing(false);
                stateView.showError();
                // The error message is written into the title view of this layout.
                titleText.setText(state.message);
            }
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new FilteredPromoAdapter(this);
        adapter.retryAction = () -> {
            viewModel.runSecondaryAction();
        };
        recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(getActivity(), calculateSpanCount(recyclerView.getWidth()), RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer takes the whole row
                if (adapter.isFooterPosition(position)) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // New pages go to the adapter, and secondaryData drives the adapter's load state.
        viewModel.primaryData.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.secondaryData.observe(getViewLifecycleOwner(), adapter::setLoadState);
    }

    /**
     * This is integer division by the fixed item width. For example, a 1080 px parent with 320 px
     * items gives 3 columns, and a 200 px parent gives 0, which is raised to 1. A width of 0 or
     * less, or getResources failing because the fragment is detached, also yields 1.
     */
    public int calculateSpanCount(int parentWidth) {
        if (parentWidth > 0) {
            int width;
            try {
                width = getResources().getDimensionPixelSize(R.dimen.promo_item_fixed_width);
            } catch (IllegalStateException e) {
                Logger.logException(e);
                return 1;
            }

            int spanCount = parentWidth / width;
            Logger.logDebug(getClass(), String.valueOf(spanCount));
            return spanCount > 0 ? spanCount : 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // A null result, such as for a position with no loaded item, is ignored.
        PromoLessDto promo = adapter.getItemAt(position);
        if (promo == null) return;
        Navigator.openPromo(getActivity(), promo.couponId, promo.name);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
