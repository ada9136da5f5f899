/*
 * Wires the services behind the AppComponent interface from a single AppModule. initialize wraps
 * most bindings in DoubleCheck providers, which create their object on the first get and return
 * that same object afterwards. Other bindings call a static factory method on the module each
 * time, so the module's method runs again per call. A few services are plain fields created with
 * the component, and the inject methods hand the shared OrderModel or module-built objects to
 * screens and adapters. The constructor is private, so builder and createComponent are the only
 * ways in.
 */
package com.mirotra.customer.core.common.application.dependencies;

import analytics.Analytics;
import app.brand.config.AppConfig;
import cache.ResourceCache;
import app.country.Country;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import delivery.DeliveryZones;
import images.ImageLoader;
import javax.inject.Provider;
import logging.LogService;
import app.store.LoyaltyCard;
import app.navigation.MenuDataSource;
import profile.PaymentMethods;
import app.profile.ProfileModel;
import push.PushClient;
import settings.Settings;
import storage.CartStore;
import storage.SessionStore;
import app.order.StoreFilters;
import com.mirotra.customer.core.history.network.HistoryService;
import com.mirotra.customer.core.order.vo.HistoryOrderMapper;
import app.order.AccountService;
import app.order.StoreRepository;
import tracking.TrackerService;
import com.mirotra.customer.core.auth.network.AuthApi;
import com.mirotra.customer.core.common.adapters.MenuAdapter;
import com.mirotra.customer.core.common.adapters.MenuAdapter_MembersInjector;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.main.activities.MainActivityMembersInjector;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.OrderService;
import com.mirotra.customer.core.payment.network.PaymentService;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.presenters.OrderPresenterMembersInjector;
import com.mirotra.customer.core.order.vo.OrderVoMapper;
import com.mirotra.customer.core.store.adapters.OrderItemsAdapter;
import com.mirotra.customer.core.store.adapters.OrderMembersInjector;
import com.mirotra.customer.core.store.fragments.MenuItemFragment;
import com.mirotra.customer.core.store.fragments.OrderFragmentInjector;
import com.mirotra.customer.core.store.fragments.ShoppingCartFragment;
import garderio.MarketplaceConfig;

public final class AppComponentImpl implements AppComponent {
  /**
   * Every factory reads this module. It may be a subclass, such as the one Application passes,
   * whose overrides decide what the bindings return.
   */
  private final AppModule appModule;

  /**
   * Cached providers, all assigned in initialize. Each one creates its object lazily on its first
   * get.
   */
  private Provider<TenantConfig> tenantConfigProvider;

  /**
   * Backs getOrderModel and every inject method that takes an OrderModel. The order presenter, the
   * cart fragment, the items adapter and getOrderModel callers therefore share one instance.
   */
  private Provider<OrderModel> orderDraftProvider;

  private Provider<ProfileModel> userProfileProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Backs getStoreFilterRepository.
   */
  private Provider<StoreFilters> notificationRouterProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Backs getLocationManager, and through it getLocationProvider.
   */
  private Provider<location.ImageLoader> locationTrackerProvider;

  private Provider<AuthApi> authNetworkServiceProvider;

  private Provider<PaymentMethods> paymentMethodsProvider;

  private Provider<LoyaltyCard> loyaltyCardProvider;

  private Provider<ResourceCache> resourceCacheProvider;

  private Provider<DeliveryZones> deliveryZonesProvider;

  private Provider<PushClient> pushClientProvider;

  private Provider<Analytics> analyticsTrackerProvider;

  private Provider<CartStore> cartStoreProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<TrackerService> trackerServiceProvider;

  /**
   * Created eagerly with the component, unlike the lazy providers; orderService returns this same
   * object every time.
   */
  private final OrderService orderService = new OrderService();

  /**
   * One PaymentService serves all eleven payment, binding and web-form getters.
   */
  private final PaymentService paymentService = new PaymentService();

  private final AccountService accountService = new AccountService();

  private AppComponentImpl(AppModule appModule) {
    this.appModule = appModule;
    // initialize must run here, before any getter can read a provider field.
    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so a plain AppModule is used.
   */
  public static AppComponent createComponent() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule) {
    // Each DoubleCheck only wraps a factory bound to the module and builds nothing yet. No
    // provider here depends on another, so all of them only need to be set before the first get.
    this.tenantConfigProvider =
        DoubleCheck.provider(ServiceRegistryFactory.create(appModule));

    this.orderDraftProvider = DoubleCheck.provider(OrderDraftFactory.create(appModule));

    this.userProfileProvider = DoubleCheck.provider(UserProfileFactory.create(appModule));

    this.storeRepositoryProvider = DoubleCheck.provider(ProviderStoreRepositoryFactory.create(appModule));

    this.notificationRouterProvider =
        DoubleCheck.provider(NotificationRouterFactory.create(appModule));

    this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(appModule));

    this.locationTrackerProvider =
        DoubleCheck.provider(LocationTrackerFactory.create(appModule));

    this.authNetworkServiceProvider =
        DoubleCheck.provider(AuthNetworkServiceFactory.create(appModule));

    this.paymentMethodsProvider =
        DoubleCheck.provider(PaymentMethodsFactory.create(appModule));

    this.loyaltyCardProvider = DoubleCheck.provider(LoyaltyCardFactory.create(appModule));

    this.resourceCacheProvider = DoubleCheck.provider(ResourceCacheFactory.create(appModule));

    this.deliveryZonesProvider = DoubleCheck.provider(DeliveryZonesFactory.create(appModule));

    this.pushClientProvider = DoubleCheck.provider(PushClientFactory.create(appModule));

    this.analyticsTrackerProvider =
        DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule));

    this.cartStoreProvider = DoubleCheck.provider(CartStoreFactory.create(appModule));

    this.sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule));

    this.trackerServiceProvider = DoubleCheck.provider(ProviderTrackerServiceFactory.create(appModule));
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The navigator comes from a module factory call on each injection, not from a cached
    // provider.
    MainActivityMembersInjector.injectNavigator(
        instance, ConfigProviderFactory.provideConfigProvider(this.appModule));
    return instance;
  }

  private MenuAdapter injectAdapter(MenuAdapter instance) {
    MenuAdapter_MembersInjector.injectDataSource(
        instance, MenuRepositoryFactory.provideMenuRepository(this.appModule));
    return instance;
  }

  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    // Injects the cached OrderModel, the same object getOrderModel returns.
    OrderPresenterMembersInjector.injectOrderService(instance, orderDraftProvider.get());
    return instance;
  }

  private OrderItemsAdapter injectStoreAdapter(OrderItemsAdapter instance) {
    OrderMembersInjector.injectOrder(instance, orderDraftProvider.get());
    return instance;
  }

  private ShoppingCartFragment injectStoreFragment(ShoppingCartFragment instance) {
    OrderFragmentInjector.injectOrder(instance, orderDraftProvider.get());
    return instance;
  }

  @Override
  public StoreFilters getStoreFilterRepository() {
    return notificationRouterProvider.get();
  }

  @Override
  public TenantConfig getTenantConfig() {
    return tenantConfigProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public StoreRepository getStoreRepository() {
    return storeRepositoryProvider.get();
  }

  @Override
  public Country country() {
    // Not cached: each call runs the module's provideAuthNetwork, which with AppModule's own
    // method builds a new DefaultCountry. getRegionSettings and getRegionProvider go through this
    // same path.
    return ProviderCountryFactory.provideCountry(this.appModule);
  }

  @Override
  public Country getRegionSettings() {
    return country();
  }

  @Override
  public Country getRegionProvider() {
    return country();
  }

  @Override
  public Settings getSettings() {
    // Not cached: each call runs the module's provideSettings, which gives a new Settings with
    // AppModule, so two calls return separate objects.
    return ProviderSettingsFactory.provideSettings(this.appModule);
  }

  @Override
  public SessionStore getSessionManager() {
    return sessionStoreProvider.get();
  }

  @Override
  public void inject(OrderPresenter presenter) {
    injectOrderPresenter(presenter);
  }

  @Override
  public ResourceCache resourceCache() {
    return resourceCacheProvider.get();
  }

  @Override
  public AuthApi getAuthService() {
    return authNetworkServiceProvider.get();
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injectStoreFragment(fragment);
  }

  @Override
  public void inject(MenuItemFragment fragment) {
  }

  @Override
  public void inject(MenuAdapter adapter) {
    injectAdapter(adapter);
  }

  @Override
  public DeliveryZones deliveryZones() {
    return deliveryZonesProvider.get();
  }

  /**
   * Not cached; the module factory runs on each call.
   */
  @Override
  public MenuDataSource menuDataSource() {
    return MenuRepositoryFactory.provideMenuRepository(this.appModule);
  }

  @Override
  public CartStore cartStore() {
    return cartStoreProvider.get();
  }

  @Override
  public OrderVoMapper getOrderVoFactory() {
    // Not cached: each call runs the module's provideCart.
    return ProviderOrderVoFactory.provideOrderVo(this.appModule);
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public PushClient pushService() {
    return pushClientProvider.get();
  }

  @Override
  public OrderModel getOrderModel() {
    return orderDraftProvider.get();
  }

  @Override
  public AppConfig getConfig() {
    // Not cached: each call runs the module's provideLocationService.
    return ProviderAppConfigFactory.provideAppConfig(this.appModule);
  }

  /**
   * Ignores the module and returns a new MarketplaceConfig on every call.
   */
  @Override
  public garderio.AppConfig getLegalUrls() {
    // this build's shop brand: its legal pages are the shopfront ones
    return new MarketplaceConfig();
  }

  @Override
  public TrackerService trackerService() {
    return trackerServiceProvider.get();
  }

  @Override
  public int themeResId() {
    // Read straight from the module on each call.
    return this.appModule.provideThemeResId();
  }

  @Override
  public void inject(OrderItemsAdapter adapter) {
    injectStoreAdapter(adapter);
  }

  @Override
  public location.ImageLoader getLocationManager() {
    return locationTrackerProvider.get();
  }

  @Override
  public ProfileModel profileModel() {
    return userProfileProvider.get();
  }

  @Override
  public Analytics analyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public LoyaltyCard storeService() {
    return loyaltyCardProvider.get();
  }

  @Override
  public LogService logService() {
    // Not cached: each call runs the module's provideLogService.
    return ProviderLogServiceFactory.provideLogService(this.appModule);
  }

  @Override
  public PaymentMethods getProfileRepository() {
    return paymentMethodsProvider.get();
  }

  @Override
  public OrderService orderService() {
    return orderService;
  }

  @Override
  public AccountService getAccountService() {
    return accountService;
  }

  @Override
  public LoyaltyCard getFavoritesRepository() {
    // The same cached object that storeService returns.
    return storeService();
  }

  @Override
  public location.ImageLoader getLocationProvider() {
    // The same cached object that getLocationManager returns.
    return getLocationManager();
  }

  @Override
  public StoreRepository getStoreService() {
    // The same cached object that getStoreRepository returns.
    return getStoreRepository();
  }

  @Override
  public PaymentService paymentsApi() {
    return paymentService;
  }

  @Override
  public PaymentService getPaymentsApi() {
    return paymentService;
  }

  @Override
  public PaymentService getPaymentService() {
    return paymentService;
  }

  @Override
  public PaymentService getPaymentRepository() {
    return paymentService;
  }

  @Override
  public PaymentService paymentInteractor() {
    return paymentService;
  }

  @Override
  public PaymentService bindingsApi() {
    return paymentService;
  }

  @Override
  public PaymentService getBindingsApi() {
    return paymentService;
  }

  @Override
  public PaymentService getBindingService() {
    return paymentService;
  }

  @Override
  public PaymentService getBindingRepository() {
    return paymentService;
  }

  @Override
  public PaymentService webFormApi() {
    return paymentService;
  }

  @Override
  public PaymentService getFormService() {
    return paymentService;
  }

  /**
   * Setting a module is optional; build falls back to a new AppModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new AppComponentImpl(appModule);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws at once, instead of failing later inside a factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Not set in initialize; created on first use by historyService.
   */
  private HistoryService historyService;

  /**
   * Synchronized, so concurrent first calls create only one HistoryService.
   */
  @Override
  public synchronized HistoryService historyService() {
    if (historyService == null) {
      historyService = new HistoryService();
    }
    return historyService;
  }

  @Override
  public TenantConfig getDependencies() {
    // The cached tenant config, the same object getTenantConfig returns.
    return getTenantConfig();
  }

  /**
   * Created with the component; the same mapper is returned every time.
   */
  private final HistoryOrderMapper historyOrderMapper = new HistoryOrderMapper();

  @Override
  public HistoryOrderMapper getHistoryOrderMapper() {
    return historyOrderMapper;
  }
}
