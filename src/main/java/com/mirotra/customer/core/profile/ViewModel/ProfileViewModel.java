/*
 * Backs the customer profile screen. loadData fetches the profile and the loyalty points together
 * and publishes one ProfileVo plus its fields (names, email, birthday text, addresses) through
 * LiveData. The same call stores the DTO in currentProfile, and the edit methods later change that
 * DTO and send it back. Points history is loaded page by page, guarded by the shared pageOffset,
 * hasMore and isLoading fields. Payment bindings are listed per store and deleted by instrument
 * id. The name, email and birthday edits need a prior successful loadData; otherwise they only log
 * that the profile is null. Deleting a card needs a prior bindings load to supply the instrument
 * list and the store id.
 */
package com.mirotra.customer.core.profile.ViewModel;

import analytics.Analytics;
import profile.PaymentMethods;
import app.profile2.ProfileVo;
import app.resources.BuildConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.util.Log;

import com.mirotra.customer.core.auth.network.AuthNetworkServiceImpl;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.common.storage.SavedAddressStorage;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;
import com.mirotra.customer.core.payment.storages.CardsLocalStorage;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto;
import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each private MutableLiveData is paired with a read-only LiveData field or getter, so only this
 * class posts values. Network work reports back through postValue, which can be called from any
 * thread.
 */
public final class ProfileViewModel extends ViewModel {
    public static final int PAGE_SIZE = 8;

    /**
     * Source of the profile, points, points-history, contact, address and birthday requests, taken
     * from the app component.
     */
    private final PaymentMethods profileRepository = Application.getAppComponent().getProfileRepository();
    /**
     * Built directly rather than injected; used here only for getBindingsRequest and
     * deleteBinding.
     */
    private final AuthNetworkServiceImpl paymentBindingsApi = new AuthNetworkServiceImpl();
    /**
     * Supplies the tenant observable, the tenant-lock and third-party checks, the feature flag
     * that picks the main store, the main store id and the has-card stream.
     */
    private final TenantConfig storeService = Application.getAppComponent().getTenantConfig();
    /**
     * Builds the SavedAddressStorage on the first getAddressCache call. That call happens only on
     * the paths where BuildConfig.ENVIRONMENT is non-null.
     */
    private final Lazy addressCacheLazy = LazyKt.lazy(StorageFactory.INSTANCE);
    private final MutableLiveData<ProfileVo> _profile = new MutableLiveData<>();
    private final LiveData<ProfileVo> profile = _profile;
    private final MutableLiveData<List<PaymentInstrument>> _paymentInstruments = new MutableLiveData<>();
    private final LiveData<List<PaymentInstrument>> paymentInstrumentsLive = _paymentInstruments;
    private final MutableLiveData<List<ProfileAddressDto>> _addresses = new MutableLiveData<>();
    private final LiveData<List<ProfileAddressDto>> addressesLive = _addresses;
    /**
     * Holds ProfileVo.getPoints() from the last profile load; this can be null when the points
     * request was skipped or failed.
     */
    private final MutableLiveData _points = new MutableLiveData();
    private final LiveData pointsLive = _points;
    /**
     * Masked card numbers from the latest bindings response, with null entries left out. It is an
     * empty list, never null, once a response arrives.
     */
    private final MutableLiveData<List<String>> _maskedPans = new MutableLiveData<>();
    private final LiveData<List<String>> maskedPansLive = _maskedPans;
    /**
     * Both names start as null. updateName sets them and updateProfile copies them back into
     * currentProfile, so they must be set before that call.
     */
    private final MutableLiveData<String> _firstName = new MutableLiveData<>(null);
    private final MutableLiveData<String> _lastName = new MutableLiveData<>(null);
    private final MutableLiveData<String> _email = new MutableLiveData<>();
    private final LiveData<String> emailLive = _email;
    private final MutableLiveData<String> _birthdayText = new MutableLiveData<>();
    private final LiveData<String> birthdayTextLive = _birthdayText;
    private final MutableLiveData _loadStatus = new MutableLiveData();
    private final LiveData loadStatusLive = _loadStatus;
    /**
     * Despite its name, PaymentBindingsLoader posts the store id of the last successful bindings
     * load here. deletePaymentInstrument then passes that value as the store id.
     */
    private final MutableLiveData<String> _selectedInstrumentId = new MutableLiveData<>();
    private final LiveData<String> selectedInstrumentIdLive = _selectedInstrumentId;
    private final MutableLiveData _paymentStatus = new MutableLiveData();
    private final LiveData paymentStatusLive = _paymentStatus;
    /**
     * Filled once by loadHasCard during construction, either from the stored preference or from
     * storeService.
     */
    private final MutableLiveData<Boolean> _hasCard = new MutableLiveData<>();
    private final LiveData<Boolean> hasCardLive = _hasCard;
    /**
     * CardsLocalStorage is created on first use, which happens only when an instrument is deleted.
     */
    private final Lazy paymentProcessorLazy = LazyKt.lazy(PaymentStorageFactory.INSTANCE);
    /**
     * The expanded history built up across pages. It is reset to null on a refresh until the first
     * new page arrives.
     */
    private final MutableLiveData<List<CustomerPointsHistoryDto>> _pointsHistory = new MutableLiveData<>();
    private final LiveData<List<CustomerPointsHistoryDto>> pointsHistoryLive = _pointsHistory;
    private CardsLocalStorage getPaymentProcessor() {
        return (CardsLocalStorage) paymentProcessorLazy.getValue();
    }
    /**
     * Factory handed to LazyKt.lazy. The Lazy calls it once and caches the SavedAddressStorage it
     * returns.
     */
    private static final class StorageFactory implements Function0<SavedAddressStorage> {
        public static final StorageFactory INSTANCE = new StorageFactory();
        @Override
        public SavedAddressStorage invoke() {
            return new SavedAddressStorage();
        }
    }

    /**
     * Same pattern as StorageFactory, for the card storage used by getPaymentProcessor.
     */
    private static final class PaymentStorageFactory implements Function0<CardsLocalStorage> {
        public static final PaymentStorageFactory INSTANCE = new PaymentStorageFactory();
        @Override
        public CardsLocalStorage invoke() {
            return new CardsLocalStorage();
        }
    }

    public final LiveData<ProfileVo> getProfileLiveData() { return profile; }
    public final LiveData<List<PaymentInstrument>> getPaymentInstrumentsLiveData() { return paymentInstrumentsLive; }
    public final LiveData<List<ProfileAddressDto>> getAddressesLiveData() { return addressesLive; }
    public final LiveData getPointsLiveData() { return pointsLive; }
    public final LiveData<List<String>> getMaskedPansLiveData() { return maskedPansLive; }
    public final LiveData<String> getSelectedInstrumentIdLiveData() { return selectedInstrumentIdLive; }
    /**
     * Exposes the mutable holder under the LiveData type, so callers can read the names but cannot
     * post them.
     */
    public final LiveData<String> getFirstName() { return _firstName; }
    public final LiveData<String> getLastName() { return _lastName; }
    public final LiveData<String> getEmailLiveData() { return emailLive; }
    public final LiveData<String> getBirthdayTextLiveData() { return birthdayTextLive; }
    public final LiveData getLoadStatusLiveData() { return loadStatusLive; }
    public final LiveData getPaymentStatusLiveData() { return paymentStatusLive; }
    public final LiveData<Boolean> getHasCardLiveData() { return hasCardLive; }
    public final LiveData<List<CustomerPointsHistoryDto>> getPointsHistoryLiveData() { return pointsHistoryLive; }

    /**
     * Offset of the next history page. A refresh resets it to 0, and every non-null page response
     * adds pageLimit to it.
     */
    private int pageOffset;
    /**
     * Page size sent to the server and also the full-page test: a page of exactly 20 results means
     * another page may exist.
     */
    private final int pageLimit = 20;
    /**
     * Starts true so the first non-refresh load is allowed; after that, PointsHistoryLoader keeps
     * it in step with the page size.
     */
    private boolean hasMore = true;
    /**
     * Blocks overlapping history requests. Both the success handler and onLoadingError clear it,
     * so a failed request does not lock paging.
     */
    private boolean isLoading;
    /**
     * Null until loadData delivers a profile. The edit methods change this object in place, and
     * updateProfile replaces it with the server's reply.
     */
    private ProfileDto currentProfile;

    public ProfileViewModel() {
        // Runs at construction, so the has-card state starts loading before any screen asks for
        // it.
        loadHasCard();
    }

    private final void loadHasCard() {
        // A stored "card_id" preference is taken as proof of a card, and the network check is
        // skipped.
        if (PreferenceStore.getPrefs().contains("card_id")) {
            _hasCard.postValue(Boolean.TRUE);
            return;
        }
        // The Single is subscribed with no scheduler operators, so the result arrives on whatever
        // thread it emits on. That is why the updater uses postValue.
        Single hasCardObservable = storeService.observeHasCard();
        final class HasCardUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
            HasCardUpdater() {
                super(1);
            }

            public void accept(Boolean hasCard) {
                _hasCard.postValue(hasCard);
            }

            @Override
            public Unit invoke(Boolean it) {
                accept(it);
                return Unit.INSTANCE;
            }
        }
        Function1 updater = new HasCardUpdater();
        // If the check fails, the error is only logged and _hasCard keeps no value.
        hasCardObservable.subscribe(o1 -> consumeHasCard(updater, o1), error -> reportHasCardError((Throwable) error));
    }

    private static final void consumeHasCard(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportHasCardError(Throwable it) { Logger.logError(it); }

    /**
     * Emits the points DTO or null, and never an error. It gives null when the tenant is locked or
     * third-party points are on, when no tenant id is found, or, through onErrorReturn, on any
     * failure. This lets the zip in loadProfileAndPoints succeed whenever the profile request
     * succeeds.
     */
    private final Single getPointsObservable() {
        Log.d("ProfileViewModel", "getPointsObservable started");

        if (storeService.isTenantLocked() || Application.getAppComponent()
                .getSettings().isThirdPartyPoints()) {
            Log.d("ProfileViewModel", "Points request skipped: aggregated=" +
                    storeService.isTenantLocked() + ", showScanner=false, thirdPartyPoints=" +
                    Application.getAppComponent().getSettings().isThirdPartyPoints());
            Single f_ = Single.just(null);
            Intrinsics.checkNotNullExpressionValue(f_, "just(...)");
            return f_;
        }

        Single tenantObservable = storeService.getTenantObservable(true);
        final class PointsFetcher extends Lambda implements Function1 {
            PointsFetcher() {
                super(1);
            }

            private static final CustomerPointsDto mapResult(Function1 $tmp0, Object p0) {
                return (CustomerPointsDto) $tmp0.invoke(p0);
            }

            private static final void consumeResult(Function1 $tmp0, Object p0) {
                $tmp0.invoke(p0);
            }

            private static final void logError(Throwable it) {
                Log.d("ProfileViewModel", "Error fetching points: " + it.getMessage());
            }

            /**
             * The "tenant_id" preference wins; the tenant model's id is the fallback. For example,
             * with no stored preference and a tenantModel.tenantId of "t1", the request goes out
             * as fetchPoints("t1"). With neither id present it emits null.
             */
            public final Single fetchPoints(TenantFullDto tenantModel) {
                Log.d("ProfileViewModel", "TenantModel: " + tenantModel);
                String tenantId = PreferenceStore.getString2("tenant_id", null);
                if (tenantId == null) {
                    tenantId = tenantModel != null ? tenantModel.tenantId : null;
                }
                Log.d("ProfileViewModel", "TenantId: " + tenantId);
                if (tenantId != null) {
                    Single pointsObservable = profileRepository.fetchPoints(tenantId);
                    Function1 mapper = CustomerPointsExtractor.INSTANCE;
                    // The response is mapped through CustomerPointsExtractor and then logged. The
                    // error is logged but not swallowed here; the outer onErrorReturn turns it
                    // into null.
                    return pointsObservable.map(response -> mapResult(mapper, response))
                            .doOnSuccess(response -> consumeResult(CustomerPointsLogger.INSTANCE, response))
                            .doOnError(error -> logError((Throwable) error));
                }
                Log.d("ProfileViewModel", "TenantId is null");
                return Single.just(null);
            }

            @Override
            public Object invoke(Object o1) {
                return fetchPoints((TenantFullDto) o1);
            }
        }

        Function1 fetcher = new PointsFetcher();
        // flatMap makes the points request wait for the tenant lookup. A failure at either stage
        // goes to fallbackPoints.
        Single f_ = tenantObservable
                .flatMap(o1 -> applyPointsMap(fetcher, o1))
                .onErrorReturn(error -> fallbackPoints((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(f_, "onErrorReturn(...)");
        return f_;
    }

    private static final class CustomerPointsLogger implements Function1<CustomerPointsDto, Unit> {
        public static final CustomerPointsLogger INSTANCE = new CustomerPointsLogger();

        private static final void log(CustomerPointsDto value) {
            Log.d("ProfileViewModel", "Value: " + value);
        }

        @Override
        public Unit invoke(CustomerPointsDto it) {
            log(it);
            return Unit.INSTANCE;
        }
    }

    private static final Single applyPointsMap(Function1 $tmp0, Object p0) { return (Single) $tmp0.invoke(p0); }
    /**
     * Returning null turns any failure into "no points" for the zip.
     */
    private static final CustomerPointsDto fallbackPoints(Throwable it) {
        Log.d("ProfileViewModel", "Error in getPointsObservable: " + it.getMessage());
        return null;
    }

    /**
     * Works like getPointsObservable, but for one history page. offset and limit are captured as
     * finals by the local fetcher.
     */
    private final Single getPointsHistory(final int offset, final int limit) {
        Log.d("ProfileViewModel", "getPointsHistory started");

        if (storeService.isTenantLocked() || Application.getAppComponent()
                .getSettings().isThirdPartyPoints()) {
            Log.d("ProfileViewModel", "Points history request skipped: aggregated=" +
                    storeService.isTenantLocked() + ", showScanner=false, thirdPartyPoints=" +
                    Application.getAppComponent().getSettings().isThirdPartyPoints());
            Single f_ = Single.just(null);
            Intrinsics.checkNotNullExpressionValue(f_, "just(...)");
            return f_;
        }

        Single tenantObservable = storeService.getTenantObservable(true);
        final class PointsHistoryFetcher extends Lambda implements Function1 {
            PointsHistoryFetcher() {
                super(1);
            }

            private static final ListResponseOfCustomerPointsHistoryDto mapResult(Function1 $tmp0, Object p0) {
                return (ListResponseOfCustomerPointsHistoryDto) $tmp0.invoke(p0);
            }

            private static final void consumeResult(Function1 $tmp0, Object p0) {
                $tmp0.invoke(p0);
            }

            private static final void logError(Throwable it) {
                Log.d("ProfileViewModel", "Error fetching points history: " + it.getMessage());
            }

            /**
             * Tenant id is resolved the same way as for points: preference first, then
             * tenantModel.tenantId, else null.
             */
            public final Single fetchPoints(TenantFullDto tenantModel) {
                Log.d("ProfileViewModel", "TenantModel: " + tenantModel);
                String tenantId = PreferenceStore.getString2("tenant_id", null);
                if (tenantId == null) {
                    tenantId = tenantModel != null ? tenantModel.tenantId : null;
                }
                Log.d("ProfileViewModel", "TenantId: " + tenantId);
                if (tenantId != null) {
                    // The request goes out with the caller's offset and limit, for example tenant
                    // "t1", offset 40, limit 20 for the third page.
                    Single historyObservable = profileRepository.fetchPointsHistory(tenantId, offset, limit);
                    Function1 mapper = PointsHistoryExtractor.INSTANCE;
                    return historyObservable.map(response -> mapResult(mapper, response))
                            .doOnSuccess(response -> consumeResult(PointsHistoryLogger.INSTANCE, response))
                            .doOnError(error -> logError((Throwable) error));
                }
                Log.d("ProfileViewModel", "TenantId is null");
                return Single.just(null);
            }

            @Override
            public Object invoke(Object o1) {
                return fetchPoints((TenantFullDto) o1);
            }
        }

        Function1 fetcher = new PointsHistoryFetcher();
        // Any failure in the tenant lookup or the history request becomes a null page through
        // fallbackPointsHistory.
        Single f_ = tenantObservable
                .flatMap(o1 -> applyPointsHistoryMap(fetcher, o1))
                .onErrorReturn(error -> fallbackPointsHistory((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(f_, "onErrorReturn(...)");
        return f_;

    }

    private static final class PointsHistoryLogger implements Function1<ListResponseOfCustomerPointsHistoryDto, Unit> {
        public static final PointsHistoryLogger INSTANCE = new PointsHistoryLogger();

        private static final void log(ListResponseOfCustomerPointsHistoryDto response) {
            Log.d("ProfileViewModel", "Value: " + response);
        }

        @Override
        public Unit invoke(ListResponseOfCustomerPointsHistoryDto it) {
            log(it);
            return Unit.INSTANCE;
        }
    }
    private static final Single applyPointsHistoryMap(Function1 $tmp0, Object p0) { return (Single) $tmp0.invoke(p0); }
    /**
     * A null page makes PointsHistoryLoader leave the list and the paging state as they are.
     */
    private static final ListResponseOfCustomerPointsHistoryDto fallbackPointsHistory(Throwable it) {
        Log.d("ProfileViewModel", "Error in getPointsHistory: " + it.getMessage());
        return null;
    }

    /**
     * Does nothing while a request is in flight or after the last page. Note the check runs before
     * refresh resets hasMore, so it lets a refresh through after the end of history.
     */
    public final void loadPointsHistory(final boolean refresh) {
        // Example: isLoading false, hasMore false and refresh true passes this check. With refresh
        // false it is a no-op.
        if (!isLoading && (hasMore || refresh)) {
            // Set before subscribing, so a second call made while the request is in flight is
            // rejected by the check above.
            isLoading = true;
            if (refresh) {
                pageOffset = 0;
                hasMore = true;
                // Observers see a cleared list at once. PointsHistoryLoader treats the null
                // current value as empty.
                _pointsHistory.postValue(null);
            }

            Function1 loader = new PointsHistoryLoader(this, refresh);
            // pageOffset is read now, at call time. The request runs on io, and the result is
            // handled on the main thread, where the loader reads _pointsHistory and updates the
            // paging fields.
            getPointsHistory(pageOffset, pageLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> consumePointsHistory(loader, o1), error -> onLoadingError(this, (Throwable) error));
        }
    }

    private static final void consumePointsHistory(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }

    /**
     * Handles one history page for the loadPointsHistory call that created it; $refresh decides
     * between replacing the list and appending to it.
     */
    private static final class PointsHistoryLoader implements Function1<ListResponseOfCustomerPointsHistoryDto, Unit> {
        private final ProfileViewModel $outer;
        private final boolean $refresh;
        PointsHistoryLoader (ProfileViewModel $outer, boolean $refresh) {
            this.$outer = $outer;
            this.$refresh = $refresh;
        }

        public void accept(ListResponseOfCustomerPointsHistoryDto value) {
            $outer.isLoading = false;
            // A null page (skipped, failed, or no tenant id) only releases isLoading. The offset,
            // hasMore and the posted list stay unchanged.
            if (value != null) {
                List<CustomerPointsHistoryDto> results = value.getResults();
                if (results == null) results = CollectionsKt.emptyList();
                // Counts the raw results before expansion. For example, 20 results give hasMore
                // true, while 7 results give hasMore false and stop loadMorePointsHistory.
                $outer.hasMore = results.size() == $outer.pageLimit;
                // A refresh starts from an empty list; otherwise the new page is appended to the
                // value already posted.
                List<CustomerPointsHistoryDto> currentHistory = $refresh
                        ? CollectionsKt.emptyList()
                        : $outer._pointsHistory.getValue();
                if (currentHistory == null) currentHistory = CollectionsKt.emptyList();
                List<CustomerPointsHistoryDto> expandedResults
                        = $outer.expandPointsHistory(results);
                // CollectionsKt.plus builds a new list, so the previously posted list is not
                // modified.
                $outer._pointsHistory.postValue(CollectionsKt.plus(currentHistory, expandedResults));
                // Advances by the page size, not by the count received. For example, offset 0
                // becomes 20 after the first page, even if only 7 entries came back.
                $outer.pageOffset += $outer.pageLimit;
            }
        }

        @Override
        public Unit invoke(ListResponseOfCustomerPointsHistoryDto it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    public final void loadData() {
        loadProfileAndPoints();
    }

    /**
     * Zips the profile request with the points Single. Only a profile failure reaches
     * onLoadDataError, because the points side never errors.
     */
    private final void loadProfileAndPoints() {
        Log.d("ProfileViewModel", "loadData started");
        Single profileObservable = profileRepository.getProfile();
        Single pointsObservable = getPointsObservable();

        Function2 combiner = ProfilePointsZipper.INSTANCE;
        // ProfilePointsZipper combines the two values, and zipProfileAndPoints casts the result to
        // a Pair of profile and points.
        Single f_ = Single.zip(profileObservable, pointsObservable, (o1, o2) -> zipProfileAndPoints(combiner, o1, o2));

        final class ProfileAndPointsLoader extends Lambda<Unit> implements Function1<Pair<ProfileDto, CustomerPointsDto>, Unit> {
            ProfileAndPointsLoader() {
                super(1);
            }

            @Override
            public Unit invoke(Pair<ProfileDto, CustomerPointsDto> result) {
                ProfileDto profileData = result.component1();
                CustomerPointsDto pointsResponse = result.component2();
                Log.d("ProfileViewModel", "ProfileDto: " + profileData + ", PointsResponse: " + pointsResponse);

                // A null profile is logged and nothing is posted; currentProfile keeps its earlier
                // value.
                if (profileData != null) {
                    // Stored for the edit methods, which change this object before sending it back
                    // to the server.
                    currentProfile = profileData;
                    Analytics.setProfile(currentProfile);

                    Log.d("ProfileViewModel", "Points DTO: " + pointsResponse);
                    ProfileVo profileVo;
                    // Both branches give the same ProfileVo when points are null, so a missing
                    // points value never blocks the profile.
                    if (pointsResponse != null) {
                        profileVo = new ProfileVo(profileData, pointsResponse);
                    } else {
                        profileVo = new ProfileVo(profileData, null);
                    }

                    publishProfileAndPoints(profileVo);
                } else {
                    Logger.logError(new Throwable("Profile data is null"));
                }

                return Unit.INSTANCE;
            }
        }

        Function1 loader = new ProfileAndPointsLoader();
        // The requests run on io, and the loader runs on the main thread.
        f_.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> consumeLoadData(loader, o1), error -> onLoadDataError((Throwable) error));
    }

    private static final Pair zipProfileAndPoints(Function2 $tmp0, Object p0, Object p1) {
        return (Pair) $tmp0.invoke(p0, p1);
    }

    /**
     * Publishes one ProfileVo and then each field separately. When BuildConfig.ENVIRONMENT is
     * non-null, addresses go through the saved-address filter; otherwise the raw list is posted. A
     * null address list becomes an empty list in both cases.
     */
    private final void publishProfileAndPoints(ProfileVo profileData) {
        _profile.postValue(profileData);
        _points.postValue(profileData.getPoints());

        List<ProfileAddressDto> items;
        if (BuildConfig.ENVIRONMENT != null) {
            List<ProfileAddressDto> addresses = profileData.getAddressItems();
            if (addresses == null) addresses = CollectionsKt.emptyList();
            items = getAddressCache().filterSavedAddresses(addresses);
        } else {
            items = profileData.getAddressItems();
            if (items == null) items = CollectionsKt.emptyList();
        }

        _addresses.postValue(items);
        // These postValue calls are asynchronous. A setValue from updateName made afterwards on
        // the main thread can be overwritten when the posted value is delivered.
        _firstName.postValue(profileData.getGivenName());
        _lastName.postValue(profileData.getLastNameValue());
        _email.postValue(profileData.getEmail());
        _birthdayText.postValue(profileData.getFormattedBirthDate());
    }

    private static final void consumeLoadData(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    /**
     * Releases the paging guard so a later loadPointsHistory call can retry from the same
     * pageOffset.
     */
    private static final void onLoadingError(ProfileViewModel this$0, Throwable it) {
        this$0.isLoading = false;
        Log.e("ProfileViewModel", "Ошибка загрузки: " + it.getMessage());
    }

    /**
     * Wraps the error message in a new Throwable, so the original stack trace is not passed to
     * Logger.
     */
    private static final void onLoadDataError(Throwable it) { Logger.logError(new Throwable("Error in loadData: " + (it != null ? it.getMessage() : null))); }

    /**
     * Uses the same test as canLoadMore and then asks for the next page without a refresh;
     * loadPointsHistory checks the guard again.
     */
    public final void loadMorePointsHistory() { if (canLoadMore()) loadPointsHistory(false); }

    public final boolean canLoadMore() { return !isLoading && hasMore; }

    /**
     * Needs the instrument list and the store id from an earlier bindings load. Without a stored
     * id or a matching instrument it logs and returns. The local removal happens before the server
     * call and is not undone if the call fails.
     */
    public final void deletePaymentInstrument(final String instrumentId) {
        Intrinsics.checkNotNullParameter(instrumentId, "instrumentId");

        String selectedId = _selectedInstrumentId.getValue();
        List<PaymentInstrument> instruments = _paymentInstruments.getValue();
        PaymentInstrument instrumentToDelete = null;

        if (instruments != null) {
            for (PaymentInstrument instrument : instruments) {
                // Compares ids with Intrinsics.areEqual, which handles a null getId(). The first
                // match wins.
                if (Intrinsics.areEqual(instrument.getId(), instrumentId)) {
                    instrumentToDelete = instrument;
                    break;
                }
            }
        }

        if (selectedId == null || instrumentToDelete == null) {
            Logger.logMessage("StoreId or PaymentInstrument is null for instrumentId: " + instrumentId);
            return;
        }

        // Local storage is cleared first, using the instrument's id and the stored store id.
        getPaymentProcessor().removeInstrument(instrumentToDelete.getId(), selectedId);

        Single bindingDeletionObservable =
            requestBindingDeletion(selectedId, instrumentToDelete);

        if (bindingDeletionObservable != null) {
            // On success the bindings are reloaded, which refreshes the instruments, the masked
            // numbers and the store id. On failure the error is only logged.
            Function1 handler = new BindingDeleteHandler(this, instrumentId);
            bindingDeletionObservable.subscribe(
                o1 -> consumeBindingDeleted(handler, o1), error -> reportBindingDeleteError((Throwable) error));
        }
    }

    /**
     * Sends the instrument id and store id, with null for the third argument.
     */
    private final Single requestBindingDeletion(
            String storeId, PaymentInstrument instrumentToDelete) {
        return paymentBindingsApi.deleteBinding(instrumentToDelete.getId(), storeId, null);
    }

    private static final class BindingDeleteHandler implements Function1<PosBaseResponse<Object>, Unit> {
        private final ProfileViewModel $outer;
        private final String $instrumentId;
        BindingDeleteHandler (ProfileViewModel outer, String $instrumentId) {
            this.$outer = outer;
            this.$instrumentId = $instrumentId;
        }

        public void accept(PosBaseResponse<Object> response) {
            // A full reload is used instead of removing the item locally.
            $outer.loadPaymentBindings();
            Logger.logMessage("Binding deleted successfully for instrumentId: " + $instrumentId);
        }

        @Override
        public Unit invoke(PosBaseResponse<Object> it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private static final void consumeBindingDeleted(Function1 $tmp0, Object p0) {
        $tmp0.invoke(p0);
    }
    private static final void reportBindingDeleteError(Throwable it) {
        Logger.logError(it);
    }
    /**
     * When storeService.isFeatureEnabled() is true, the main store id is used directly;
     * checkNotNull throws if that id is null. Otherwise the store id comes from the store and
     * catalog chain in buildStoreIdObservable.
     */
    private final void loadPaymentBindings() {
        boolean showScanner = storeService.isFeatureEnabled();

        if (showScanner) {
            String mainStoreId = storeService.getMainStoreId();
            Intrinsics.checkNotNull(mainStoreId);
            fetchPaymentBindings(mainStoreId);
            return;
        }

        Observable storeIdObservable = buildStoreIdObservable();
        if (storeIdObservable != null) {
            final class StoreIdLoader extends Lambda<Unit> implements Function1<String, Unit> {
                StoreIdLoader() {
                    super(1);
                }

                public void accept(String id) {
                    // A null or empty id is only logged, so the published binding lists keep their
                    // previous values.
                    if (id != null && id.length() != 0) {
                        fetchPaymentBindings(id);
                    } else {
                        Log.e("fetchBindings", "No valid store ID found");
                    }
                }

                @Override
                public Unit invoke(String it) {
                    accept(it);
                    return Unit.INSTANCE;
                }
            }

            Function1 storeIdLoader = new StoreIdLoader();
            // A store or catalog failure is logged, and no bindings request is made.
            storeIdObservable.subscribe(o1 -> consumeStoreId(storeIdLoader, o1), error -> reportStoreFetchError((Throwable) error));
        }
    }

    /**
     * Fetches the stores, then refreshes and reads the filtered store set, then fetches that set's
     * catalog, and finally maps the result to its store id. Each step's output feeds the next
     * through map and flatMap.
     */
    private final Observable buildStoreIdObservable() {
        return Application.getAppComponent().getStoreComponent().fetchStores()
                .map(response -> mapToStoreEntity(
                        StoreEntityRefresher.INSTANCE, response))
                .flatMap(stores -> flatMapStoreObservable(
                        StoreCatalogFetcher.INSTANCE, stores))
                .map(catalog -> mapToStoreId(
                        FirstStoreIdExtractor.INSTANCE, catalog));
    }

    /**
     * Ignores the fetch response: it refreshes the store component and returns getFilterStores().
     * The refresh comes first so the filter reflects the fetched stores.
     */
    private static final class StoreEntityRefresher implements Function1<Object, StoreFilterBase> {
        public static final StoreEntityRefresher INSTANCE = new StoreEntityRefresher();
        @Override
        public StoreFilterBase invoke(Object response) {
            Application.getAppComponent().getStoreComponent().refreshStores();
            return Application.getAppComponent().getStoreComponent().getFilterStores();
        }
    }

    private static final StoreFilterBase mapToStoreEntity(Function1 $tmp0, Object p0) { return (StoreFilterBase) $tmp0.invoke(p0); }
    private static final class StoreCatalogFetcher implements Function1<StoreFilterBase, Observable> {
        public static final StoreCatalogFetcher INSTANCE = new StoreCatalogFetcher();
        @Override
        public Observable invoke(StoreFilterBase stores) {
            return Application.getAppComponent().getStoreComponent().fetchCatalog(stores);
        }
    }

    /**
     * Returns the store id of the emitted StoreFilterBase, or null when none was emitted;
     * StoreIdLoader rejects null.
     */
    private static final class FirstStoreIdExtractor implements Function1<StoreFilterBase, String> {
        public static final FirstStoreIdExtractor INSTANCE = new FirstStoreIdExtractor();
        @Override
        public String invoke(StoreFilterBase catalog) {
            return catalog != null
                    ? catalog.getStoreId()
                    : null;
        }
    }

    private static final Observable flatMapStoreObservable(Function1 $tmp0, Object p0) { return (Observable) $tmp0.invoke(p0); }
    private static final String mapToStoreId(Function1 $tmp0, Object p0) { return (String) $tmp0.invoke(p0); }
    /**
     * No scheduler operators are used; the loader posts its values, so it may run on any thread.
     */
    private final void fetchPaymentBindings(String storeId) {
        Single bindingsObservable = createBindingsRequest(storeId);

        Function1 loader = new PaymentBindingsLoader(this, storeId);
        bindingsObservable.subscribe(o1 -> consumePaymentBindings(loader, o1), error -> reportBindingsError((Throwable) error));
    }

    private static final class PaymentBindingsLoader implements Function1<GetPaymentProcessorBindingsResponse, Unit> {
        private final ProfileViewModel $outer;
        private final String $storeId;
        PaymentBindingsLoader (ProfileViewModel outer, String $storeId) {
            this.$outer = outer;
            this.$storeId = $storeId;
        }

        /**
         * The masked-number list and the instrument list are built separately from the same
         * results. Their lengths can differ, for example when a binding has a masked number but
         * converts to a null instrument.
         */
        public void accept(GetPaymentProcessorBindingsResponse response) {
            // Extract masked PANs
            List<String> newMaskedPans = null;
            // A missing result or a missing results list gives empty lists rather than null.
            if (response.result != null && response.result.results != null) {
                newMaskedPans = new ArrayList<>();
                for (BindingResponseDto bindingResponseDto : response.result.results) {
                    String maskedPan = bindingResponseDto.maskedPan;
                    // For example, three bindings where one has a null maskedPan give two entries.
                    if (maskedPan != null) {
                        newMaskedPans.add(maskedPan);
                    }
                }
            }
            $outer._maskedPans.postValue(newMaskedPans != null ? newMaskedPans : CollectionsKt.emptyList());

            // Remembers which store these bindings belong to; deletePaymentInstrument reads it
            // back.
            $outer._selectedInstrumentId.postValue($storeId);

            // Extract payment instruments
            List<PaymentInstrument> newInstruments = null;
            if (response.result != null && response.result.results != null) {
                newInstruments = new ArrayList<>();
                for (BindingResponseDto dto : response.result.results) {
                    // Bindings that toPaymentInstrument cannot convert (returning null) are left
                    // out.
                    PaymentInstrument instrument = dto.toPaymentInstrument();
                    if (instrument != null) {
                        newInstruments.add(instrument);
                    }
                }
            }
            $outer._paymentInstruments.postValue(newInstruments != null ? newInstruments : CollectionsKt.emptyList());
        }

        @Override
        public Unit invoke(GetPaymentProcessorBindingsResponse it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private static final void consumePaymentBindings(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportBindingsError(Throwable it) { Logger.logError(it); }
    private static final void consumeStoreId(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportStoreFetchError(Throwable it) { Logger.logError(it); Log.e("fetchBindings", "Error downloading stores"); }

    private final Single createBindingsRequest(String storeId) {
        Single f_ = paymentBindingsApi.getBindingsRequest(storeId);
        Intrinsics.checkNotNullExpressionValue(f_, "getBindingsRequest(...)");
        return f_;
    }

    private static final class EmailUpdateLogger implements Function1<Object, Unit> {
        public static final EmailUpdateLogger INSTANCE = new EmailUpdateLogger();
        @Override
        public Unit invoke(Object result) {
            Logger.logMessage("Email updated successfully");
            return Unit.INSTANCE;
        }
    }

    private static final class EmailContactAddedHandler implements Function1<Object, Unit> {
        public static final EmailContactAddedHandler INSTANCE = new EmailContactAddedHandler();
        @Override
        public Unit invoke(Object u) {
            Logger.logMessage("Email contact added successfully");
            return Unit.INSTANCE;
        }
    }

    /**
     * Creates the storage on the first call through addressCacheLazy and returns the cached one
     * after that.
     */
    private final SavedAddressStorage getAddressCache() {
        return (SavedAddressStorage) addressCacheLazy.getValue();
    }

    /**
     * Splits each history entry into one entry per side. An entry that both earned and spent
     * becomes two copies made through copy$default with different masks. An entry with neither
     * keeps its original form. For example, earned 5 and spent 3 give two entries; earned 5 and
     * spent 0 give one copy; 0 and 0 keep the entry. An entry with no positive side that is not
     * exactly 0 and 0 is dropped.
     */
    private List<CustomerPointsHistoryDto> expandPointsHistory(List<CustomerPointsHistoryDto> historyList) {
        ArrayList<CustomerPointsHistoryDto> expanded = new ArrayList<>();

        for (CustomerPointsHistoryDto entry : historyList) {
            List<CustomerPointsHistoryDto> entriesToAdd = new ArrayList<>();

            if (entry.getPointsEarned() > 0) {
                entriesToAdd.add(CustomerPointsHistoryDto.copy$default(entry, null, 0, 0, null, 11, null));
            }

            if (entry.getPointsSpent() > 0) {
                entriesToAdd.add(CustomerPointsHistoryDto.copy$default(entry, null, 0, 0, null, 13, null));
            }

            if (entry.getPointsEarned() == 0 && entry.getPointsSpent() == 0) {
                entriesToAdd.add(entry);
            }

            CollectionsKt.addAll(expanded, entriesToAdd);
        }

        return expanded;
    }

    private static final void consumeEmailUpdated(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }

    /**
     * Only a message containing this exact text (matched case-sensitively) leads to creating a new
     * contact; any other failure is logged.
     */
    private static final void handleEmailUpdateError(ProfileViewModel this$0, Throwable p0) {
        Throwable throwable = (Throwable) p0;
        if (throwable.getMessage() != null &&
            StringsKt.contains((CharSequence)throwable.getMessage(), (CharSequence)"Contact with this value does not exist", false)) {
            Logger.logMessage("Existing contact not found, creating new email contact");
            // Called from the error callback, which can run on a background thread.
            this$0.createEmailContact();
        } else {
            Logger.logError(throwable);
        }
    }

    /**
     * Copies the names and email into currentProfile and sends the whole profile. The local object
     * is changed before the request, so a failed update leaves those edits in currentProfile. On
     * success the server's reply replaces it.
     */
    private final void updateProfile() {
        Object subscription = null;

        if (currentProfile != null) {
            currentProfile.firstName = _firstName.getValue();
            currentProfile.lastName = _lastName.getValue();
            currentProfile.birthDate = (currentProfile != null ? currentProfile.birthDate : null);

            // Writes _email into the first EMAIL contact, or adds one, before the profile is sent.
            applyEmailToProfile(currentProfile);

            Analytics.setProfile(currentProfile);

            Single profileUpdateObservable = profileRepository.updateProfile(currentProfile);

            final class ProfileUpdateHandler extends Lambda<Unit> implements Function1<ProfileDto, Unit> {
                ProfileUpdateHandler() {
                    super(1);
                }

                public void accept(ProfileDto result) {
                    // Replaces the edited object with the server's version, so later edits start
                    // from what the server returned.
                    currentProfile = result;
                    Analytics.setProfile(currentProfile);
                    Logger.logMessage("Profile updated successfully");
                }

                @Override
                public Unit invoke(ProfileDto it) {
                    accept(it);
                    return Unit.INSTANCE;
                }
            }

            Function1 handler = new ProfileUpdateHandler();
            subscription = profileUpdateObservable
                .subscribe(o1 -> consumeProfileUpdated(handler, o1), error -> reportProfileUpdateError((Throwable) error));
        }

        // The subscription stays null only when there was no profile to send.
        if (subscription == null) {
            Logger.logMessage("Current profile is null");
        }

    }

    private static final void consumeProfileUpdated(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportProfileUpdateError(Throwable it) { Logger.logError(it); }

    public final void updateEmail(String email) {
        // setValue must be called on the main thread. The value is set first because
        // updateEmailContact reads it back.
        _email.setValue(email);
        updateEmailContact();
    }

    public final void reloadPaymentBindings() {
        loadPaymentBindings();
    }

    /**
     * Both names must be non-null; the Intrinsics checks throw otherwise.
     */
    public final void updateName(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");

        // Set at once (on the main thread): updateProfile reads the names back from these values.
        _firstName.setValue(firstName);
        _lastName.setValue(lastName);
        // Sends the full profile, including the email held in _email.
        updateProfile();
    }

    private static final class BirthdayUpdateLogger implements Function1<Object, Unit> {
        public static final BirthdayUpdateLogger INSTANCE = new BirthdayUpdateLogger();
        @Override
        public Unit invoke(Object u) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts the display text and sets the local birth date straight away, then sends the date in
     * ISO form. Success is ignored, and a failure is only logged, so the local date stays as set.
     */
    public final void updateBirthday(final Date fullDate, final String text) {
        Intrinsics.checkNotNullParameter(fullDate, "fullDate");
        Intrinsics.checkNotNullParameter(text, "text");
        _birthdayText.postValue(text);

        if (currentProfile != null) {
            currentProfile.birthDate = fullDate;
        }

        // Sent in ISO form, unlike the display text passed in as text.
        String isoFormatted = CustomerFormatHelper.formatIsoDate(fullDate);

        Log.d("BirthdayUpdate", "Sending birthday: " + isoFormatted);
        Single sendBirthdayObservable = profileRepository.sendBirthday(isoFormatted);

        Function1 logger = BirthdayUpdateLogger.INSTANCE;
        sendBirthdayObservable
                .subscribe(o1 -> consumeBirthdaySent(logger, o1), error -> logBirthdayUpdateError((Throwable) error));
    }

    private static final void consumeBirthdaySent(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void logBirthdayUpdateError(Throwable it) { Log.e("BirthdayUpdate", "Failed to update birthday", it); }

    /**
     * Finds the first EMAIL contact. If one exists, its value is changed in place and the update
     * request carries the old value. If none exists, a new contact is created.
     */
    private final void updateEmailContact() {
        if (currentProfile != null) {
            ContactDto existingEmailContact = null;

            if (currentProfile.contacts != null) {
                List<ContactDto> contacts = currentProfile.contacts;
                for (ContactDto contact : contacts) {
                    if (contact.contactType == ContactDto.ContactType.EMAIL) {
                        existingEmailContact = contact;
                        break;
                    }
                }
            }

            if (existingEmailContact != null) {
                String oldContactValue = existingEmailContact.contactValue;
                // The old value is read first because it is passed to updateContact, while the
                // contact itself already holds the new one.
                existingEmailContact.contactValue = _email.getValue();

                Logger.logMessage("Updating email contact from " + oldContactValue + " to " + existingEmailContact.contactValue);

                profileRepository.updateContact(
                    existingEmailContact, oldContactValue, null)
                    .subscribe(o1 -> consumeEmailUpdated(EmailUpdateLogger.INSTANCE, o1), error -> handleEmailUpdateError(this, (Throwable) error));
            } else {
                Logger.logMessage("No existing email contact found, creating new one");
                createEmailContact();
            }
        } else {
            Logger.logMessage("Profile is null");
        }
    }

    /**
     * Adds the contact to currentProfile before the server call, so the local list includes it
     * even if addContact fails.
     */
    private void createEmailContact() {
        if (currentProfile != null) {
            ContactDto newEmailContact = new ContactDto();
            newEmailContact.contactType = ContactDto.ContactType.EMAIL;
            newEmailContact.contactValue = _email.getValue();
            // The chained assignment sets both loginUse and isConfirmed to false.
            newEmailContact.loginUse = newEmailContact.isConfirmed = Boolean.FALSE;
            newEmailContact.captchaResponse = null;

            if (currentProfile.contacts != null) {
                currentProfile.contacts.add(newEmailContact);
            } else {
                // A null contacts list is replaced by a new mutable list, so later add calls work.
                currentProfile.contacts = CollectionsKt.mutableListOf(newEmailContact);
            }

            Observable contactCreationObservable = profileRepository.addContact(
                newEmailContact);

            contactCreationObservable
                .subscribe(o1 -> consumeContactSaved(EmailContactAddedHandler.INSTANCE, o1), error -> reportContactSaveError((Throwable) error));
        } else {
            Logger.logMessage("Profile is null");
        }
    }

    private static final void consumeContactSaved(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportContactSaveError(Throwable it) { Logger.logError(it); }

    /**
     * When BuildConfig.ENVIRONMENT is non-null, the saved-address entry is removed before the
     * server call and stays removed even if the call fails.
     */
    public final void deleteAddress(final ProfileAddressDto address) {
        Intrinsics.checkNotNullParameter(address, "address");

        if (BuildConfig.ENVIRONMENT != null) {
            getAddressCache().removeSavedAddress(address.customerAddressId);
        }

        AddressModel addressModel = new AddressModel(address);

        // The handler updates the local list only after the server confirms the deletion.
        Function1 handler = new AddressDeleteHandler(this, address);
        profileRepository.deleteAddress(addressModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> consumeAddressSaved(handler, o1), error -> reportAddressSaveError((Throwable) error));
    }

    /**
     * Rebuilds the address list without the deleted one, matched by equality, and posts it through
     * the same filter choice as publishProfileAndPoints.
     */
    private static final class AddressDeleteHandler implements Function1<PosBaseResponse<Object>, Unit> {
        private final ProfileViewModel $outer;
        private final ProfileAddressDto $address;
        AddressDeleteHandler (ProfileViewModel outer, ProfileAddressDto $address) {
            this.$outer = outer;
            this.$address = $address;
        }

        public void accept(PosBaseResponse<Object> response) {
            if ($outer.currentProfile != null) {
                ArrayList<ProfileAddressDto> remaining = null;
                // If the profile has no address list, remaining stays null and is stored as null;
                // the code below posts that case as an empty list.
                if ($outer.currentProfile != null && $outer.currentProfile.addresses != null) {
                    remaining = new ArrayList<>();
                    for (ProfileAddressDto item : $outer.currentProfile.addresses) {
                        if (!Intrinsics.areEqual(item, $address)) {
                            remaining.add(item);
                        }
                    }
                }
                $outer.currentProfile.addresses = remaining;
            }

            List<ProfileAddressDto> items;
            if (BuildConfig.ENVIRONMENT != null) {
                List<ProfileAddressDto> addresses = $outer.currentProfile != null
                        ? $outer.currentProfile.addresses
                        : null;
                if (addresses == null) addresses = CollectionsKt.emptyList();
                items = $outer.getAddressCache().filterSavedAddresses(addresses);
            } else {
                items = $outer.currentProfile != null ? $outer.currentProfile.addresses : null;
                if (items == null) items = CollectionsKt.emptyList();
            }

            $outer._addresses.postValue(items);
        }

        @Override
        public Unit invoke(PosBaseResponse<Object> it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private static final void consumeAddressSaved(Function1 $tmp0, Object p0) { $tmp0.invoke(p0); }
    private static final void reportAddressSaveError(Throwable it) { Logger.logError(it); }

    public final boolean isStoreIdEmpty() {
        // True when BuildConfig.ENVIRONMENT is null or has length 0.
        return BuildConfig.ENVIRONMENT == null || BuildConfig.ENVIRONMENT.length() == 0;
    }

    /**
     * Changes only the given profile object and sends nothing. It uses the same
     * first-EMAIL-contact rule as updateEmailContact and adds a contact, with both flags false,
     * when none exists.
     */
    private void applyEmailToProfile(ProfileDto profile) {
        ContactDto emailContact = null;

        if (profile.contacts != null) {
            List<ContactDto> contacts = profile.contacts;
            for (ContactDto contact : contacts) {
                if (contact.contactType == ContactDto.ContactType.EMAIL) {
                    emailContact = contact;
                    break;
                }
            }
        }

        if (emailContact != null) {
            emailContact.contactValue = _email.getValue();
            Logger.logMessage("Updated email contact: " + emailContact.contactValue);
        } else {
            ContactDto newEmailContact = new ContactDto();
            newEmailContact.contactType = ContactDto.ContactType.EMAIL;
            newEmailContact.contactValue = _email.getValue();
            newEmailContact.loginUse = newEmailContact.isConfirmed = Boolean.FALSE;
            newEmailContact.captchaResponse = null;

            if (profile.contacts != null) {
                profile.contacts.add(newEmailContact);
            } else {
                profile.contacts = CollectionsKt.mutableListOf(newEmailContact);
            }

            Logger.logMessage("Added new email contact: " + newEmailContact.contactValue);
        }
    }
}
