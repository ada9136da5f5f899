/*
 * Picks the fragment to open from tenant configuration, app settings and the saved store,
 * returning it as an RxJava Single. The start path waits up to three seconds for settings, goes
 * straight to the refrigerator chooser in store-QR mode, then loads the tenant and sets up
 * analytics. For tenants without their own menu it also checks that the saved store still exists,
 * and then resolveBrandedFragment walks a fixed order: brand picker, region picker, saved store,
 * then home or menu. The home path makes a similar choice inline. Both paths fall back to the
 * store list holder on any error.
 */
package app.routing;

import android.text.TextUtils;

import app.resources.BuildConfig;

import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.analytics.carrot.CarrotAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment;
import com.mirotra.customer.core.common.fragments.ChoosingRefrigeratorFragment;
import com.mirotra.customer.core.common.fragments.RegionsPickerFragment;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.network.dtos.RegionDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Single;

public class StoreFragmentProvider implements FragmentProvider {

    @Override
    public Single createStartFragment() {
        // Single.defer moves the settings load, the wait and the QR check to subscription time
        // rather than the moment this method is called, and each new subscription repeats them.
        return Single.defer(() -> {
            // Initialize settings
            if (!AppSettingsHelper.isInitialized()) {
                // Both callbacks are empty; readiness is observed through awaitReady below
                // instead.
                AppSettingsHelper.load(() -> {}, () -> {});
            }
            // A timeout only logs a warning; the flow goes on with whatever settings are present
            // at that point.
            if (!AppSettingsHelper.awaitReady(3000L)) {
                Logger.warning("AppConfig", "Settings didn't load in 3 seconds");
            }
            // Check QR mode
            if (AppSettingsHelper.isStoreQrMode()) {
                Logger.d("QR_DEBUG", "open the scanner (QR mode is active)");
                return Single.just(ChoosingRefrigeratorFragment.newInstance());
            }

            return Application.getAppComponent().getTenantConfig()
                .getTenantObservable(false)
                .flatMap(tenantObj -> {
                    TenantFullDto tenant = (TenantFullDto) tenantObj;
                    trackTenantEvent(tenant);
                    boolean showHome = AppSettingsHelper.isShowHomeScreen();
                    StorePreferences prefs = new StorePreferences(Application.getInstance());

                    // The QR check is repeated after the tenant has loaded, reading the setting
                    // again at that moment.
                    if (AppSettingsHelper.isStoreQrMode()) {
                        return Single.just(ChoosingRefrigeratorFragment.newInstance());
                    }

                     // Only tenants without their own menu depend on a saved store, so only they
                     // make the availability request; a null tenant or one with a menu goes on
                     // with availability taken as true.
                     if (tenant != null && !tenant.hasTenantMenu()) {
                         // async check
                         return checkStoreAvailability(prefs).flatMap(available ->
                             resolveBrandedFragment(tenant, showHome, prefs, (Boolean) available)
                         );
                     } else {
                         return resolveBrandedFragment(tenant, showHome, prefs, true);
                     }
                });
        })
        .onErrorResumeNext(e -> {
            // Any error from the settings step, the tenant load or the resolvers ends up here: it
            // is logged and the store list opens in tenant-main mode.
            Logger.exception((Throwable) e);
            return Single.just(StoreListHolderFragment.newInstanceFromTenantMain(true));
        });
    }

    @Override
    public Single createHomeFragment() {
        // Unlike the start path, this asks getTenantObservable with true, skips the settings wait
        // and QR check, and on error falls back to the plain store list rather than the
        // tenant-main variant.
        return Application.getAppComponent().getTenantConfig()
                .getTenantObservable(true)
                .flatMap(tenant -> {
                    TenantFullDto tenantDto = (TenantFullDto)tenant;
                    trackTenantEvent(tenantDto);

                    boolean showHome = AppSettingsHelper.isShowHomeScreen();
                    boolean isBrandSelected = PreferenceStore.isBrandSelected();

                    // A multi-brand tenant with no brand picked yet and no brand fixed by the
                    // build (ENVIRONMENT null) must choose: first a region if the current one is
                    // invalid, otherwise a brand within the current region.
                    if (tenantDto != null && tenantDto.brands != null && !tenantDto.brands.isEmpty()
                            && !isBrandSelected && BuildConfig.ENVIRONMENT == null) {
                        if (tenantDto.isSelectedRegionInvalid()) {
                            return Single.just(RegionsPickerFragment.newInstance());
                        } else {
                            // A missing selected region gives the brand picker an empty name.
                            String regionName;
                            if (tenantDto.getSelectedRegion() != null) {
                                regionName = tenantDto.getSelectedRegion().name;
                            } else {
                                regionName = "";
                            }

                            if (!regionName.isEmpty()) {
                                return Single.just(BrandsPickerFragment.COMPANION.newInstance(regionName));
                            } else {
                                return Single.just(BrandsPickerFragment.COMPANION.newInstance(""));
                            }
                        }
                    } else if (tenantDto != null && tenantDto.hasTenantMenu()) {
                        if (tenantDto.isSelectedRegionInvalid()) {
                            tenantDto.getRegionsWithMainStore();
                            // With an invalid region, a tenant that is not single-brand, or that
                            // has no region list, must pick a region by hand.
                            if (!tenantDto.isSingleBrandRegion() || tenantDto.regions == null) {
                                return Single.just(RegionsPickerFragment.newInstance());
                            }
                            // A single-brand tenant gets its region chosen automatically and
                            // applied through setBrand before home or menu opens. If findRegion
                            // returns null, control falls through to the same home-or-menu choice
                            // without setting a brand.
                            RegionDto region = this.findRegion(tenantDto);
                            if (region != null) {
                                return Application.getAppComponent().getTenantConfig()
                                    .setBrand(region.id)
                                    .map(_tenant ->
                                        showHome ?
                                            HomeScreenFragment.newInstance() :
                                            MenuHolderFragment.newInstance(null)
                                    );
                            }
                        }
                        if (showHome) {
                            return Single.just(HomeScreenFragment.newInstance());
                        } else {
                            return Single.just(MenuHolderFragment.newInstance(null));
                        }
                    } else {
                        // Все остальные случаи - используем StorePreferences
                        StorePreferences prefs = new StorePreferences(Application.getInstance().getApplicationContext());
                        // This covers the remaining cases: a null tenant, or a tenant without a
                        // menu and with no pending brand choice. With no saved store the store
                        // list opens; otherwise home opens, or the saved store's menu.
                        if (prefs.getStore() == null) {
                            return Single.just(StoreListHolderFragment.newInstanceFromTenantMain(true));
                        } else if (showHome) {
                            return Single.just(HomeScreenFragment.newInstance());
                        } else {
                            return Single.just(MenuHolderFragment.newInstance(prefs.getStore().id));
                        }
                    }
                }).onErrorReturn(anyError -> StoreListHolderFragment.newInstance());
    }

    @Override
    public Single createOptionsFragment(int drawerMenuId) {
        // Negative ids, and ids with no matching NavDrawerSection, fall back to the whole start
        // flow, including its settings wait.
        if (drawerMenuId > -1) {
            NavDrawerSection menuItem = NavDrawerSection.getByMenuId(drawerMenuId);

            if (menuItem != null) {
                return Single.just(menuItem.optionsFragment.call());
            }
        }

        return createStartFragment();
    }

    private Single resolveBrandedFragment(
            TenantFullDto tenant,
            boolean showHome,
            StorePreferences prefs,
            boolean storeCheckResult) {
        // Сначала определяем базовый тенант (с учетом заданного бренда)
        Single baseTenantObservable;
        // A brand is pre-selected only when the build fixes one through BuildConfig.ENVIRONMENT
        // and the tenant has a brand list. Otherwise the given tenant, even a null one, passes
        // through unchanged.
        if (tenant == null || tenant.brands == null || BuildConfig.ENVIRONMENT == null) {
            baseTenantObservable = Single.just(tenant);
        } else {
            baseTenantObservable = Application.getAppComponent().getTenantConfig()
                    .selectBrand(BuildConfig.ENVIRONMENT);
        }

        // The order of the checks matters: an unpicked brand wins over an invalid region, which
        // wins over the saved-store check. For example, a multi-brand tenant with an invalid
        // region still reaches the region picker, through resolveSearchFragment.
        return baseTenantObservable.flatMap(t -> {
            TenantFullDto updatedTenant = (TenantFullDto) t;

            // 1. Если это multi-brand, еще не выбран бренд, нет фикса для бренда
            if (updatedTenant != null &&
                    updatedTenant.brands != null &&
                    !updatedTenant.brands.isEmpty() &&
                    !PreferenceStore.isBrandSelected() &&
                    BuildConfig.ENVIRONMENT == null) {
                return resolveSearchFragment(updatedTenant);
            }

            // 2. Если регион выбран некорректно
            if (updatedTenant != null &&
                    updatedTenant.isSelectedRegionInvalid()) {
                // This is reached only when a brand is already chosen or fixed by the build, or
                // the tenant has no brands.
                return resolveRegionFragment(updatedTenant, showHome);
            }

            // 3. Проверка сохраненного магазина
            if (updatedTenant != null && !updatedTenant.hasTenantMenu()) {
                // storeCheckResult was computed from the tenant as first loaded, before any
                // selectBrand call above.
                return resolveStoreFragment(
                        updatedTenant,
                        showHome,
                        prefs,
                        storeCheckResult
                );
            }

            // 4. Все остальные случаи
            return Single.just(
                    showHome ?
                            HomeScreenFragment.newInstance() :
                            MenuHolderFragment.newInstance(null)
            );
        });
    }

    /**
     * Sets up Carrot analytics only for a non-null tenant whose CarrotQuest configuration is
     * present; otherwise it does nothing.
     */
    public void trackTenantEvent(TenantFullDto tenant) {
        if (tenant != null && tenant.isCarrotQuestConfigured())
            CarrotAnalytics.COMPANION.setup(
                Application.getInstance(), tenant
            );
    }

    /**
     * Callers pass a non-null tenant. An invalid region sends the user to the region picker before
     * any brand choice.
     */
    private Single resolveSearchFragment(TenantFullDto tenant) {
        if (tenant.isSelectedRegionInvalid()) {
            return Single.just(RegionsPickerFragment.newInstance());
        } else {
            String regionName = "";
            if (tenant.getSelectedRegion() != null) {
                regionName = tenant.getSelectedRegion().name;
            }

            if (!regionName.isEmpty()) {
                return Single.just(BrandsPickerFragment.COMPANION.newInstance(regionName));
            } else {
                return Single.just(BrandsPickerFragment.COMPANION.newInstance(""));
            }
        }
    }

    /**
     * Prefers the first non-null region whose brandId equals the build's ENVIRONMENT value. When
     * ENVIRONMENT is empty or no region matches, it falls back to the first region, which may
     * itself be null. For example, regions A (brandId x) and B (brandId y) give B when ENVIRONMENT
     * is y, and A when it is z. It returns null when the region list is null or empty.
     */
    private RegionDto findRegion(TenantFullDto tenantDto) {
        RegionDto region = null;
        if (tenantDto.regions != null && !tenantDto.regions.isEmpty()) {
            if (!TextUtils.isEmpty(BuildConfig.ENVIRONMENT)) {
                for (RegionDto r : tenantDto.regions) {
                    if (r == null || !BuildConfig.ENVIRONMENT.equals(r.brandId)) continue;
                    region = r;
                    break;
                }
            }
            if (region == null) {
                region = tenantDto.regions.get(0);
            }
        }

        return region;
    }

    /**
     * Mirrors the invalid-region branch of createHomeFragment, except that a null result from
     * findRegion leads here to the region picker instead of home or menu.
     */
    private Single resolveRegionFragment(TenantFullDto tenantDto, boolean showHome) {
        if (tenantDto.isSingleBrandRegion() && tenantDto.regions != null) {
            RegionDto region = this.findRegion(tenantDto);
            if (region != null) {
                return Application.getAppComponent().getTenantConfig()
                    .setBrand(region.id)
                    .map(tenant ->
                        showHome ?
                            HomeScreenFragment.newInstance() :
                            MenuHolderFragment.newInstance(null)
                    );
            }
        }

        // regular way
        return Single.just(RegionsPickerFragment.newInstance());
    }

    private Single resolveStoreFragment(
            TenantFullDto tenantDto,
            boolean showHome,
            StorePreferences prefs,
            boolean storeCheckResult
    ) {
        // A saved store is reused only when availability was confirmed and the store has an id.
        if (storeCheckResult) {
            StoreLessDto store = prefs.getStore();
            if (store != null && store.id != null) {
                return Single.just(
                        showHome ?
                                HomeScreenFragment.newInstance() :
                                MenuHolderFragment.newInstance(store.id)
                );
            } else {
                Logger.error("StoreFlow", "Store is marked as available but store=null");
            }
        }

        // Every case that does not reuse the saved store clears it, so the next start does not
        // offer it again.
        prefs.clearStore();
        return Single.just(StoreListHolderFragment.newInstanceFromTenantMain(true));
    }

    // Emits whether the saved store is among all stores; true on error or after 15 seconds, so the
    // saved store is kept when the list cannot be loaded
    private Single checkStoreAvailability(StorePreferences prefs) {
        return Single.create(emitter -> {
            StoreLessDto store = prefs.getStore();
            // Emits false at once when nothing is saved, so resolveStoreFragment clears and opens
            // the list.
            if (store == null) {
                emitter.onSuccess(false);
                return;
            }

            // Loads stores for the current filter with the polyline filter removed and a radius of
            // 100000000, passing 0 and Integer.MAX_VALUE as the range arguments, so the saved
            // store is searched for across a wide range.
            Application.getAppComponent()
                    .storeFilters()
                    .observeStoreFilter()
                    .map(f -> {
                        ((StoreFilterBase) f).removeFilters(StoreField.POLYLINE.selectorValue);
                        ((StoreFilterBase) f).setRadius(100000000);
                        return f;
                    })
                    .flatMap(f -> Application.getAppComponent()
                            .getStoreRepository()
                            .getFilteredStores((StoreFilterBase) f, 0, Integer.MAX_VALUE))
                    .subscribe(allStores -> {
                        // Matches by id only, skipping null entries and entries whose id is null.
                        boolean found = ((List<StoreLessDto>) allStores).stream()
                                .anyMatch(s -> s != null &&
                                        s.id != null &&
                                        s.id.equals(store.id));
                        emitter.onSuccess(found);
                    }, error -> {
                        String errorMessage = ((Throwable) error).getMessage();
                        Logger.error("StoreCheck", "Store verification error: " + errorMessage);
                        emitter.onSuccess(true);
                    });
        }).timeout(15L, TimeUnit.SECONDS)
        .onErrorReturn(error -> {
            // Only a timeout is logged here; any other error reaching this point also becomes
            // true.
            if (error instanceof TimeoutException) {
                Logger.error("StoreCheck", "Store check timeout");
            }
            return true;
        });
    }
}
