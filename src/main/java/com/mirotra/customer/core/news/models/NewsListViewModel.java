/*
 * Sets up the paged news list behind this view model. A data source factory built on the shared
 * news API feeds a LivePagedListBuilder, which loads ten items per page with no placeholders. The
 * initial-load and network-state streams follow whichever data source the factory currently
 * exposes, and the refresh and retry actions act on that same current source. Everything is
 * bundled into one PromoPagingState and posted to the LiveData that createState returns.
 */
package com.mirotra.customer.core.news.models;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.base.viewModels.StateViewModel;
import com.mirotra.customer.core.common.models.PromoPagingState;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.news.network.NewsApi;
import com.mirotra.customer.core.news.network.dto.NewsDto;

import news.NewsDataSource;

public class NewsListViewModel extends StateViewModel<NewsDto> {
    private static final String TAG = "NewsListViewModel";

    private static final int PAGE_SIZE = 10;


    public NewsListViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    @Override
    protected LiveData<PromoPagingState<NewsDto>> createState() {
        MutableLiveData<PromoPagingState<NewsDto>> liveState = new MutableLiveData<>();
        PromoPagingState<NewsDto> state =
                createNewsList(
                        ApiClientManager.getNewsApi(),
                        PAGE_SIZE
                );
        // postValue hands the state to the main thread, so observers receive it after this method
        // returns rather than during the call.
        liveState.postValue(state);
        return liveState;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private PromoPagingState<NewsDto> createNewsList(
            NewsApi newsApi,
            int pageSize) {

        NewsDataSource.NewsDataSourceFactory sourceFactory =
                new NewsDataSource.NewsDataSourceFactory(newsApi);

        // With placeholders off, the paged list holds only items that have loaded, with no null
        // slots for items still to come.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setPageSize(pageSize)
                        .setEnablePlaceholders(false)
                        .build();

        LiveData data =
                new LivePagedListBuilder(sourceFactory, config).build();

        // switchMap moves to the new source's initial-state stream each time the factory's source
        // LiveData emits a different data source.
        LiveData initial = Transformations.switchMap(
                sourceFactory.getSourceLiveData(),
                dataSource -> ((PagedDataSource) dataSource).getInitialState()
        );

        // Works like the initial stream above, but follows network state, so errors from later
        // page loads also reach the UI.
        LiveData network = Transformations.switchMap(
                sourceFactory.getSourceLiveData(),
                dataSource -> ((PagedDataSource) dataSource).getNetworkState()
        );

        return new PromoPagingState<>(
                data,
                initial,
                network,
                () -> {
                    // Refresh invalidates the current source, and does nothing while no source has
                    // been created yet.
                    NewsDataSource dataSource =
                            (NewsDataSource) sourceFactory.getSourceLiveData().getValue();
                    if (dataSource != null) {
                        dataSource.invalidate();
                    }
                },
                () -> {
                    // Retry is forwarded to the current source so a failed load can run again; it
                    // is skipped while there is no source.
                    NewsDataSource retryDataSource =
                            (NewsDataSource) sourceFactory.getSourceLiveData().getValue();
                    if (retryDataSource != null) {
                        retryDataSource.retry();
                    }
                }
        );
    }}
