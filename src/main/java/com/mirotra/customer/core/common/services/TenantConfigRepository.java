/*
 * Serves tenant settings for the alias from getAlias and keeps the tenant as JSON in the
 * "tenant_dtos" SharedPreferences under that alias. The plain getters parse the stored JSON again
 * on every call through loadCurrentTenant, so they reflect the last saveTenant and not the
 * in-memory tenant field. Network loads go through loadTenant, which shares one in-flight request
 * among callers and retries. It keeps the device's region and brand choices, saves the result,
 * falls back to the stored copy and publishes through tenantSubject. selectBrand and setBrand edit
 * a tenant and save it back.
 */
package com.mirotra.customer.core.common.services;


import android.content.Context;
import android.text.TextUtils;

import app.resources.BuildConfig;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.MapProvider;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.network.dtos.BrandDto;
import com.mirotra.customer.core.store.network.dtos.ExternalMap;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.mirotra.customer.core.store.network.responses.GetTenantResponse;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class TenantConfigRepository implements TenantConfig {

    /**
     * Last tenant obtained by loadTenant, from the network or the stored fallback;
     * getTenantObservable returns it when the cache is allowed. It starts null.
     */
    private TenantFullDto tenant;
    /**
     * Non-null while a request runs; loadTenant starts a new request only when it is null, so
     * concurrent callers share one.
     */
    private Subscription tenantSubscription;
    /**
     * Incremented per request so that the finally action of an older request cannot clear the
     * subscription of a newer one.
     */
    private int requestCounter;
    /**
     * Replays the latest loaded tenant to callers of loadTenant; after an error it is replaced,
     * since a failed subject replays only that error.
     */
    private BehaviorSubject tenantSubject = BehaviorSubject.create();

    @Override
    public String getAlias() {
        return "tenant.example";
    }

    @Override
    public boolean isFeatureEnabled() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.isFeatureEnabled();
    }

    @Override
    public boolean isCisRegion() {
        // True only for a stored tenant whose country is RUS, BLR, KAZ, ARM or AZE; with no stored
        // tenant the country is null and the answer is false.
        return getCountryCode() != null && (getCountryCode().equals(CountryCodes.RUS) || getCountryCode().equals(CountryCodes.BLR)
            || getCountryCode().equals(CountryCodes.KAZ) || getCountryCode().equals(CountryCodes.ARM) || getCountryCode().equals(CountryCodes.AZE));
    }

    @Override
    public String getMapApiKey() {
        final TenantFullDto tenant = loadCurrentTenant();
        // A stored tenant with no external map list and a CIS country gets the fixed Yandex key.
        // With no tenant and a non-CIS country the app's Google geo key is used. Otherwise the key
        // of the tenant's getExternalMap entry is used.
        if ((tenant == null && isCisRegion())
            || (tenant != null &&
            (tenant.externalMaps == null
                && isCisRegion()))) {

            return "YOUR_YANDEX_MAPS_API_KEY";
        } else if (tenant == null) {
            return Application.getInstance().getGoogleGeoApiKey();
        }
        return tenant.getExternalMap().apiKey;
    }

    @Override
    public String getName() {
        final TenantLessDto tenant = loadCurrentTenant();
        // BuildConfig.ENVIRONMENT wins whenever it is non-null; the selected brand id is returned
        // only when it is null.
        String tenantAlias = BuildConfig.ENVIRONMENT;
        if (tenantAlias != null) {
            return tenantAlias;
        } else if (tenant != null) {
            return tenant.getSelectedBrandId();
        }
        return null;
    }

    @Override
    public Single<TenantFullDto> selectBrand(String alias) {
        return getTenantObservable(true).doOnSuccess(dto -> {
            TenantFullDto tenantFullDto = (TenantFullDto) dto;
            isFeatureEnabled();
            // brands must be non-null here. The first brand whose id equals alias supplies the
            // display name; with no match the id is still stored and the name is cleared.
            BrandDto selectedBrand = (BrandDto) tenantFullDto.brands.stream().filter(brand -> brand != null && brand.getId() != null && brand.getId().equals(alias)).findFirst().orElse(null);
            tenantFullDto.setSelectedBrandId(alias);
            if (selectedBrand != null) {
                tenantFullDto.setSelectedBrandName(selectedBrand.getDisplayName());
            } else {
                tenantFullDto.setSelectedBrandName(null);
            }
            saveTenant(tenantFullDto);
        });
    }

    @Override
    public String getDisplayName() {
        final TenantLessDto tenant = loadCurrentTenant();
        if (tenant != null) {
            return tenant.getSelectedBrandName();
        }
        return null;
    }

    @Override
    public MapProvider getMapType() {
        final TenantFullDto tenant = loadCurrentTenant();
        // Without a stored tenant the country decides: YANDEX_FREE for CIS, GOOGLE otherwise. With
        // a tenant, the type of its external map decides.
        if (tenant == null && isCisRegion()) {
            return MapProvider.YANDEX_FREE;
        } else if (tenant == null && !isCisRegion()) {
            return MapProvider.GOOGLE;
        } else
            return MapProvider.Companion.fromType(tenant.getExternalMap().externalMapType);
    }

    @Override
    public Single getTenantTitle() {
        return getTenantObservable(true).map(t -> {
            if ((TenantFullDto) t != null) {
                return ((TenantFullDto) t).getTitle();
            } else {
                return null;
            }
        });
    }

    @Override
    public boolean isTenantLocked() {
        return false;
    }

    @Override
    public boolean hasStores() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.isSingleBrandRegion();
    }

    @Override
    public String getMainStoreId() {
        final TenantFullDto tenant = loadCurrentTenant();
        if (tenant != null && tenant.getStoreSettings() != null && tenant.getStoreSettings().mainStoreId != null) {
            return tenant.getStoreSettings().mainStoreId;
        }
        // Empty string, not null, when there is no tenant, no store settings or no main store id.
        return "";
    }

    @Override
    public Single observeIsActive() {
        // A null tenant counts as active.
        return getTenantObservable(true)
            .map(tenant -> tenant == null || !((TenantFullDto) tenant).isInactive());
    }

    @Override
    public Single<TenantFullDto> getTenantObservable(boolean storedEnabled) {
        if (isTenantLocked()) {
            return Single.just(null);
        }
        // The cache here is only the in-memory field, not the stored JSON, so useCache=false
        // always starts or joins a network request.
        if (storedEnabled && tenant != null) {
            return Single.just(tenant);
        } else {
            return loadTenant();
        }
    }

    /**
     * Synchronized so that only one request is started. The request is subscribed here and held by
     * the repository, so a caller that unsubscribes from the returned Single does not cancel it.
     */
    public synchronized Single loadTenant() {
        if (tenantSubscription == null) {
            requestCounter++;
            final int requestId = requestCounter;

            Action0 onFinally = () -> {
                synchronized (this) {
                    // In any case (when the method consumer disposes subscription or event on error/completion),
                    // reset tenantSubscription, so the next getTenantObservable call will initiate new request.
                    if (requestId == requestCounter) {
                        tenantSubscription = null;
                    }
                }
            };

            tenantSubscription = Application.getAppComponent()
                .storeService()
                .getTenant(getAlias())
                .timeout(30, TimeUnit.SECONDS, Schedulers.computation())
                .map(dto -> {
                    GetTenantResponse getTenantResponse = (GetTenantResponse) dto;
                    // The response's selected region, brand id and brand name are overwritten with
                    // those of the stored copy, or cleared when none is stored, so the device's
                    // choices survive a reload.
                    TenantFullDto temp = loadTenantFromPrefs(getAlias());
                    if (temp != null) {
                        getTenantResponse.result.selectRegion(temp.getSelectedRegionId());
                        getTenantResponse.result.setSelectedBrandId(temp.getSelectedBrandId());
                        getTenantResponse.result.setSelectedBrandName(temp.getSelectedBrandName());
                    } else {
                        getTenantResponse.result.selectRegion(null);
                        getTenantResponse.result.setSelectedBrandId(null);
                        getTenantResponse.result.setSelectedBrandName(null);
                    }
                    return getTenantResponse.result;
                })
                .retryWhen(throwableCompletableResult -> retryWithDelay((Observable) throwableCompletableResult, 2, 2000))
                .doOnSuccess(dto -> {
                    // Only a successful load updates both the field and the stored JSON.
                    tenant = (TenantFullDto) dto;
                    saveTenant(tenant);
                })
                .onErrorResumeNext(throwableObservable2 -> {

                    // On final failure the stored copy, if any, replaces the field. Otherwise the
                    // field keeps any earlier tenant, and the error reaches subscribers only when
                    // neither exists.
                    TenantFullDto temp = loadTenantFromPrefs(getAlias());
                    if (temp != null) {
                        tenant = temp;
                    }
                    if (tenant == null)
                        return Single.error((Throwable) throwableObservable2);
                    return Single.just(tenant);
                })
                .doAfterTerminate(onFinally)
                .doOnUnsubscribe(onFinally)
                .subscribe(b -> tenantSubject.onNext(b),
                    t -> {
                        // Subscribers waiting on the old subject get the error; the fresh subject
                        // lets the next request emit again.
                        synchronized (this) {
                            tenantSubject.onError((Throwable) t);
                            tenantSubject = BehaviorSubject.create();
                        }
                    });
        }

        // take(1) on a BehaviorSubject gives its latest value at once if one was ever emitted, so
        // during a refresh a caller can receive the previous tenant.
        return tenantSubject.take(1).toSingle();
    }

    /**
     * Parses the stored JSON anew on each call, ignoring the tenant field; an absent or empty
     * entry, or malformed JSON (which is logged), gives null.
     */
    private TenantFullDto loadCurrentTenant() {
        String alias = getAlias();

        String tenantString = "";
        if (!TextUtils.isEmpty(alias)) {
            tenantString = Application.getInstance()
                .getSharedPreferences("tenant_dtos", Context.MODE_PRIVATE)
                .getString(alias, null);
        }

        if (TextUtils.isEmpty(tenantString)) {
            return null;
        }

        TenantFullDto tenant = null;
        try {
            tenant = JsonUtils.getGson().fromJson(tenantString, TenantFullDto.class);
        } catch (JsonSyntaxException e) {
            Logger.logThrowable(e);
        }

        return tenant;
    }

    private TenantFullDto loadTenantFromPrefs(String alias) {
        if (!TextUtils.isEmpty(alias)) {
            String tenantString = Application.getInstance()
                .getSharedPreferences("tenant_dtos", Context.MODE_PRIVATE)
                .getString(alias, null);
            if (!TextUtils.isEmpty(tenantString)) {
                try {
                    return JsonUtils.getGson().fromJson(tenantString, TenantFullDto.class);
                } catch (JsonSyntaxException e) {
                    Logger.logThrowable(e);
                }
            }
        }
        return null;
    }

    @Override
    public boolean isYandexMap() {
        // Reads the stored tenant once per getMapType call on the app component's TenantConfig;
        // either Yandex provider counts.
        return Application.getAppComponent().getTenantConfig().getMapType() == MapProvider.YANDEX_FREE
            || Application.getAppComponent().getTenantConfig().getMapType() == MapProvider.YANDEX_ENTERPRISE;
    }

    @Override
    public boolean isDeliveryEnabled() {
        TenantLessDto tenant = loadCurrentTenant();
        return tenant != null && tenant.isDeliveryEnabled();
    }

    @Override
    public String getLogoUrl() {
        final TenantFullDto tenant = loadCurrentTenant();
        if (tenant != null && tenant.getTitle() != null && tenant.getSelectedRegionId() != null) {
            return tenant.getSelectedRegionId();
        } else return "";
    }

    @Override
    public CountryCodes getCountryCode() {
        final TenantLessDto tenant = loadCurrentTenant();
        if (tenant != null && tenant.country != null) {
            return tenant.country;
        }
        return null;
    }

    @Override
    public AvailableCurrency getCurrency() {
        final TenantLessDto tenant = loadCurrentTenant();
        if (tenant != null && tenant.currency != null)
            return tenant.currency;

        return null;
    }

    @Override
    public String getStoreName() {
        final TenantFullDto tenant = loadCurrentTenant();
        if (tenant != null && tenant.getStoreSettings() != null) {
            return tenant.getStoreSettings().name;
        }
        return "";
    }

    @Override
    public String getAppMetricaApiKey() {
        final TenantFullDto tenant = loadCurrentTenant();
        // The tenant's key is returned only while the YandexAnalytics tracker is enabled and the
        // key is set; otherwise an empty string.
        if (tenant != null
            && YandexAnalytics.tracker.isEnabled()
            && tenant.appMetricaApiKey != null) {

            return tenant.getAppMetricaApiKey();
        } else
            return "";
    }

    @Override
    public String getSupportPhone() {
        final TenantFullDto tenant = loadCurrentTenant();
        if (tenant != null) {
            return tenant.getSupportPhone();
        }
        return "";
    }

    @Override
    public boolean isOnlineOrderingEnabled() {
        final TenantFullDto tenant = loadCurrentTenant();
        if (tenant != null) {
            return tenant.isOnlineOrderingEnabled();
        }
        return false;
    }

    @Override
    public String getGoogleMapApiKey() {
        final TenantFullDto tenant = loadCurrentTenant();
        // No tenant, or a null or empty map list, gives the app's Google geo key. Otherwise the
        // first external map of GOOGLE type supplies the key, and when there is none the app key
        // is used.
        if (tenant != null && (tenant.externalMaps == null || (tenant.externalMaps != null &&
            tenant.externalMaps.size() == 0))) {
            return Application.getInstance().getGoogleGeoApiKey();
        } else if (tenant != null) {
            for (ExternalMap item : tenant.externalMaps) {
                if (item.externalMapType == MapProvider.GOOGLE.getType()) {
                    return item.apiKey;
                }
            }
        }
        return Application.getInstance().getGoogleGeoApiKey();
    }

    @Override
    public boolean hasBrands() {
        final TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.brands != null && !tenant.brands.isEmpty();
    }

    /**
     * A tenant that sells from one main store.
     */
    @Override
    public boolean isSingleStoreMode() {
        // getMainStoreId returns an empty string rather than null when absent, so emptiness is the
        // test.
        return !TextUtils.isEmpty(getMainStoreId());
    }

    @Override
    public boolean hasRegions() {
        final TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.regions != null && !tenant.regions.isEmpty();
    }

    @Override
    public Single observeStoreAvailable() {
        if (isTenantLocked()) {
            return Single.just(false);
        }
        // The tenant title is used as the store id to fetch. An empty title, or an error from
        // either step, becomes null, and then the answer is the negation of BuildConfig.FLAG_D;
        // otherwise the store's isAvailable decides.
        return getTenantTitle()
            .flatMap(tenantAlias -> {
                String alias = (String) tenantAlias;
                return TextUtils.isEmpty(alias)
                    ? Single.just(null)
                    : Application.getAppComponent().getStoreRepository().getStore(alias);
            })
            .onErrorResumeNext(throwable -> Single.just(null))
            .flatMap(storeFullDto -> {
                if (storeFullDto == null)
                    return Single.just(!BuildConfig.FLAG_D);
                else
                    return Single.just(((StoreFullDto) storeFullDto).isAvailable());
            });
    }

    @Override
    public Single<TenantFullDto> setBrand(String location) {
        return getTenantObservable(true).doOnSuccess(dto -> {
            TenantFullDto tenantFullDto = (TenantFullDto) dto;
            // Records location as the selected region through selectRegion; the tenant is then
            // saved.
            tenantFullDto.selectRegion(location);
            saveTenant(tenantFullDto);
        });
    }

    private void saveTenant(TenantFullDto tenant) {
        // Stored under tenant.alias while reads use getAlias, so the two must match for the copy
        // to be found again. apply updates the in-memory preferences at once, so the next getter
        // already sees the value.
        if (tenant != null) {
            String tenantString = JsonUtils.getGson().toJson(tenant);
            if (!TextUtils.isEmpty(tenantString)) {
                Application.getInstance()
                    .getSharedPreferences("tenant_dtos", Context.MODE_PRIVATE)
                    .edit()
                    .putString(tenant.alias, tenantString)
                    .apply();
            }
        }
    }

    /**
     * Each failure increments counter, and once it exceeds maxRetries the error is emitted instead
     * of a delay. With maxRetries 2, counts 1 and 2 wait millis and retry, and count 3 fails.
     */
    private Observable retryWithDelay(Observable attempts, final int maxRetries, final long millis) {
        final AtomicInteger counter = new AtomicInteger(0);
        return attempts
            .flatMap(throwable -> {
                if (counter.incrementAndGet() > maxRetries) {
                    return Observable.error((Throwable) throwable);
                } else {
                    return Observable.timer(millis, TimeUnit.MILLISECONDS)
                        .map(ignored -> (Throwable) throwable);
                }
            });
    }

    @Override
    public boolean isRegionSelected() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.getSelectedRegion() != null;
    }

    @Override
    public String getCurrentRegionId() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null ? tenant.getSelectedRegionId() : null;
    }

    @Override
    public String getSelectedStoreId() {
        TenantFullDto tenant = loadCurrentTenant();
        // Main store of the selected region, or null (not empty as in getMainStoreId) when there
        // is no tenant or no selected region.
        return tenant != null && tenant.getSelectedRegion() != null ? tenant.getSelectedRegion().mainStoreId : null;
    }

    @Override
    public String getApiKey() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null ? tenant.getSelectedBrandId() : null;
    }

    @Override
    public boolean hasTenant() {
        return loadCurrentTenant() != null;
    }

    @Override
    public String getRegionName() {
        TenantFullDto tenant = loadCurrentTenant();
        return tenant != null && tenant.getSelectedRegion() != null ? tenant.getSelectedRegion().name : null;
    }

    @Override
    public boolean isRegionFixed() {
        TenantFullDto tenant = loadCurrentTenant();
        // True also with no tenant or no region list; a single region counts as fixed, two or more
        // do not.
        return tenant == null || tenant.regions == null || tenant.regions.size() <= 1;
    }

    @Override
    public boolean isMenuHidden() {
        TenantFullDto tenant = loadCurrentTenant();
        // False when no tenant is stored, even though isOnlineOrderingEnabled is false then too.
        return tenant != null && !tenant.isOnlineOrderingEnabled();
    }
}
