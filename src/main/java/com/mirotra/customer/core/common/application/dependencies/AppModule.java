package com.mirotra.customer.core.common.application.dependencies;

import analytics.AnalyticsTracker;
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
import location.LocationTracker;
import location.LocationTrackerImpl;
import logging.LogService;
import loyalty.LoyaltyCard;
import loyalty.LoyaltyCardImpl;
import menu.MenuDataSource;
import menu.MenuDataSourceImpl;
import payments.PaymentMethods;
import payments.PaymentMethodsImpl;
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
 * Dagger module. Method names do not match what they return, and Dagger binds by return type, so
 * the return type is what counts. The generated factories call these methods by name, so renaming
 * one requires the matching factory call to change too.
 */
@Module
public class AppModule {

    /**
     * Each call returns a new object. Any reuse comes from caching in AppComponentImpl, not from
     * this module.
     */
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
    public LocationTracker provideBasketRepo() {
        return new LocationTrackerImpl();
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
        return new MenuDataSourceImpl();
    }

    @Provides
    public PaymentMethods provideSessionStore() {
        return new PaymentMethodsImpl();
    }

    @Provides
    public StoreRepository provideStoreRepository() {
        return new StoreRepository();
    }

    @Provides
    public AnalyticsTracker provideUserRepo() {
        return new AnalyticsTracker();
    }

    @Provides
    public LoyaltyCard provideCrypto() {
        return new LoyaltyCardImpl();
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

    /**
     * A fixed resource id, returned as is.
     */
    @Provides
    public int provideThemeResId() {
        return 2131231217;
    }
}
