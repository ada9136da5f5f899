/*
 * Feeds the Paging library a list of promos filtered by store and by either a search query or a
 * settings override, fetched from the promo API with the account token. The library calls
 * loadInitial and then loadRange, and both go through loadPromos. Each turns a missing results
 * list into an empty one and reports progress through the inherited state holders. A failure
 * stores a retryAction that repeats the same call, and the nested factory builds and publishes a
 * fresh source on each create.
 */
package app.promo.data;

import errors.ErrorMessages;
import state.LoadState;
import util.SuccessErrorCallback;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.promo.network.PromoApi;
import com.mirotra.customer.core.promo.network.dto.GetFilteredPromoRequestDto;
import com.mirotra.customer.core.promo.network.dto.PromoListDto;
import com.mirotra.customer.core.promo.network.responses.GetFilteredPromosResponse;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The store and query are final, so a different filter needs a new factory rather than a change to
 * an existing source.
 */
public class FilteredPromoDataSource extends PagedDataSource<PromoListDto> {
    private final PromoApi promoApi;
    private final StoreFilterBase store;
    private final String searchQuery;

    public FilteredPromoDataSource(PromoApi promoApi, StoreFilterBase store, String searchQuery) {
        this.promoApi = promoApi;
        this.store = store;
        this.searchQuery = searchQuery;
    }

    @Override
    public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<PromoListDto> callback) {
        // Paging may ask for a start position other than 0, for example when a list is rebuilt
        // around a saved scroll position, so the offset is passed on as given.
        int offset = params.requestedStartPosition;
        int pageSize = params.requestedLoadSize;

        networkState.postValue(LoadState.LOADING);

        // The placeholdersEnabled flag from Paging is passed as the request's useCache argument.
        loadPromos(offset, pageSize, params.placeholdersEnabled,
                r -> {
                    // A successful load clears any stored retry, so a later retry call cannot
                    // replay a load that has already finished.
                    retryAction = null;
                    List<PromoListDto> items = r.result.results != null ? r.result.results : new ArrayList<>();

                    // With a total count, Paging knows the full list size: offset 20, 10 items and
                    // count 57 give a list of 57 entries with rows 20 to 29 filled. Without it,
                    // only the items and their position are known.
                    if (r.result.count != null) {
                        callback.onResult(items, offset, r.result.count);
                    } else {
                        callback.onResult(items, offset);
                    }

                    networkState.postValue(LoadState.LOADED);
                },
                error -> {
                    // The retry captures the same params and callback, so running it repeats the
                    // identical initial load.
                    retryAction = () -> loadInitial(params, callback);
                    // The throwable is turned into display text by ErrorMessages using the
                    // application context before it is wrapped as an error state.
                    LoadState e = LoadState.error(ErrorMessages.forError(error, Application.getInstance()).getMessage());
                    networkState.postValue(e);
                });
    }

    @Override
    public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<PromoListDto> callback) {
        int offset = params.startPosition;
        int pageSize = params.loadSize;

        // Range loads report their progress and errors through initialState, while loadInitial
        // uses networkState.
        initialState.postValue(LoadState.LOADING);

        loadPromos(offset, pageSize, false,
                r -> {
                    retryAction = null;
                    List<PromoListDto> items = r.result.results != null ? r.result.results : new ArrayList<>();
                    // A range callback takes only the items, which Paging places at the requested
                    // startPosition.
                    callback.onResult(items);
                    initialState.postValue(LoadState.LOADED);
                },
                error -> {
                    retryAction = () -> loadRange(params, callback);
                    LoadState e = LoadState.error(ErrorMessages.forError(error, Application.getInstance()).getMessage());
                    initialState.postValue(e);
                });
    }

    private void loadPromos(int offset, int pageSize, boolean useCache,
                            SuccessErrorCallback.SuccessCallback<GetFilteredPromosResponse> successCallback,
                            SuccessErrorCallback.ErrorCallback errorCallback) {
        // The request takes store, offset, page size, cache flag, query and override in that
        // order, and at most one of query and override is non-null in any branch.
        GetFilteredPromoRequestDto request;
        // when the settings carry an override, it is sent in place of the search query
        if (Application.getAppComponent().getSettings().isEnabled() && !Application.getAppComponent().getSettings().hasOverride())
            request = new GetFilteredPromoRequestDto(store, offset, pageSize, useCache, searchQuery, null);
        else if (Application.getAppComponent().getSettings().isEnabled() && Application.getAppComponent().getSettings().hasOverride())
            request = new GetFilteredPromoRequestDto(store, offset, pageSize, useCache, null, Application.getAppComponent().getSettings().getOverride());
        else if (!Application.getAppComponent().getSettings().isEnabled() && Application.getAppComponent().getSettings().hasOverride())
            request = new GetFilteredPromoRequestDto(store, offset, pageSize, useCache, null, Application.getAppComponent().getSettings().getOverride());
        else request = new GetFilteredPromoRequestDto(store, offset, pageSize, useCache, searchQuery, null);

        // The token is read on every call, so each page is requested with whatever token the
        // account holds at that moment.
        SuccessErrorCallback.enqueue(promoApi.getFilteredPromos(request, PosAccount.getToken()),
                successCallback, errorCallback);
    }

    /**
     * The factory keeps the same three values, so every source it creates, including one made
     * after an invalidation, uses the same filter.
     */
    public static class FilteredPromoDataSourceFactory extends PagedDataSource.PagedDataSourceFactory<FilteredPromoDataSource, PromoListDto> {
        private final PromoApi promoApi;
        private final StoreFilterBase store;
        private final String searchQuery;

        public FilteredPromoDataSourceFactory(PromoApi promoApi, StoreFilterBase store, String searchQuery) {
            this.promoApi = promoApi;
            this.store = store;
            this.searchQuery = searchQuery;
        }

        @Override
        public DataSource create() {
            FilteredPromoDataSource source = new FilteredPromoDataSource(promoApi, store, searchQuery);
            // Publishing each new source lets holders of the factory reach the latest one, for
            // example to read its state or run its retry after Paging has replaced an invalidated
            // source.
            boundaryState.postValue(source);
            return source;
        }
    }
}
