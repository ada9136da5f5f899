/*
 * Serves the account's personal promos to the Paging library as a single page. loadInitial fetches
 * the list once with the account token, fills in missing details on each item and reports the
 * result at position 0. loadRange always answers with an empty list, so no further pages are
 * loaded. Progress and errors go to the inherited networkState, and a failure leaves a retryAction
 * that repeats loadInitial.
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
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;
import com.mirotra.customer.core.promo.network.responses.GetPersonalPromosResponse;

import java.util.ArrayList;
import java.util.List;

public class PersonalPromoDataSource extends PagedDataSource<PromoDetailsDto> {
    private final PromoApi promoApi;

    public PersonalPromoDataSource(PromoApi promoApi) {
        this.promoApi = promoApi;
    }

    @Override
    public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<PromoDetailsDto> callback) {
        int offset = params.requestedStartPosition;
        int pageSize = params.requestedLoadSize;

        networkState.postValue(LoadState.LOADING);

        loadPersonalPromos(offset, pageSize, params.placeholdersEnabled,
                r -> {
                    retryAction = null;
                    List<PromoDetailsDto> items = r.result.results != null ? r.result.results : new ArrayList<>();
                    // Details are completed before the list reaches the callback, so no item is
                    // shown before computeMissingItems has run on it.
                    prepareDetails(items);
                    // The result is placed at position 0 whatever start position was requested,
                    // and no total count is given, so twelve returned items give a twelve-row
                    // list.
                    callback.onResult(items, 0);
                    networkState.postValue(LoadState.LOADED);
                },
                error -> {
                    // The retry repeats loadInitial with the same params and callback, and a later
                    // success clears it again.
                    retryAction = () -> loadInitial(params, callback);
                    LoadState e = LoadState.error(ErrorMessages.forError(error, Application.getInstance()).getMessage());
                    networkState.postValue(e);
                });
    }

    @Override
    public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<PromoDetailsDto> callback) {
        List<PromoDetailsDto> list = new ArrayList<>();
        // Answering with an empty list tells Paging there is nothing beyond the initial page.
        callback.onResult(list);
    }

    private void loadPersonalPromos(int offset, int pageSize, boolean useCache,
                                    SuccessErrorCallback.SuccessCallback<GetPersonalPromosResponse> successCallback,
                                    SuccessErrorCallback.ErrorCallback errorCallback) {
        SuccessErrorCallback.enqueue(promoApi.getPersonalPromos(PosAccount.getToken()), successCallback, errorCallback);
    }

    private void prepareDetails(List<PromoDetailsDto> items) {
        for (PromoDetailsDto item : items)
            item.computeMissingItems();
    }

    /**
     * Each created source gets the same API and is published through boundaryState, so holders can
     * reach the current source after an invalidation.
     */
    public static class PersonalPromoDataSourceFactory extends PagedDataSource.PagedDataSourceFactory<PersonalPromoDataSource, PromoDetailsDto> {
        private final PromoApi promoApi;

        public PersonalPromoDataSourceFactory(PromoApi promoApi) {
            this.promoApi = promoApi;
        }

        @Override
        public DataSource create() {
            PersonalPromoDataSource source = new PersonalPromoDataSource(promoApi);
            boundaryState.postValue(source);
            return source;
        }
    }
}
