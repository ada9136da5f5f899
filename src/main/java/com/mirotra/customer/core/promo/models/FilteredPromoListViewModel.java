/*
 * Drives a paged promo list that follows a store filter held in filterInput. createState() maps
 * each filter value to a new PromoPagingState from buildPagedList, and filterCount maps the same
 * value to a count. The constructor seeds filterInput from filter storage, and setFilter() saves
 * to that storage before emitting, so a new model starts from the last saved filter. Refresh and
 * retry act on the data source the current factory created last.
 */
package com.mirotra.customer.core.promo.models;

import app.promo.data.FilteredPromoDataSource;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.base.viewModels.StateViewModel;
import com.mirotra.customer.core.common.models.PromoPagingState;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.promo.network.PromoApi;
import com.mirotra.customer.core.promo.network.dto.PromoListDto;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

public class FilteredPromoListViewModel extends StateViewModel<PromoListDto> {
    private static final int PAGE_SIZE = 10;

    private static final String TAG = "FilteredPromoListViewModel";

    /**
     * Declared without an initializer, because an initializer would run after super() and replace
     * a value stored by createState(). It is assigned only in createState(), which must have run
     * before the constructor maps it.
     */
    private MutableLiveData<StoreFilterBase> filterInput;
    private final StorePreferences selectedStore;

    public final LiveData<Integer> filterCount;

    public FilteredPromoListViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);

        selectedStore = new StorePreferences(application.getApplicationContext());
        filterCount = Transformations.map(filterInput, input -> {
            StoreFilterBase filter = (StoreFilterBase) input;
            // A null filter counts as zero.
            return filter != null ? filter.getFilterCount() : 0;
        });
        // The stored filter becomes the first value, so the first paged list uses it once the
        // mapped state is observed.
        filterInput.setValue(getPosApplication().getStorage().getFilterStorage().getFilter());
    }

    private PromoPagingState<PromoListDto> buildPagedList(PromoApi api, StoreFilterBase filter, int pageSize) {
        // When no store is selected, the source gets an empty store id.
        FilteredPromoDataSource.FilteredPromoDataSourceFactory sourceFactory =
                new FilteredPromoDataSource.FilteredPromoDataSourceFactory(api, filter, selectedStore.getStore() == null ? "" : selectedStore.getStore().id);
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setEnablePlaceholders(false)
                .build();

        LiveData<PagedList<PromoListDto>> pagedList =
                new LivePagedListBuilder(sourceFactory, config).build();

        // switchMap follows the factory's newest data source, so after an invalidate the load
        // states come from the replacement source.
        LiveData initialState =
                Transformations.switchMap(sourceFactory.getSourceLiveData(), PagedDataSource::getInitialState);

        LiveData networkState =
                Transformations.switchMap(sourceFactory.getSourceLiveData(), PagedDataSource::getNetworkState);

        // The first callback refreshes: invalidating the current source makes the built list get a
        // new source from the factory and load again from the start. The second callback retries
        // the failed load on the same source. Both do nothing before any source exists.
        return new PromoPagingState<>(pagedList, initialState, networkState, () -> {
            FilteredPromoDataSource currentDataSource =
                    (FilteredPromoDataSource) sourceFactory.getSourceLiveData().getValue();

            if (currentDataSource != null) {
                currentDataSource.invalidate();
            }
        }, () -> {
            PagedDataSource currentDataSource =
                    (FilteredPromoDataSource) sourceFactory.getSourceLiveData().getValue();

            if (currentDataSource != null) {
                currentDataSource.retry();
            }
        });
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected LiveData<PromoPagingState<PromoListDto>> createState() {
        filterInput = new MutableLiveData<>();

        // Each filter value builds a whole new factory, list and set of state streams with
        // PAGE_SIZE of 10, and the emitted state replaces the previous one.
        return Transformations.map(filterInput,
                filter -> buildPagedList(ApiClientManager.getPromoApi(), filter, PAGE_SIZE));
    }

    public LiveData<StoreFilterBase> getFilterInput() {
        return filterInput;
    }

    public int getTitleRes() {
        return 2131952874;
    }

    /**
     * Saves before emitting, so storage already holds the filter when the new list is built.
     * setValue must be called on the main thread.
     */
    public void setFilter(StoreFilterBase filter) {
        getPosApplication().getStorage().getFilterStorage().setFilter(filter);
        filterInput.setValue(filter);
    }

    // The base class's streams, typed for this list (the same LiveData objects; set once the base constructor has run).

    /** The current paged list of promos. */
    @SuppressWarnings("unchecked")
    public final LiveData<PagedList<PromoListDto>> primaryData = (LiveData<PagedList<PromoListDto>>) super.primaryData;

    /** The load state of further pages. */
    @SuppressWarnings("unchecked")
    public final LiveData<state.LoadState> secondaryData = (LiveData<state.LoadState>) super.secondaryData;

    /** The load state of the first page. */
    @SuppressWarnings("unchecked")
    public final LiveData<state.LoadState> extraData = (LiveData<state.LoadState>) super.extraData;
}
