package com.mirotra.customer.core.common.application.dependencies;

import analytics.AnalyticsTracker;
import app.brand.config.AppConfig;
import cache.ResourceCache;
import app.country.Country;
import delivery.DeliveryZones;
import images.ImageLoader;
import location.LocationTracker;
import logging.LogService;
import loyalty.LoyaltyCard;
import menu.MenuDataSource;
import payments.PaymentMethods;
import app.profile.ProfileModel;
import push.PushClient;
import settings.Settings;
import storage.CartStore;
import storage.SessionStore;
import app.order.StoreFilters;
import app.order.StoreRepository;
import tracking.TrackerService;
import com.mirotra.customer.core.auth.network.AuthApi;
import com.mirotra.customer.core.common.adapters.MenuAdapter;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.vo.OrderVoMapper;
import com.mirotra.customer.core.store.adapters.OrderItemsAdapter;
import com.mirotra.customer.core.store.fragments.MenuItemFragment;
import com.mirotra.customer.core.store.fragments.ShoppingCartFragment;

/**
 * Application dependency graph. Accessors return objects, and the inject methods fill fields on
 * the given instance. Whether an accessor returns a shared or a new object is decided by the
 * implementation: some are cached once per component, others are created per call.
 */
public interface AppComponent {
  StoreFilters storeFilters();

  TenantConfig tenantConfig();

  /**
   * Must be called on each MainActivity instance before its injected fields are used.
   */
  void injectMain(MainActivity activity);

  StoreRepository storeRepository();

  Country country();

  Settings settings();

  SessionStore sessionStore();

  /**
   * Fills the presenter's order with the shared OrderModel held by the component.
   */
  void injectPresenter(OrderPresenter presenter);

  ResourceCache resourceCache();

  AuthApi authApi();

  void injectShoppingCart(ShoppingCartFragment fragment);

  void injectMenuItem(MenuItemFragment fragment);

  void injectMenuAdapter(MenuAdapter adapter);

  DeliveryZones deliveryZones();

  MenuDataSource menuDataSource();

  CartStore cartStore();

  OrderVoMapper orderVoMapper();

  ImageLoader imageLoader();

  PushClient pushClient();

  OrderModel orderModel();

  AppConfig appConfig();

  TrackerService trackerService();

  /**
   * A theme resource id provided by the module.
   */
  int themeResId();

  void injectItemsAdapter(OrderItemsAdapter adapter);

  LocationTracker locationTracker();

  ProfileModel profileModel();

  AnalyticsTracker analyticsTracker();

  LoyaltyCard loyaltyCard();

  LogService logService();

  PaymentMethods paymentMethods();
}
