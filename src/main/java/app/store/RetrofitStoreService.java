/*
 * Serves the store requests of LoyaltyCard through the Retrofit calls from
 * ApiClientManager.getStoresApi(), wrapping each one into an RxJava 1 Single or Observable. Single
 * requests go through SuccessErrorCallback.fromCall. Favourites, store lists and door state use
 * Observable.create, which enqueues the call on subscription, then emits one response and
 * completes, or passes the error on. Most requests send PosAccount.getToken(); reviews, delivery
 * zones, menu-updated and tenant do not. pendingCalls is the only shared state, and
 * getFilteredStoresCancelable uses it to drop an older request of the same group.
 */
package app.store;

import util.SuccessErrorCallback;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.ReservationRequestDto;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.ChangeFavoriteRequestDto;
import com.mirotra.customer.core.store.network.dtos.GetReviewsRequestDto;
import com.mirotra.customer.core.store.network.dtos.GetStoresRequestDto;
import com.mirotra.customer.core.store.network.dtos.GetVendingDeviceDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.core.store.network.responses.GetFilteredStoresResponse;
import com.mirotra.customer.core.store.network.responses.GetRefrigeratorDoorStateDto;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuUpdatedResponse;
import com.mirotra.customer.core.store.network.responses.GetReservationsResponse;
import com.mirotra.customer.core.store.network.responses.GetReviewsResponse;
import com.mirotra.customer.core.store.network.responses.GetStoreResponse;
import com.mirotra.customer.core.store.network.responses.GetTenantResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Single;

import retrofit2.Call;

public class RetrofitStoreService implements LoyaltyCard {

    public static final String TAG = "RetrofitStoreNetworkService";
    /**
     * Holds the latest call per cancel group; an entry is removed only when the finishing call is
     * still the one stored for its group.
     */
    private final Map<String, Call> pendingCalls = new HashMap<>();

    @Override
    public Observable<GetFilteredStoresResponse> removeFromFavorite2(final String storeId) {
        // Nothing is sent until subscription, and each subscription sends a new request with the
        // token read at that moment.
        return Observable.create(emitter -> {
            ApiClientManager.getStoresApi().removeFromFavorite(new ChangeFavoriteRequestDto(storeId), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(response -> {
                emitter.onNext(response);
                emitter.onCompleted();
            }, emitter::onError));
        });
    }

    @Override
    public Single<GetReviewsResponse> getReviews2(final String storeId, final int skip, final int take) {
        // The request is built inside the lambda handed to SuccessErrorCallback.fromCall, with
        // skip and take sent as a GetReviewsRequestDto.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getReviews(storeId, new GetReviewsRequestDto(skip, take)));
    }

    @Override
    public Observable<GetFilteredStoresResponse> addToFavorite2(final String storeId) {
        return Observable.create(emitter -> {
            ApiClientManager.getStoresApi().addToFavorite(new ChangeFavoriteRequestDto(storeId), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(response -> {
                emitter.onNext(response);
                emitter.onCompleted();
            }, emitter::onError));
        });
    }

    @Override
    public Single<GetMenuResponse> getMenu(String storeId, Date lastLoadedDate) {
        // The language is read when getMenu is called, e.g. "de" under a German locale, and
        // lastLoadedDate travels as an ISO date-time string.
        String localeLang = Locale.getDefault().getLanguage();
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getMenu2(storeId, CustomerFormatHelper.formatIsoDateTime(lastLoadedDate), localeLang, PosAccount.getToken()));
    }

    @Override
    public Single<PosBaseResponse<ListResponse<CompactDeliveryZoneDto>>> getTenantDeliveryZones2(TenantDeliveryZonesRequestDto request) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getTenantDeliveryZones(request));
    }

    // Cancels a still-running request of the same group before starting a new one.
    @Override
    public Observable<GetFilteredStoresResponse> getFilteredStoresCancelable(final StoreFilterBase storeFilter, final int skip, final int take, final String groupIdentifier) {
        // Cancelling happens when this method is called, not on subscription, and only reaches a
        // call that has started and is not cancelled yet. If the returned Observable is never
        // subscribed, the group keeps its older entry.
        final Call<GetFilteredStoresResponse> previousCall = pendingCalls.get(groupIdentifier);
        if (previousCall != null && !previousCall.isCanceled() && previousCall.isExecuted()) {
            previousCall.cancel();
        }
        return Observable.create(emitter -> {
            Call<GetFilteredStoresResponse> call = ApiClientManager.getStoresApi().getFilteredStores(new GetStoresRequestDto(storeFilter, skip, take), PosAccount.getToken());
            // Every subscription replaces the group's entry, so the next call to this method for
            // the same group cancels this request if it is still running.
            pendingCalls.put(groupIdentifier, call);
            call.enqueue(new SuccessErrorCallback<>(response -> {
                // The identity check protects a newer entry: if call 1 finishes after call 2 has
                // been stored, call 2 stays in the map.
                if (pendingCalls.get(groupIdentifier) == call) {
                    pendingCalls.remove(groupIdentifier);
                }
                emitter.onNext(response);
                emitter.onCompleted();
            }, e -> {
                if (pendingCalls.get(groupIdentifier) == call) {
                    pendingCalls.remove(groupIdentifier);
                }
                // Unlike the other requests, failures here are also logged before the error
                // reaches the subscriber.
                Logger.logException(e);
                emitter.onError(e);
            }));
        });
    }

    @Override
    public Single<GetReservationsResponse> getReservations2(final String storeId, final String ucNr, final Date from, final Date to) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getReservations(new ReservationRequestDto(storeId, ucNr, from, to), PosAccount.getToken()));
    }

    @Override
    public Single<GetMenuUpdatedResponse> getMenuUpdated(String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getMenuUpdated(storeId));
    }

    @Override
    public Single<GetTenantResponse> getTenant(String tenantFetchDeviceData) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getTenant(tenantFetchDeviceData));
    }

    @Override
    public Single<PosBaseResponse> openRefrigerator2(GetVendingDeviceDto request) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().openRefrigerator(request, PosAccount.getToken()));

    }

    @Override
    public Single<GetStoreResponse> getStore2(String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getStoresApi().getStore(storeId, PosAccount.getToken()));
    }

    @Override
    public Observable<GetFilteredStoresResponse> getFilteredStores2(final StoreFilterBase storeFilter, final int skip, final int take) {
        return Observable.create(emitter -> {
            // Sends the same request as getFilteredStoresCancelable but without group tracking, so
            // overlapping requests all run to the end.
            Call<GetFilteredStoresResponse> call = ApiClientManager.getStoresApi().getFilteredStores(new GetStoresRequestDto(storeFilter, skip, take), PosAccount.getToken());
            call.enqueue(new SuccessErrorCallback<>(response -> {
                emitter.onNext(response);
                emitter.onCompleted();
            }, emitter::onError));
        });
    }

    @Override
    public Observable<GetRefrigeratorDoorStateDto> getRefrigeratorDoorState(String deviceId) {
        return Observable.create(emitter -> {
            // Each subscription asks for the door state once, so a fresh reading needs a new
            // subscription.
            Call<GetRefrigeratorDoorStateDto> call = ApiClientManager.getStoresApi().doorStateRefrigerator(deviceId, PosAccount.getToken());
            call.enqueue(new SuccessErrorCallback<>(response -> {
                emitter.onNext(response);
                emitter.onCompleted();
            }, emitter::onError));
        });
    }
}
