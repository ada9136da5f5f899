/*
 * Shows the news feed as a paged RecyclerView inside a swipe-to-refresh layout. The view model is
 * created in onCreate and scoped to the fragment. onViewCreated wires the toolbar, binds the
 * adapter and observes two streams with the view's lifecycle: primaryData feeds paged lists to the
 * adapter, and secondaryData feeds load states that drive the spinner. Pulling down calls
 * runPrimaryAction. Tapping a loaded row opens it through ActivityNavigator.openNews with its id
 * and title.
 */
package com.mirotra.customer.core.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.news.models.NewsListViewModel;
import com.mirotra.customer.core.news.network.dto.NewsDto;

import java.util.Objects;

import state.LoadState;

/**
 * The news feed of the navigation drawer: a paged list of news titles and descriptions from
 * NewsListViewModel; pull to refresh reloads it, a tap opens the news item in NewsActivity.
 */
public class NewsListFragment extends BaseFragment {

    private static final String TAG = "NewsListFragment";

    private NewsListViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;

    public static Fragment newInstance() {
        Fragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        // onViewCreated looks up toolbar, refresh_layout and list_view in the created view, so the
        // layout passed under layoutIdArg must contain all three ids.
        args.putInt("layoutIdArg", R.layout.f_news_list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the model to the fragment rather than to its view keeps the same model, and the
        // pages it holds, across view rebuilds and configuration changes.
        viewModel = new ViewModelProvider(this).get(NewsListViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity2().attachToolbar(view.findViewById(R.id.toolbar));
        getActivity2().setTitle(R.string.news);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // A pull only asks the model to reload. The spinner is switched off by the load-state
        // observer below, not by this listener.
        refreshLayout.setOnRefreshListener(() -> viewModel.runPrimaryAction());

        RecyclerView recyclerView = view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NewsAdapter adapter = new NewsAdapter(news -> ActivityNavigator.openNews(getActivity(), news.newsId, news.title));
        recyclerView.setAdapter(adapter);

        // The cast assumes primaryData carries PagedList<NewsDto>. submitList diffs each new list
        // against the current one with DIFF, so a refresh rebinds only the rows that changed.
        viewModel.primaryData.observe(getViewLifecycleOwner(), list -> adapter.submitList((PagedList<NewsDto>) list));
        // The first page's load state drives the refresh indicator; a failed load is reloaded by
        // pulling again.
        viewModel.secondaryData.observe(getViewLifecycleOwner(), state -> refreshLayout.setRefreshing(state == LoadState.LOADING));
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /** A tap on one news row. */
    interface OnNewsClickListener {
        void onNewsClick(NewsDto news);
    }

    /** News rows: the title and the short description. */
    static class NewsAdapter extends PagedListAdapter<NewsDto, NewsAdapter.NewsHolder> {

        /**
         * Rows are matched by newsId, and their content counts as unchanged when title and
         * description match, the only two fields a row shows. Objects.equals treats two null
         * fields as equal.
         */
        private static final DiffUtil.ItemCallback<NewsDto> DIFF = new DiffUtil.ItemCallback<NewsDto>() {
            @Override
            public boolean areItemsTheSame(@NonNull NewsDto oldItem, @NonNull NewsDto newItem) {
                return Objects.equals(oldItem.newsId, newItem.newsId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull NewsDto oldItem, @NonNull NewsDto newItem) {
                return Objects.equals(oldItem.title, newItem.title)
                        && Objects.equals(oldItem.description, newItem.description);
            }
        };

        private final OnNewsClickListener listener;

        NewsAdapter(OnNewsClickListener listener) {
            super(DIFF);
            this.listener = listener;
        }

        @NonNull
        @Override
        public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_simple_with_subtitle, parent, false);
            return new NewsHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
            // On a PagedList, getItem also triggers loading of pages near this position.
            NewsDto news = getItem(position);
            // Rows of pages not loaded yet stay empty and take no taps.
            holder.title.setText(news != null ? news.title : null);
            holder.subtitle.setText(news != null ? news.description : null);
            // Passing null also clears a listener left by an earlier binding of this recycled
            // holder.
            holder.itemView.setOnClickListener(news != null ? v -> listener.onNewsClick(news) : null);
        }

        static class NewsHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView subtitle;

            NewsHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.text_title);
                subtitle = itemView.findViewById(R.id.text_subtitle);
            }
        }
    }
}
