/*
 * Lists orders in a RecyclerView with pull-to-refresh and paging of ten orders per request.
 * loadFirstPage clears the list and fetches offset zero, switching the StateViewController between
 * loading, content, empty, error and verify-contact states. As the user scrolls,
 * PagingScrollListener calls loadNextPage, which appends the next batch at the listener's offset.
 * A batch of fewer than ten orders is treated as the last. Push order-status events and
 * verification results reload the first page by posting the reload to the view.
 */
package com.mirotra.customer.core.history.fragments;

import errors.ErrorMessages;

import analytics.Analytics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.FadeSlideItemAnimator;
import com.mirotra.customer.core.common.models.NavDrawerItem;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.history.adapters.OrderHistoryAdapter;
import com.mirotra.customer.core.history.misc.PagingScrollListener;
import com.mirotra.customer.core.order.fragments.VerifyContactFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryFragment extends BaseFragment implements PushDispatcher.OrderStatusListener, VerifyContactFragment.Listener {

    private static final String TAG = "HistoryFragment";

    private Toolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TextView errorText;
    private TextView emptyText;
    private AppCompatButton actionButton;

    private StateViewController stateController;

    /**
     * Holds only the last first-page result; pages added by loadNextPage go to the adapter and not
     * to this list.
     */
    private List<OrderDto> orders;
    private OrderHistoryAdapter adapter;
    /**
     * Tracks the paging offset and the last-page and loading flags; created in onViewCreated, so
     * no paging method may run before it.
     */
    private PagingScrollListener endlessScrollListener;

    /**
     * Marks the listener as on its last page while the request runs, then asks for ten orders at
     * the listener's current offset.
     */
    private void loadNextPage() {
        adapter.setLoading(false);
        endlessScrollListener.setLastPage(true);

        viewSubscriptions.add(Application.getInstance().getOrderApi().fetchOrders(endlessScrollListener.getOffset(), 10).subscribe(orders -> {
            // view already destroyed
            if (getView() == null) {
                return;
            }

            adapter.setLoaderVisible(false);
            adapter.addOrders(orders);

            endlessScrollListener.setLastPage(false);
            // Example: a batch of 7 (or 0) gives isLastPage true and hides the loader row; a full
            // batch of 10 keeps the loader visible for another page.
            boolean isLastPage = orders.size() < 10;
            endlessScrollListener.setLoading(isLastPage);
            adapter.setLoading(false);
            adapter.setLoaderVisible(!isLastPage);
        }, error -> {
            // The offset is rolled back on failure, so a retry asks for the same offset again.
            endlessScrollListener.rollbackOffset();
            adapter.setLoading(true);
        }));
    }

    /**
     * Passes the list layout id in the arguments under layoutIdArg instead of inflating it here.
     */
    public static Fragment newInstance() {
        Fragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_order_list);
        fragment.setArguments(args);
        return fragment;
    }

    private void openHome() {
        ActivityNavigator.openMainClearTop(requireContext());
    }

    /**
     * Used as the adapter's retry callback: it clears the last-page flag before asking the
     * listener to load more.
     */
    private void onRetry() {
        endlessScrollListener.setLastPage(false);
        endlessScrollListener.loadMore();
    }

    /**
     * Shown as a child dialog under the tag VerifyContactFragment, which onActivityResult uses to
     * find it again.
     */
    private void showVerifyContact() {
        VerifyContactFragment fragment = VerifyContactFragment.newInstance(false, true);
        fragment.show(getChildFragmentManager(), "VerifyContactFragment");
        setDialogFragment(fragment);
    }

    void refresh() {
        loadFirstPage();
    }

    /**
     * Resets the adapter and the listener before the request, so a reload, a pull-to-refresh or a
     * push event starts again from offset zero with an empty list.
     */
    public void loadFirstPage() {
        stateController.showLoading();

        adapter.setOrders(new ArrayList<>());
        endlessScrollListener.reset();
        endlessScrollListener.setLastPage(true);
        swipeRefresh.setRefreshing(true);

        viewSubscriptions.add(Application.getInstance().getOrderApi().fetchOrders(0, 10).subscribe(orders -> {
            // view already destroyed
            if (getView() == null) {
                return;
            }

            endlessScrollListener.setLastPage(false);
            swipeRefresh.setRefreshing(false);

            this.orders = orders;
            adapter.setOrders(orders);
            // Same ten-item rule as paging: 10 results keep the loader row, while 0 to 9 mark the
            // last page.
            boolean isLastPage = orders.size() < 10;
            endlessScrollListener.setLoading(isLastPage);
            adapter.setLoaderVisible(!isLastPage);

            // An empty first page shows the empty layout, whose button opens the main screen.
            if (this.orders.isEmpty()) {
                stateController.showEmpty();
            } else {
                stateController.showContent();
            }
        }, error -> {
            // view already destroyed
            if (getView() == null) {
                return;
            }

            swipeRefresh.setRefreshing(false);

            if (error instanceof PosErrorContainer) {
                PosErrorContainer container = (PosErrorContainer) error;

                // A contact-not-verified error switches to the verify-contact state, whose action
                // button opens the verification dialog, instead of the generic error.
                if (container.containsError(PosErrorCode.CONTACT_NOT_VERIFIED)) {
                    stateController.showVerifyContact();
                    return;
                }
            }

            // Any other error shows the error layout with a message from ErrorMessages, and the
            // retry button there calls refresh.
            stateController.showError();
            errorText.setText(ErrorMessages.messageFor(error, this).getMessage());
        }));
    }

    @Override
    public void onOrderStatusChanged(OrderStatusChangedPayload payload) {
        View view = getView();
        if (view != null) {
            // Posting to the view queues the reload on the UI thread; when there is no view the
            // event is ignored.
            view.post(this::loadFirstPage);
        }
    }

    @Override
    public void onVerifyResult(VerifyContactFragment fragment, boolean isSuccess) {
        View view = getView();
        if (view != null) {
            // The list is reloaded whether or not the verification succeeded.
            view.post(this::loadFirstPage);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * onViewCreated dereferences toolbar, emptyText and actionButton, so these fields must be
     * bound before it runs.
     */
    @Override
    protected void onViewReady(View view) {
        toolbar = findView(R.id.toolbar);
        recyclerView = findView(R.id.recycler_view);
        swipeRefresh = findView(R.id.swipe_refresh);
        errorText = findView(R.id.error_text);
        emptyText = findView(R.id.empty_text);
        actionButton = findView(R.id.action_button);

        setClickListenerById(R.id.retry_btn, v -> refresh());
        setClickListenerById(R.id.action_button, view1 -> showVerifyContact());

        setClickListenerById(R.id.empty_order_button, v -> {
            openHome();
        });
        TextView emptyTitle = findView(R.id.empty_order_title);
        emptyTitle.setText(R.string.orders_empty_title);

        ImageView emptyImage = findView(R.id.empty_order_image);
        emptyImage.setImageResource(R.drawable.img_empty_orders);

        Button emptyButton = findView(R.id.empty_order_button);
        emptyButton.setText(R.string.empty_button_go_to_store);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 reloads the list only when the order_canceled extra is true; a missing
        // intent or extra leaves the list unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("order_canceled", false)) {
                loadFirstPage();
            }
        } else if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            Fragment frag = getChildFragmentManager().findFragmentByTag("VerifyContactFragment");
            if (frag != null) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logScreen("mirotra.customer.order.list");

        getBaseActivity().setSupportActionBar(toolbar);
        requireActivity().setTitle(R.string.title_order_history);

        emptyText.setText(R.string.empty_order_text);
        actionButton.setText(R.string.text_sign_in);

        // Each state maps to a layout; the recycler view itself is the content view, so
        // showContent reveals the list.
        stateController = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.loading_layout))
                .contentView(view.findViewById(R.id.recycler_view))
                .emptyView(view.findViewById(R.id.layout_empty))
                .errorView(view.findViewById(R.id.error_layout))
                .actionView(view.findViewById(R.id.landing_action_layout))
                .inAnimation(R.anim.abc_fade_in)
                .outAnimation(R.anim.abc_fade_out)
                .build();

        LinearLayout profile_custom_toolbar = toolbar.findViewById(R.id.profile_custom_toolbar);

        // In bottom navigation mode the navigation icon becomes a profile shortcut; otherwise the
        // custom toolbar's children are removed.
        if (AppSettingsHelper.isBottomNavigationType()) {
            toolbar.setNavigationIcon(R.drawable.ic_person_24_line);
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(requireContext(), R.color.ic_color), PorterDuff.Mode.SRC_IN);
            toolbar.setNavigationOnClickListener(view1 -> {
                // Store QR mode uses the new-task variant of the navigator call.
                if (AppSettingsHelper.isStoreQrMode()) {
                    ActivityNavigator.openMainWithNavItemNewTask(getBaseActivity(), NavDrawerItem.PROFILE);
                } else {
                    ActivityNavigator.openMainWithNavItem(getBaseActivity(), NavDrawerItem.PROFILE);
                }
            });
        } else {
            profile_custom_toolbar.removeAllViews();
        }

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new FadeSlideItemAnimator());

        // The host activity must implement OrderHistoryAdapter.OrderClickListener, or this cast
        // throws ClassCastException.
        adapter = new OrderHistoryAdapter(getContext(), new ArrayList<>(), (OrderHistoryAdapter.OrderClickListener) getActivity(), this::onRetry);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Shares the layout manager with the recycler view and calls loadNextPage when more items
        // are needed.
        endlessScrollListener = new PagingScrollListener(layoutManager, this::loadNextPage);

        recyclerView.addOnScrollListener(endlessScrollListener);
        swipeRefresh.setOnRefreshListener(this::loadFirstPage);

        // Paired with removeGlobalListener in onDestroyView, so the listener is registered only
        // while this fragment has a view.
        PushDispatcher.getInstance().addGlobalListener(this);

        // The first load runs only after the adapter, the listener and the state controller exist,
        // because loadFirstPage uses all three.
        loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass teardown, which undoes the registration made in
        // onViewCreated.
        PushDispatcher.getInstance().removeGlobalListener(this);
        super.onDestroyView();
    }
}
