package com.mirotra.customer.core.common.application.dependencies;

import analytics.Analytics;
import app.brand.config.AppConfig;
import cache.ResourceCache;
import app.country.Country;
import delivery.DeliveryZones;
import images.ImageLoader;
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
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.OrderService;
import com.mirotra.customer.core.payment.network.PaymentService;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.vo.OrderVoMapper;
import com.mirotra.customer.core.store.adapters.OrderItemsAdapter;
import com.mirotra.customer.core.store.fragments.MenuItemFragment;
import com.mirotra.customer.core.store.fragments.ShoppingCartFragment;
import com.mirotra.customer.core.profile.ViewModel.ProfileStoreComponent;

/**
 * Application dependency graph. Accessors return objects, and the inject methods fill fields on
 * the given instance. Whether an accessor returns a shared or a new object is decided by the
 * implementation: some are cached once per component, others are created per call.
 */
public interface AppComponent {
  StoreFilters getStoreFilterRepository();

  TenantConfig getTenantConfig();

  /**
   * Must be called on each MainActivity instance before its injected fields are used.
   */
  void inject(MainActivity activity);

  StoreRepository getStoreRepository();

  Country country();

  Country getRegionSettings();

  Country getRegionProvider();

  Settings getSettings();

  SessionStore getSessionManager();

  /**
   * Fills the presenter's order with the shared OrderModel held by the component.
   */
  void inject(OrderPresenter presenter);

  ResourceCache resourceCache();

  AuthApi getAuthService();

  void inject(ShoppingCartFragment fragment);

  void inject(MenuItemFragment fragment);

  void inject(MenuAdapter adapter);

  DeliveryZones deliveryZones();

  MenuDataSource menuDataSource();

  CartStore cartStore();

  OrderVoMapper getOrderVoFactory();

  ImageLoader imageLoader();

  PushClient pushService();

  OrderModel getOrderModel();

  AppConfig getConfig();

  /** The brand's legal pages (privacy, terms, licence, general and payment terms). */
  garderio.AppConfig getLegalUrls();

  TrackerService trackerService();

  /**
   * A theme resource id provided by the module.
   */
  int themeResId();

  void inject(OrderItemsAdapter adapter);

  location.ImageLoader getLocationManager();

  ProfileModel profileModel();

  Analytics analyticsTracker();

  LoyaltyCard storeService();

  LogService logService();

  PaymentMethods getProfileRepository();

  OrderService orderService();

  AccountService getAccountService();

  /**
   * The store service's favourites and the location manager, under the names the store list uses.
   */
  LoyaltyCard getFavoritesRepository();

  location.ImageLoader getLocationProvider();

  /**
   * The store repository, under the name the order model reaches it by.
   */
  StoreRepository getStoreService();

  /**
   * The payment calls; the processors and screens reach them under each of these names.
   */
  PaymentService paymentsApi();

  PaymentService getPaymentsApi();

  PaymentService getPaymentService();

  PaymentService getPaymentRepository();

  PaymentService paymentInteractor();

  /**
   * The customer's saved cards (part of the payment calls), under the names their callers use.
   */
  PaymentService bindingsApi();

  PaymentService getBindingsApi();

  PaymentService getBindingService();

  PaymentService getBindingRepository();

  /**
   * The payment calls that post a processor's web form.
   */
  PaymentService webFormApi();

  PaymentService getFormService();

  HistoryService historyService();

  /** The tenant's chosen region, store and brand, as the home screen reads them. */
  TenantConfig getDependencies();

  HistoryOrderMapper getHistoryOrderMapper();

  /** The tenant config under the names the screens reach it by. */
  default TenantConfig getTenantManager() {
    return getTenantConfig();
  }

  default TenantConfig getTenantRepository() {
    return getTenantConfig();
  }

  default TenantConfig tenantRepository() {
    return getTenantConfig();
  }

  /** The store repository and the store filters, under the names the scanner uses. */
  default StoreRepository storeRepository() {
    return getStoreRepository();
  }

  default StoreFilters filterManager() {
    return getStoreFilterRepository();
  }

  /** The tenant's country and currency settings. */
  default TenantConfig getCountrySettings() {
    return getTenantConfig();
  }

  /** The order model, as the clock the time pickers read "now" from. */
  default OrderModel timeProvider() {
    return getOrderModel();
  }

  /** The local orders as the cart adds, reads and updates them (the order model). */
  default OrderModel getOrderProcessManager() {
    return getOrderModel();
  }

  /** The customer's profile, cached (the profile model). */
  default ProfileModel getProfileCache() {
    return profileModel();
  }

  /** The clock orders are timed by (the order model's current calendar). */
  default OrderModel getDateTimeProvider() {
    return getOrderModel();
  }

  /** The ordering session (the store the customer orders from). */
  default SessionStore getSessionRepository() {
    return getSessionManager();
  }

  /** The tenants' delivery zones (the store service). */
  default LoyaltyCard getDeliveryZoneRepository() {
    return storeService();
  }

  /** The store repository under the names the store and menu screens reach it by. */
  default StoreRepository getStoreModel() {
    return getStoreRepository();
  }

  default StoreRepository getStoreManager() {
    return getStoreRepository();
  }

  default StoreRepository getStoreDataProvider() {
    return getStoreRepository();
  }

  default StoreRepository getStoreApi() {
    return getStoreRepository();
  }

  /** The order model under the name the menu screens reach it by. */
  default OrderModel getOrderRepository() {
    return getOrderModel();
  }

  /** The order calls (answering Singles), under the name the menu presenter uses. */
  default OrderService getOrderApi() {
    return orderService();
  }

  /** The store repository and the tenant settings under the names the cart screen uses. */
  default StoreRepository getStoreSource() {
    return getStoreRepository();
  }

  default TenantConfig getAccountSource() {
    return getTenantConfig();
  }

  /** The tenant settings (default store) under the name the scanner screen uses. */
  default TenantConfig getStoreSettings() {
    return getTenantConfig();
  }

  /** The account calls (the auth service) and the profile calls, under the names the order's contact check uses. */
  default AuthApi getAccountNetworkService() {
    return getAuthService();
  }

  default PaymentMethods getProfileNetworkService() {
    return getProfileRepository();
  }

  /** The store filters, under the name the store check (start routing) uses. */
  default StoreFilters storeFilters() {
    return getStoreFilterRepository();
  }

  /** The saved store filter the filter screen's reset row resets (with its count). */
  default StoreFilters getForegroundCountObs() {
    return getStoreFilterRepository();
  }

  default Analytics getAnalytics() {
    return analyticsTracker();
  }

  /** What the tenant and the customer's account allow (favourites, guest). */
  default Settings getFeatureSettings() {
    return getSettings();
  }

  default Settings getUserManager() {
    return getSettings();
  }

  /** The tenant config as the map settings (which maps the tenant uses). */
  default TenantConfig getMapSettings() {
    return getTenantConfig();
  }

  /** The cell layouts of the menu and its categories. */
  default settings.LayoutConfig getUiConfig() {
    return new settings.LayoutConfig();
  }

  default settings.LayoutConfig getLayoutConfig() {
    return new settings.LayoutConfig();
  }

  /** The cart (the local orders), as the store screen clears it before opening a menu. */
  default OrderModel getCartManager() {
    return getOrderModel();
  }

  /** The browse presenters' injector, with the delivery zones request. */
  default com.mirotra.customer.core.browse.injection.components.PresenterInjector getBrowseComponent() {
    return com.mirotra.customer.core.common.application.Application.getInstance().getBrowseComponent();
  }

  /** The location provider, under the name the store maps use. */
  default location.ImageLoader getLocationService() {
    return getLocationProvider();
  }

  /** Google's reverse geocoder (an address for a point). */
  default com.mirotra.customer.core.common.location.network.GeocodingApi getGeocodingApi() {
    return new com.mirotra.customer.core.common.location.network.GeocodingApi();
  }

  /** The country whose code limits the address suggestions of the Places search. */
  default Country getAutocompleteSettings() {
    return country();
  }

  /** The brand's store page, where the deprecated-app screen sends the customer to update. */
  default garderio.AppConfig getVersionChecker() {
    return getLegalUrls();
  }

  /** The customer's session (signed in or not), as the brands picker asks about it. */
  default AccountService getSession() {
    return getAccountService();
  }

  /** The SBP widget's bank list, as the SBP payment screen asks for it (qrPaymentApi). */
  default com.mirotra.customer.core.payment.network.QrPaymentApi getQrPaymentApi() {
    return new com.mirotra.customer.core.payment.network.QrPaymentApi();
  }


  /** The profile repository under the name the home screen's points history uses. */
  default profile.PaymentMethods getPaymentMethods() {
    return getProfileRepository();
  }

  /** The app settings (third-party points and the like) under the name the home screen's points history uses. */
  default settings.Settings getPointsSettings() {
    return getSettings();
  }

  /** The store repository, under the name the catalog fetcher and the main screen use. */
  default StoreRepository getStoresRepository() {
    return getStoreRepository();
  }

  /** The locations confirmed on the location pickers. */
  default location.LocationHistory getLocationHistory() {
    return location.LocationHistory.getInstance();
  }

  /** The order model under the name the fridge scanner screen reaches it by. */
  default OrderModel getOrderManager() {
    return getOrderModel();
  }

  /** The app's features: the tenant's maps (Yandex's, else Google's), sign-in by one-time code. */
  default com.mirotra.customer.core.common.services.Features getFeatures() {
    return new com.mirotra.customer.core.common.services.Features(getTenantConfig());
  }


  /** The order model under the name the home screen's QR scanner uses (adding a scanned order to the customer). */
  default OrderModel orderRepository() {
    return getOrderModel();
  }

  /** The store service under the name the home screen's QR scanner resolves a scanned store link with. */
  default app.store.LoyaltyCard deepLinkRepository() {
    return storeService();
  }

  /** The app's settings (order details, points, terms link, layout), under the names the order screens read them by. */
  default Settings getAppSettings() {
    return getSettings();
  }

  default Settings getLayoutSettings() {
    return getSettings();
  }

  /** The store the profile takes its payment bindings from when the tenant has no main store. */
  default ProfileStoreComponent getStoreComponent() {
    return ProfileStoreComponent.getInstance();
  }

  /** The loyalty settings (expiring points) the points history reads. */
  default Settings getLoyaltySettings() {
    return getSettings();
  }

  /** The location provider, under the name the order's store map uses. */
  default location.ImageLoader locationProvider() {
    return getLocationProvider();
  }

  /** Makes request filters from the current store filter (the order's store map). */
  default com.mirotra.customer.core.store.entity.StoreFilterFactory storeFilterFactory() {
    return new com.mirotra.customer.core.store.entity.StoreFilterFactory();
  }

  /** The customer's points balance (the order's points screen). */
  default points.PointsRepository getPointsRepository() {
    return new points.PointsRepository();
  }

  /** The points an order can take, under the name the order's points row uses. */
  default points.PointsRepository getLoyaltyService() {
    return getPointsRepository();
  }

  /** The browse injector, under the name the home screen's top bar calls. */
  default com.mirotra.customer.core.browse.injection.components.PresenterInjector browseComponent() {
    return getBrowseComponent();
  }

  /** The store repository (main store id, order-store choice), as the home screen's new and popular cards reach it. */
  default StoreRepository getStorePreferences() {
    return getStoreRepository();
  }

  /** The store repository (main store id, main store mode), as the home screen's main store button reaches it. */
  default StoreRepository getMainStoreManager() {
    return getStoreRepository();
  }

  /** The order model, as the home screen's main store button reads the current order from it. */
  default OrderModel getCurrentOrder() {
    return getOrderModel();
  }
}
