package com.mirotra.customer.core.messages.fragments;

import analytics.Analytics;

import state.LoadState;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.messages.adapters.MessagesAdapter;
import com.mirotra.customer.core.messages.models.MessagesListViewModel;

public class MessagesListFragment extends BaseFragment {

    private static final String TAG = "MessagesListFragment";

    private StateViewController listStateHelper;
    private SwipeRefreshLayout swipeRefresh;
    private MessagesAdapter adapter;
    private MessagesListViewModel viewModel;
    private TextView errorView;
    private boolean isLoading = false;
    private View progressView;

    private void observeSession() {
        viewModel.refreshState.observe(this, s -> {
            // LOADING also triggers a reload of the unread counter, which is guarded against
            // overlapping calls.
            if (s == LoadState.LOADING) {
                swipeRefresh.setRefreshing(true);
                listStateHelper.showLoading();
                loadMessages();
            } else if (s == LoadState.LOADED) {
                swipeRefresh.setRefreshing(false);
                androidx.paging.PagedList itemsPage = (androidx.paging.PagedList) viewModel.pagedList.getValue();
                // The empty state is chosen from the page present when LOADED arrives; a null page
                // also counts as empty.
                if (itemsPage == null || itemsPage.size() == 0) {
                    listStateHelper.showEmpty();
                } else {
                    listStateHelper.showContent();
                }
            } else if (s.isError()) {
                swipeRefresh.setRefreshing(false);
                listStateHelper.showError();
                errorView.setText(s.message);
            }
        });
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public static Fragment newInstance() {
        Fragment fragment = new MessagesListFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.message_list_fragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MessagesListViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadMessages();
    }

    private void loadMessages() {
        // Until the view is created, progressView is null, so an onResume before then does
        // nothing.
        if (progressView == null || this.viewModel == null)
            return;

        // Only one unread-count request runs at a time. The error path never resets the flag, so
        // after a failure later calls return here.
        if (isLoading)
            return;

        isLoading = true;

        // Update open unread messages counter
        viewModel.getUnreadMessages().subscribe(
                response -> {
                    isLoading = false;

                    TextView view = progressView.findViewById(R.id.loyalty_and_promo_program_banner_new_messages_count);

                    // A missing result or a count of zero or less hides the badge.
                    if (response.result == null || response.result.results == null || response.result.count <= 0) {
                        if (view != null)
                            view.setVisibility(View.GONE);
                        return;
                    }

                    // This assumes the badge view exists in the toolbar layout, since the null
                    // check above covers only the hide path.
                    view.setVisibility(View.VISIBLE);
                    if (response.result.count != null)
                        view.setText(response.result.count.toString());

                    // The badge starts invisible at zero scale and animates to full size over 1000
                    // ms with an overshoot.
                    view.setAlpha(0);
                    view.setScaleX(0f);
                    view.setScaleY(0f);
                    ViewCompat
                            .animate(view)
                            .alpha(1)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(1000)
                            .setInterpolator(new OvershootInterpolator())
                            .start();

                }, e -> Logger.logError(e));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logScreen("mirotra.customer.messages.list");

        BaseNavDrawerActivity activity = getActivity2();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        activity.attachToolbar(toolbar);
        activity.setTitle(R.string.common_text_messages);
        // The banner is inflated into the toolbar first, so the progress view can be found there
        // on the next line.
        LayoutInflater.from(activity).inflate(R.layout.new_loyalty_and_promo_program_banner, toolbar, true);
        progressView = toolbar.findViewById(R.id.messages_toolbar_new_messages_progress);

        RecyclerView messageList = view.findViewById(R.id.rv_messages);

        errorView = view.findViewById(R.id.tv_common_error_message);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> viewModel.refresh());

        view.findViewById(R.id.btn_common_error_retry).setOnClickListener(v -> viewModel.retry());

        ((TextView) view.findViewById(R.id.tv_common_empty_list_message)).setText(R.string.common_text_empty_messages_list);
        ((ImageView) view.findViewById(R.id.iv_common_empty_list_message_icon)).setImageResource(R.drawable.ic_maks_disabled);
        Button goToMenuBtn = view.findViewById(R.id.btn_common_empty_list_go);
        goToMenuBtn.setText(R.string.common_label_update);
        goToMenuBtn.setOnClickListener(v -> viewModel.refresh());

        // Configure the toolbar
        LinearLayout logo = toolbar.findViewById(R.id.toolbar_logo_layout);
        if (null != logo) {
            // The back arrow to the main screen is shown only when bottom navigation and the home
            // screen are both enabled; otherwise the logo's children are removed.
            if (!AppSettingsHelper.isBottomNavigationType() || !AppSettingsHelper.isShowHomeScreen()) {
                logo.removeAllViews();
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white);
                toolbar.getNavigationIcon().setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_disabled), PorterDuff.Mode.SRC_IN);
                toolbar.setNavigationOnClickListener(v -> Navigator.openMainClearTop(getBaseActivity()));
            }
        }

        // Must be built before observeSession, whose callback calls this controller.
        listStateHelper = new StateViewController.Builder()
                .setLoadingView(view.findViewById(R.id.rl_common_loading_message))
                .setContentView(messageList)
                .setEmptyView(view.findViewById(R.id.ll_common_empty_list_message))
                .setErrorView(view.findViewById(R.id.ll_common_error_message))
                .setEnterAnimation(R.anim.fade_in_animation)
                .setBounceAnimation(R.anim.slide_down_bounce)
                .build();

        setupList(messageList);
        // This must come after setupList, because the observer reads pagedList and drives views
        // that setupList prepares.
        observeSession();
    }

    private void setupList(RecyclerView list) {

        adapter = new MessagesAdapter(getActivity2());
        // Retry from a footer or error row in the list goes through the view model.
        adapter.retryAction = () -> {
            viewModel.retry();
        };
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        viewModel.pagedList.observe(this, items -> {
            adapter.submitList(items);
        });

        viewModel.networkState.observe(this, loadState -> {
            adapter.setLoadState(loadState);
        });
    }
}
