/*
 * Supplies the default implementation for each service type the component needs, with one provide
 * method per type, each returning a new object. Caching is decided by the component: bindings it
 * wraps in DoubleCheck are built once, and the rest call these methods again on every request. A
 * subclass can override any method to change its binding.
 */
package com.mirotra.customer.core.common.application.dependencies;

import analytics.Analytics;
import app.brand.config.AppConfig;
import brand.DefaultAppConfig;
import cache.ResourceCache;
import cache.ResourceCacheImpl;
import app.country.Country;
import app.country.DefaultCountry;
import dagger.Module;
import dagger.Provides;
import delivery.DeliveryZones;
import delivery.DeliveryZonesImpl;
import app.routing.FragmentProvider;
import app.routing.StartFragmentProvider;
import images.ImageLoader;
import logging.LogService;
import app.store.LoyaltyCard;
import app.store.RetrofitStoreService;
import app.navigation.MenuDataSource;
import app.navigation.DefaultNavigationSource;
import profile.PaymentMethods;
import profile.ProfileApiImpl;
import app.profile.ProfileModel;
import push.PushClient;
import push.PushClientImpl;
import settings.Settings;
import storage.CartStore;
import storage.SessionStore;
import app.order.StoreFilters;
import app.order.StoreRepository;
import tracking.TrackerService;
import com.mirotra.customer.core.auth.network.AuthApi;
import com.mirotra.customer.core.auth.network.AuthNetworkServiceImpl;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.common.services.TenantConfigRepository;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.vo.OrderVoMapper;
import com.mirotra.customer.core.order.vo.SimpleOrderVoMapper;

/**
 * Factories call these methods by name, not by type. For example, ProviderCountryFactory uses
 * provideAuthNetwork for Country and ProviderAppConfigFactory uses provideLocationService for
 * AppConfig, so renaming a method means updating the factory that calls it.
 */
@Module
public class AppModule {

    @Provides
    public AppConfig provideLocationService() {
        return new DefaultAppConfig();
    }

    @Provides
    public Country provideAuthNetwork() {
        return new DefaultCountry();
    }

    @Provides
    public LogService provideLogService() {
        return new LogService();
    }

    /**
     * The component calls this on every getSettings, so each caller gets its own Settings.
     */
    @Provides
    public Settings provideSettings() {
        return new Settings();
    }
    @Provides
    public StoreFilters provideStoreRepo() {
        return new StoreFilters();
    }
    @Provides
    public TenantConfig provideNotifications() {
        return new TenantConfigRepository();
    }

    @Provides
    public AuthApi provideAuthApi() {
        return new AuthNetworkServiceImpl();
    }

    @Provides
    public location.ImageLoader provideBasketRepo() {
        return new location.ImageLoader();
    }

    @Provides
    public ProfileModel provideSyncManager() {
        return new ProfileModel();
    }

    @Provides
    public FragmentProvider provideCacheStore() {
        return new StartFragmentProvider();
    }

    @Provides
    public SessionStore provideOrderRepo() {
        return new SessionStore();
    }

    @Provides
    public CartStore provideMenuRepo() {
        return new CartStore();
    }

    @Provides
    public MenuDataSource provideAnalytics() {
        return new DefaultNavigationSource();
    }

    @Provides
    public PaymentMethods provideSessionStore() {
        return new ProfileApiImpl();
    }

    @Provides
    public StoreRepository provideStoreRepository() {
        return new StoreRepository();
    }

    @Provides
    public Analytics provideUserRepo() {
        return new Analytics();
    }

    @Provides
    public LoyaltyCard provideCrypto() {
        return new RetrofitStoreService();
    }

    @Provides
    public ResourceCache provideHttpClient() {
        return new ResourceCacheImpl();
    }

    @Provides
    public PushClient provideImageLoader() {
        return new PushClientImpl();
    }

    @Provides
    public ImageLoader provideDataStore() {
        return new ImageLoader();
    }

    @Provides
    public DeliveryZones provideMessaging() {
        return new DeliveryZonesImpl();
    }

    @Provides
    public TrackerService provideTrackerService() {
        return new TrackerService();
    }

    @Provides
    public OrderVoMapper provideCart() {
        return new SimpleOrderVoMapper();
    }

    @Provides
    public OrderModel provideOrderModel() {
        return new OrderModel();
    }

    @Provides
    public int provideThemeResId() {
        // A fixed value that themeResId and ProviderThemeResFactory pass on unchanged.
        return 2131231217;
    }
}
