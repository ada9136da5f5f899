/*
 * Shows the personal promo page of the promo container as a single-column paged list. It shares
 * PersonalPromoListViewModel with the parent fragment. primaryData feeds the adapter,
 * secondaryData feeds its load state, and extraData switches between the progress, content, empty
 * and error views. Pull-to-refresh runs the primary action, and the error and footer retries run
 * the secondary action. Tapping a row opens that promo's details screen.
 */
package com.mirotra.customer.core.promo.fragments;

import android.os.Bundle;
import android.view.View;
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
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.promo.adapters.PersonalPromoAdapter;
import com.mirotra.customer.core.promo.models.PersonalPromoListViewModel;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

import state.LoadState;

public class PersonalPromoListFragment extends BaseFragment implements OnRegionSelectListener {

    private static final String TAG = "PersonalPromoListFragment";

    private TextView titleText;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Switches between the progress, content, empty and error views, using the in and out
     * animations.
     */
    private StateViewController stateView;
    private PersonalPromoAdapter adapter;
    private PersonalPromoListViewModel viewModel;

    public static Fragment newInstance() {
        Fragment fragment = new PersonalPromoListFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_promo_list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is taken from the parent fragment's scope so the container shares the
        // same instance; requireParentFragment throws when there is no parent.
        viewModel = new ViewModelProvider(requireParentFragment()).get(PersonalPromoListViewModel.class);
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
        view.findViewById(R.id.view_error_retry_button).setOnClickListener(v -> viewModel.runSecondaryAction());

        // The empty-state text is fixed once here, since this list has no filter to adjust.
        TextView emptyText = view.findViewById(R.id.view_no_data_text);
        emptyText.setText(R.string.promo_no_found_filters);
        ((ImageView) view.findViewById(R.id.view_no_data_image)).setImageResource(R.drawable.empty_promo);
        Button retryButton = view.findViewById(R.id.view_no_data_retry_button);
        // The no-data button is hidden for good; this page offers no way to change the search.
        retryButton.setVisibility(View.GONE);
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
    }

    private void observeState() {
        viewModel.extraData.observe(getViewLifecycleOwner(), state -> {
            // LOADING shows both the refresh spinner and the progress view; the other states stop
            // the spinner.
            if (state == LoadState.LOADING) {
                refreshLayout.setRefreshing(true);
                stateView.showProgress();
            } else if (state == LoadState.SUCCESS) {
                refreshLayout.setRefreshing(false);
                PagedList<PromoDetailsDto> promos = viewModel.primaryData.getValue();
                // Emptiness is checked against the paged list current when SUCCESS arrives, so a
                // null list counts as empty.
                if (promos != null && promos.size() != 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
            } else if (state.hasError()) {
                refreshLayout.setRefreshing(false);
                stateView.showError();
                // The error message replaces the title text of the list layout.
                titleText.setText(state.message);
            }
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new PersonalPromoAdapter(this);
        adapter.retryAction = () -> {
            viewModel.runSecondaryAction();
        };
        recyclerView.setAdapter(adapter);
        // A grid with one span gives one full-width row per promo.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false));

        // Each new PagedList replaces the adapter's list, and secondaryData updates the adapter's
        // load state.
        viewModel.primaryData.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.secondaryData.observe(getViewLifecycleOwner(), adapter::setLoadState);

    }

    @Override
    public void onPositionSelected(int position) {
        // The position comes from the holder at click time; a null item is ignored and nothing is
        // opened.
        PromoLessDto promo = adapter.getItemAt(position);
        if (promo == null) return;
        Navigator.openPromo(getActivity(), promo.couponId, promo.name);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
