/*
 * Keeps the home screen's points state: the points-block content taken from a container, and a
 * history list that grows one page at a time. loadPointsHistory fetches a page at the current
 * offset on an IO thread. Back on the main thread it splits mixed entries, appends them and
 * advances the offset. The loading and hasMore flags stop requests from overlapping or going past
 * the last page, and canLoadMore exposes that check.
 */
package com.mirotra.customer.core.homescreen.models;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.homescreen.network.dto.ContentPointsDto;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto;
import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;

import java.util.ArrayList;
import java.util.List;

import containers.ContainerType;

import kotlin.collections.CollectionsKt;

import profile.PaymentMethods;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PointsHistoryViewModel extends ViewModel {

    private static final String TAG = "ProfileViewModel";

    private final MutableLiveData<ContentPointsDto> pointsLiveData = new MutableLiveData<>();
    private final LiveData<ContentPointsDto> pointsLiveDataView = pointsLiveData;

    public final LiveData<ContentPointsDto> getPoints() {
        return pointsLiveDataView;
    }

    private final TenantConfig customerService = Application.getAppComponent().getTenantConfig();
    private final PaymentMethods storeRepository = Application.getAppComponent().getPaymentMethods();

    /**
     * Holds every page loaded so far, already split; after a reset it is null until the first page
     * arrives.
     */
    private final MutableLiveData<List<CustomerPointsHistoryDto>> historyLiveData = new MutableLiveData<>();
    public final LiveData<List<CustomerPointsHistoryDto>> getHistory() {
        return historyLiveDataView;
    }

    private final LiveData<List<CustomerPointsHistoryDto>> historyLiveDataView = historyLiveData;

    /**
     * Start index sent for the next page. It counts server entries, not list rows, because
     * splitting can lengthen the list, so after two full pages it is 40.
     */
    private int offset = 0;
    private final int pageSize = 20;
    /**
     * True from the start of a request until its result or error is handled on the main thread.
     */
    private boolean loading = false;
    /**
     * Turns false once a page returns fewer entries than pageSize, and becomes true again only
     * through a reset.
     */
    private boolean hasMore = true;

    public static final int PREVIEW_COUNT = 8;

    public void loadNextPage() {
        if (!canLoadMore()) return;
        loadPointsHistory(false);
    }

    public void loadPointsHistory(boolean reset) {
        // The guard runs before the reset branch, so a reset is dropped while a page is in flight
        // or once hasMore is false.
        if (loading || !hasMore) return;
        loading = true;
        if (reset) {
            offset = 0;
            hasMore = true;
            // Clears the shown list at once; setValue must run on the main thread, so callers that
            // reset have to be on it.
            historyLiveData.setValue(null);
        }
        Observable<ListResponseOfCustomerPointsHistoryDto> historyObservable =
                fetchPointsHistory(offset, pageSize);
        historyObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pointsPage -> {
                    // Cleared first so that a null page, from a skipped or failed fetch, still
                    // releases the guard while the list and offset stay as they were.
                    loading = false;
                    if (pointsPage != null) {
                        List<CustomerPointsHistoryDto> newResults = pointsPage.getResults2();
                        if (newResults == null) {
                            newResults = CollectionsKt.emptyList();
                        }
                        // Decided from the raw page size before splitting: 20 entries keep hasMore
                        // true and 7 end paging. A last page of exactly 20 leads to one more
                        // request that comes back empty.
                        hasMore = (newResults.size() == pageSize);
                        // On reset the old value is ignored rather than read, so the new page
                        // starts a fresh list.
                        List<CustomerPointsHistoryDto> allPoints =
                                reset ? CollectionsKt.emptyList()
                                        : historyLiveData.getValue();
                        if (allPoints == null) {
                            allPoints = CollectionsKt.emptyList();
                        }
                        List<CustomerPointsHistoryDto> splitHistory =
                                splitByPointsType(newResults);
                        List<CustomerPointsHistoryDto> updated =
                                CollectionsKt.plus(allPoints, splitHistory);
                        historyLiveData.setValue(updated);
                        // Advances by pageSize even for a short page; hasMore is already false
                        // then, so this offset is not used until a reset.
                        offset += pageSize;
                    }
                }, error -> {
                    // hasMore and offset are untouched, so the next loadNextPage retries the same
                    // page.
                    loading = false;
                    Log.e(TAG, "Ошибка загрузки: " + error.getMessage());
                });
    }

    /**
     * Emits one page, or null when the tenant is locked, third-party points are on, no tenant id
     * is found, or the tenant lookup or request fails.
     */
    private Observable<ListResponseOfCustomerPointsHistoryDto> fetchPointsHistory(int offsetDto, int pageSize) {
        Log.d(TAG, "getPointsHistory started");

        boolean aggregatedTenant = customerService.isTenantLocked();
        boolean hasPoints = Application.getAppComponent().getPointsSettings().isThirdPartyPoints();

        if (aggregatedTenant || hasPoints) {
            Log.d(TAG, "Points history request skipped: aggregated=" + aggregatedTenant
                    + ", showScanner=" + false
                    + ", thirdPartyPoints=" + hasPoints);
            return Observable.just(null);
        }

        return customerService.getTenantObservable(true).toObservable()
                .flatMap(dtoTenant -> {
                    Log.d(TAG, "TenantModel: " + dtoTenant);
                    // A stored tenant_id wins; the tenant model's id is used only when that
                    // preference is missing.
                    String tenantIdDto = PreferenceStore.getString("tenant_id", null);
                    if (tenantIdDto == null) tenantIdDto = (dtoTenant != null) ? dtoTenant.tenantId : null;
                    Log.d(TAG, "TenantId: " + tenantIdDto);
                    if (tenantIdDto != null) {
                        return storeRepository
                                .getPointsHistory(tenantIdDto, offsetDto, pageSize)
                                .map(response -> (ListResponseOfCustomerPointsHistoryDto)
                                        PointsHistoryResponseMapper.INSTANCE.invoke(response))
                                .doOnNext(result -> PointsHistoryResultLogger.INSTANCE.invoke(result))
                                .doOnError(error -> Log.d(TAG, "Error fetching points history: " + error.getMessage()));
                    } else {
                        Log.d(TAG, "TenantId is null");
                        return Observable.just(null);
                    }
                })
                .onErrorReturn(error -> {
                    Log.d(TAG, "Error in getPointsHistory: " + error.getMessage());
                    return null;
                });
    }

    /**
     * A null dto changes nothing, and a container of another type, or content that fails to
     * convert, sets null. A points container sets the parsed content.
     */
    public final void setPointsContent(HomeScreenListDto dto) {
        if (dto != null) {
            if (dto.containerType != null && dto.containerType == (ContainerType.TYPE_POINTS.getContainerId())) {
                try {
                    // content is declared Object, so it holds whatever generic structure parsing
                    // produced; writing it back to JSON and reading that as ContentPointsDto gives
                    // the typed form.
                    String json = JsonUtils.toJson(dto.content);
                    ContentPointsDto obj = JsonUtils.fromJsonSafe(json, ContentPointsDto.class);
                    pointsLiveData.setValue(obj);
                } catch (Exception e) {
                    pointsLiveData.postValue(null);
                }
            } else {
                pointsLiveData.postValue(null);
            }
        }
    }

    public boolean canLoadMore() {
        return !loading && hasMore;
    }

    /**
     * Splits CustomerPointsHistoryDto items that have both pointsEarned2 > 0 and pointsSpent2 > 0
     * into separate items - one for earned points, another for spent points.
     *
     * @param pointsHistory The original list of points history items
     * @return A new list with items split by points type
     */
    private List<CustomerPointsHistoryDto> splitByPointsType(List<CustomerPointsHistoryDto> pointsHistory) {
        // Rows keep their input order, and a split pair puts the mask-11 copy first. Earned 50
        // with spent 30 gives two rows, earned 50 with spent 0 gives one copy, and 0 with 0 keeps
        // the original object.
        ArrayList<CustomerPointsHistoryDto> result = new ArrayList<>();
        for (CustomerPointsHistoryDto item : pointsHistory) {
            List<CustomerPointsHistoryDto> items = new ArrayList<>();

            if (item.getPointsEarned2() > 0) {
                // mask 11: every value is taken from item except the third one, which becomes 0
                items.add(CustomerPointsHistoryDto.copy(item, null, 0, 0, null, 11, null));
            }

            if (item.getPointsSpent2() > 0) {
                // mask 13: every value is taken from item except the second one, which becomes 0
                items.add(CustomerPointsHistoryDto.copy(item, null, 0, 0, null, 13, null));
            }

            if (item.getPointsEarned2() == 0 && item.getPointsSpent2() == 0) {
                items.add(item);
            }

            CollectionsKt.addAll(result, items);
        }
        return result;
    }

    /** The loaded points history, under the name the home screen's points sheet observes. */
    public final LiveData<List<CustomerPointsHistoryDto>> getPointsHistory() {
        return getHistory();
    }

    /** The points block's content (balance and expiring points), under the name the home screen's points row reads. */
    public final LiveData<ContentPointsDto> getPointsContent() {
        return getPoints();
    }

    /** Whether a history page is being loaded (the points sheet's spinner). */
    public final boolean isLoading() {
        return loading;
    }
}
