/*
 * Shows the signed-in user's personal promos as one paged list built in createState(). It also
 * exposes showPersonalPromos, which is true only when the user is logged in and personal promos
 * are not disabled in settings. Login state enters through loggedInInput, which is set in the
 * constructor and read again on each PushDispatcher refresh. The model registers with
 * PushDispatcher on creation and unregisters in onCleared().
 */
package com.mirotra.customer.core.promo.models;

import app.promo.data.PersonalPromoDataSource;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.base.viewModels.StateViewModel;
import com.mirotra.customer.core.common.models.PromoPagingState;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.promo.network.PromoApi;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

public class PersonalPromoListViewModel extends StateViewModel<PromoDetailsDto> implements PushDispatcher.RefreshListener {
    private static final int PAGE_SIZE = 10;

    private static final String TAG = "PersonalPromoListViewModel";

    public final LiveData<Boolean> showPersonalPromos;

    /**
     * The declaration initializer runs after super() returns, so this stream exists before the
     * constructor body stores the first login value.
     */
    private final MutableLiveData<Boolean> loggedInInput = new MutableLiveData<>();

    public PersonalPromoListViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);

        loggedInInput.setValue(PosAccount.isLogged());
        // Removed again in onCleared(), so the dispatcher stops calling a cleared model.
        PushDispatcher.getInstance().addRefreshListener(this);
        // distinctUntilChanged drops repeated login values, so the disabled setting is read only
        // when the login state changes. A settings change alone emits nothing. Example: logged in
        // with personal promos disabled gives false.
        showPersonalPromos = Transformations.map(Transformations.distinctUntilChanged(loggedInInput),
                loggedIn -> !getPosApplication().getStorage().getSettings().isPersonalPromosDisabled() && loggedIn);
    }

    private PromoPagingState<PromoDetailsDto> buildPagedList(PromoApi api) {
        PersonalPromoDataSource.PersonalPromoDataSourceFactory sourceFactory =
                new PersonalPromoDataSource.PersonalPromoDataSourceFactory(api);

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build();

        LiveData<PagedList<PromoDetailsDto>> pagedList =
                new LivePagedListBuilder(sourceFactory, config).build();

        // The load states follow the newest source, so they stay current after a refresh replaces
        // it.
        LiveData initialState =
                Transformations.switchMap(sourceFactory.getSourceLiveData(), PagedDataSource::getInitialState);

        LiveData networkState =
                Transformations.switchMap(sourceFactory.getSourceLiveData(), PagedDataSource::getNetworkState);

        // Refresh invalidates the current source so that a new one is made and loading restarts.
        // Retry repeats the failed load on the same source. Neither does anything before the first
        // source exists.
        return new PromoPagingState<>(pagedList, initialState, networkState, () -> {
            PersonalPromoDataSource currentDataSource =
                    (PersonalPromoDataSource) sourceFactory.getSourceLiveData().getValue();

            if (currentDataSource != null) {
                currentDataSource.invalidate();
            }
        }, () -> {
            PersonalPromoDataSource currentDataSource =
                    (PersonalPromoDataSource) sourceFactory.getSourceLiveData().getValue();

            if (currentDataSource != null) {
                currentDataSource.retry();
            }
        });
    }

    @Override
    public void onRefresh() {
        // postValue may be called from any thread and delivers on the main thread. Several posts
        // before delivery keep only the last value.
        loggedInInput.postValue(PosAccount.isLogged());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        PushDispatcher.getInstance().removeRefreshListener(this);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected LiveData<PromoPagingState<PromoDetailsDto>> createState() {
        // Built once per model with no input stream, so new data comes only through the refresh
        // callback.
        return new MutableLiveData<>(buildPagedList(ApiClientManager.getPromoApi()));
    }

    public int getTitleRes() {
        return 2131952875;
    }

    // The base class's streams, typed for this list (the same LiveData objects; set once the base constructor has run).

    /** The current paged list of personal promos. */
    @SuppressWarnings("unchecked")
    public final LiveData<PagedList<PromoDetailsDto>> primaryData = (LiveData<PagedList<PromoDetailsDto>>) super.primaryData;

    /** The load state of further pages. */
    @SuppressWarnings("unchecked")
    public final LiveData<state.LoadState> secondaryData = (LiveData<state.LoadState>) super.secondaryData;

    /** The load state of the first page. */
    @SuppressWarnings("unchecked")
    public final LiveData<state.LoadState> extraData = (LiveData<state.LoadState>) super.extraData;
}
