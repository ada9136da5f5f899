/*
 * Reports ecommerce events, custom events, a user profile and location through the YandexMetrica
 * SDK, using the single Tracker held in tracker and also exposed as instance. Static fields keep
 * the API key, an activation flag and a log tag shared by every caller. activate must run first:
 * it stores the key and, on its first successful call in a process, reads and updates a
 * first-launch flag before activating the SDK. The tracking methods check isEnabled, so calls made
 * before activation, or after the key is cleared, send nothing.
 */
package com.mirotra.customer.core.common.analytics.yandex;


import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.DeferredDeeplinkListener;
import com.yandex.metrica.ecommerce.ECommerceAmount;
import com.yandex.metrica.ecommerce.ECommerceCartItem;
import com.yandex.metrica.ecommerce.ECommerceEvent;
import com.yandex.metrica.ecommerce.ECommerceOrder;
import com.yandex.metrica.ecommerce.ECommercePrice;
import com.yandex.metrica.ecommerce.ECommerceProduct;
import com.yandex.metrica.ecommerce.ECommerceScreen;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import location.ImageLoader;

public final class YandexAnalytics {

    /**
     * A trackError code that is null or equal to this is treated as no code, and only the message
     * is reported.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Set once the SDK has been activated; activate skips SDK setup while it is true, and
     * isEnabled requires it.
     */
    private static boolean activated = false;

    /**
     * The only Tracker, since its constructor is private; its methods read and write the static
     * state of the outer class.
     */
    public static final YandexAnalytics.Tracker tracker =  new YandexAnalytics.Tracker();

    private static String apiKey;

    /**
     * Log tag for deferred-deep-link errors, replaceable through setTag.
     */
    private static String tag = "YandexMetrica";

    public static final class Tracker {
        private Tracker() {}

        /**
         * The listener captures the given activity and hands a loaded link to
         * ActivityNavigator.handleDeepLink; a failure only logs the error description and the raw
         * referrer under the current tag.
         */
        public void requestDeferredDeeplink(Activity activity) {
            if (isEnabled()) {
                YandexMetrica.requestDeferredDeeplink(new DeferredDeeplinkListener() {
                    @Override
                    public void onDeeplinkLoaded(String deeplink) {
                        ActivityNavigator.handleDeepLink(activity, deeplink);
                    }

                    @Override
                    public void onError(DeferredDeeplinkListener.Error error, String unparsedReferrer) {
                        Logger.infoWithTag(tracker.getTag(), "Error: " + error.getDescription() + ", unparsed referrer: " + unparsedReferrer);
                    }
                });
            }
        }

        public String getTag() {
            return YandexAnalytics.getTag();
        }

        public void activate(Application application, String apiKey) {
            if (StringsKt.isBlank(apiKey)) {
                // A blank key is replaced by a fixed non-blank string before it is stored, so
                // isEnabled's blank check passes once activation succeeds.
                apiKey = "YOUR_YANDEX_METRICA_API_KEY";
            }

            // The key is stored on every call, even when already activated, so a later call
            // changes the key isEnabled checks without activating the SDK again.
            YandexAnalytics.setApiKey(apiKey);

            if (!isActivated()) {
                SharedPreferences isFirstLaunch = application.getSharedPreferences(YandexEventNames.IS_FIRST_LAUNCH, Context.MODE_PRIVATE);
                if (isFirstLaunch != null) {

                    // Defaults to true when the flag has never been written; the write below makes
                    // every later read return false.
                    boolean isFirst = isFirstLaunch.getBoolean(YandexEventNames.IS_FIRST_LAUNCH, true);

                    if (isFirst) {
                        isFirstLaunch.edit().putBoolean(YandexEventNames.IS_FIRST_LAUNCH, false).apply();
                    }

                    // handleFirstActivationAsUpdate gets false on the first recorded launch and
                    // true on every later one.
                    YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey)
                            .handleFirstActivationAsUpdate(!isFirst)
                            .build();

                    YandexMetrica.activate(application, config);
                    YandexMetrica.enableActivityAutoTracking(application);
                    // Set only after the SDK is activated and auto-tracking is enabled, so a
                    // repeat call in the same process skips this block.
                    YandexAnalytics.setActivated(true);
                }
            }
        }

        public void trackAddToCart(OrderItem orderItem, AvailableCurrency currency) {
            if (isEnabled() && orderItem != null && currency != null && orderItem.totalPrice != null) {
                // The line's totalPrice serves as both the product's actual price and the cart
                // item's price.
                ECommercePrice price = new ECommercePrice(new ECommerceAmount(orderItem.totalPrice, currency.name()));
                ECommerceProduct product = new ECommerceProduct(orderItem.menuItemId)
                        .setActualPrice(price);

                product.setName(orderItem.name)
                        .setCategoriesPath(
                                CollectionsKt.listOf(
                                        orderItem.categoryName != null ? orderItem.categoryName : ""
                                )
                        );

                // The quantity is fixed at 1.0 regardless of orderItem.quantity, unlike
                // trackRemoveFromCart, which sends the real quantity.
                ECommerceCartItem addItem = new ECommerceCartItem(product, price, 1.0);

                ECommerceEvent addToCart = ECommerceEvent.addCartItemEvent(addItem);
                YandexMetrica.reportECommerce(addToCart);

                // Besides the ecommerce event, a plain add_to_cart event carries the item name
                // under the item key.
                Map<String, Object> params = new HashMap<>();
                params.put(YandexEventNames.ITEM, orderItem.name);
                YandexMetrica.reportEvent(
                        YandexEventNames.ADD_TO_CART,
                        MapsKt.toMap(params));
            }
        }

        public void trackAppOpen(Activity activity, Intent intent) {
            // Only intents without extras count as an app open; any extras at all, whatever their
            // content, skip the report.
            if (isEnabled() && intent.getExtras() == null) {
                YandexMetrica.reportAppOpen(activity);
            }
        }

        public void trackBeginCheckout(OrderVo order) {
            if (isEnabled()) {
                // A null item list sends nothing, while an empty one still reports an order with
                // no items.
                if (order.orderItems == null) return;

                List<ECommerceCartItem> orderItems = new ArrayList<>();
                for (OrderItem eachItem : order.orderItems) {
                    // Items without a currency are priced in RUB.
                    String currencyName = "RUB";
                    if (eachItem.currency != null) {
                        currencyName = eachItem.currency.name();
                    }

                    ECommercePrice price = new ECommercePrice(new ECommerceAmount(eachItem.totalPrice, currencyName));
                    ECommerceProduct product = new ECommerceProduct(eachItem.menuItemId)
                            .setActualPrice(price);

                    product.setName(eachItem.name)
                            .setCategoriesPath(
                                    CollectionsKt.listOf(
                                            eachItem.categoryName != null ? eachItem.categoryName : ""
                                    )
                            );

                    // Each order line becomes one cart item keyed by its menuItemId, with its
                    // quantity as a double, so 3 becomes 3.0.
                    ECommerceCartItem cartItem = new ECommerceCartItem(product, price, (double) eachItem.quantity.intValue());
                    orderItems.add(cartItem);
                }

                // The cart items are wrapped in an order keyed by orderId, and a plain
                // order_checkout event follows the ecommerce one.
                ECommerceOrder order1 = new ECommerceOrder(order.orderId, orderItems);
                ECommerceEvent ecommerceEvent = ECommerceEvent.beginCheckoutEvent(order1);
                YandexMetrica.reportECommerce(ecommerceEvent);
                YandexMetrica.reportEvent(YandexEventNames.ORDER_CHECKOUT);
            }
        }

        public void trackError(Integer code, String errorMessage) {
            if (isEnabled() && !CryptoUtils.isNullOrEmpty(errorMessage)) {
                // The null test comes first so the comparison with DEFAULT_CODE never unboxes a
                // null Integer. For example, code 0 sends only the message, while code 404 with
                // "Not found" sends error_code "404" and error_message "Not found".
                if(code == null || code == YandexAnalytics.DEFAULT_CODE) {
                    YandexMetrica.reportEvent(YandexEventNames.ERROR, errorMessage);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put(YandexEventNames.ERROR_CODE, code.toString());
                    params.put(YandexEventNames.ERROR_MESSAGE, errorMessage);

                    YandexMetrica.reportEvent(
                            YandexEventNames.ERROR,
                            params);
                }
            }
        }

        public void trackEvent(String event) {
            // Any non-empty name is sent as it is, with no parameters and no check against the
            // names in YandexEventNames.
            if (isEnabled() && !CryptoUtils.isNullOrEmpty(event)) {

                YandexMetrica.reportEvent(event);
            }
        }

        public void trackPromotion(String promo) {
            if (isEnabled() && !CryptoUtils.isNullOrEmpty(promo)) {
                Map<String, Object> params = new HashMap<>();
                // Promotions are reported as a screen_view event whose view_promotion parameter
                // holds the promo text.
                params.put(YandexEventNames.VIEW_PROMOTION,  promo);
                YandexMetrica.reportEvent(
                        YandexEventNames.SCREEN_VIEW,
                        MapsKt.toMap(params));
            }
        }

        public void trackPurchase(OrderDto order) {
            if (isEnabled()) {
                // Built the same way as in trackBeginCheckout but sent as a purchase event
                // followed by a plain purchase event; a null item list sends nothing.
                if (order.orderItems == null) return;

                List<ECommerceCartItem> orderItems = new ArrayList<>();
                for (OrderItem eachItem : order.orderItems) {
                    String currencyName = "RUB";
                    if (eachItem.currency != null) {
                        currencyName = eachItem.currency.name();
                    }

                    ECommercePrice price = new ECommercePrice(new ECommerceAmount(eachItem.totalPrice, currencyName));
                    ECommerceProduct product = new ECommerceProduct(eachItem.menuItemId)
                            .setActualPrice(price);

                    product.setName(eachItem.name)
                            .setCategoriesPath(
                                    CollectionsKt.listOf(
                                            eachItem.categoryName != null ? eachItem.categoryName : ""
                                    )
                            );

                    ECommerceCartItem cartItem = new ECommerceCartItem(product, price, (double) eachItem.quantity.intValue());
                    orderItems.add(cartItem);
                }

                ECommerceOrder order1 = new ECommerceOrder(order.orderId, orderItems);
                ECommerceEvent ecommerceEvent = ECommerceEvent.purchaseEvent(order1);
                YandexMetrica.reportECommerce(ecommerceEvent);
                YandexMetrica.reportEvent(YandexEventNames.PURCHASE);
            }
        }

        public void trackRemoveFromCart(OrderItem orderItem) {
            if (isEnabled() && orderItem != null) {
                String currency = "RUB";
                if (orderItem.currency != null) {
                    currency = orderItem.currency.name();
                }

                // Uses localTotalPrice rather than totalPrice; when it is null, neither the
                // ecommerce event nor the plain event is sent.
                if (orderItem.localTotalPrice != null) {
                    ECommercePrice price = new ECommercePrice(new ECommerceAmount(orderItem.localTotalPrice, currency));
                    ECommerceProduct product = new ECommerceProduct(orderItem.menuItemId)
                            .setActualPrice(price);

                    product.setName(orderItem.name)
                            .setCategoriesPath(
                                    CollectionsKt.listOf(
                                            orderItem.categoryName != null ? orderItem.categoryName : ""
                                    )
                            );

                    // Sends the line's actual quantity as a double, so 3 becomes 3.0.
                    ECommerceCartItem removeItem = new ECommerceCartItem(product, price, (double) orderItem.quantity.intValue());
                    ECommerceEvent removeFromCart = ECommerceEvent.removeCartItemEvent(removeItem);
                    YandexMetrica.reportECommerce(removeFromCart);
                    Map<String, Object> params = new HashMap<>();
                    params.put(YandexEventNames.ITEM, orderItem.name);
                    YandexMetrica.reportEvent(
                            YandexEventNames.REMOVE_FROM_CART,
                            MapsKt.toMap(params));
                }

            }
        }

        public void trackSelectItem(MenuItemDto menuItem) {
            // Only the item name is reported, and nothing is sent when it is null.
            if (isEnabled() && menuItem.name != null) {

                Map<String, Object> params = new HashMap<>();
                params.put(YandexEventNames.ITEM, menuItem.name);
                YandexMetrica.reportEvent(
                        YandexEventNames.SELECT_ITEM,
                        MapsKt.toMap(params));
            }
        }

        public void trackStartPage(String pageUrl) {
            if (isEnabled() && !CryptoUtils.isNullOrEmpty(pageUrl)) {
                Map<String, Object> params = new HashMap<>();
                // The page address goes in the uri parameter of a start_page event.
                params.put(YandexEventNames.URI, pageUrl);
                YandexMetrica.reportEvent(
                        YandexEventNames.START_PAGE,
                        MapsKt.toMap(params));
            }
        }

        public void setProfile(ProfileDto profile) {
            // A profile without customerId is skipped; the profile ID is set before the profile
            // carrying firstName as its name attribute is reported.
            if (isEnabled() && profile.customerId != null) {
                UserProfile userProfile = UserProfile.newBuilder()
                        .apply(Attribute.name().withValue(profile.firstName))
                        .build();
                YandexMetrica.setUserProfileID(profile.customerId);
                YandexMetrica.reportUserProfile(userProfile);
            }
        }

        public void trackViewItem(MenuItemVo item) {
            // An item without a currency sends nothing, since every price built below needs one.
            if (isEnabled() && item != null && item.currency != null) {

                // Without a promo price the item sells at its regular price; the caller's item is
                // left as it is.
                BigDecimal actualPrice = item.priceWithPromo;
                // For example, priceWithPromo 200 and price 250 give an actual price of 200 and an
                // original price of 250; with no promo both are 250, and with neither set both are
                // zero.
                if (item.priceWithPromo == null) {
                    actualPrice = item.price != null ? item.price : BigDecimal.ZERO;
                }

                // The card is shown on a screen named view_item, with the item's category, or an
                // empty string, as its path.
                ECommerceScreen screen = new ECommerceScreen()
                        .setCategoriesPath(
                                CollectionsKt.listOf(item.categoryName != null ? item.categoryName : "")
                        )
                        .setName(YandexEventNames.VIEW_ITEM);
                ECommercePrice price = new ECommercePrice(new ECommerceAmount(actualPrice.doubleValue(), item.currency.name()));
                // The actual price is the promo price, else the regular one. A null regular price is sent as
                // an original price of zero.
                ECommercePrice original_price = new ECommercePrice(new ECommerceAmount(item.price != null ? item.price : BigDecimal.ZERO, item.currency.name()));
                ECommerceProduct product = new ECommerceProduct(item.menuItemId)
                        .setActualPrice(price)
                        .setOriginalPrice(original_price);

                product.setName(item.name)
                        .setCategoriesPath(
                                CollectionsKt.listOf(
                                        item.categoryName != null ? item.categoryName : ""
                                )
                        );

                // Two ecommerce events go out for the same product, a card shown on the screen
                // above and a details view with a null second argument, followed by a plain
                // view_item event with the name.
                ECommerceEvent showScreenEvent = ECommerceEvent.showProductCardEvent(product, screen);
                ECommerceEvent showDetailsEvent = ECommerceEvent.showProductDetailsEvent(product, null);

                YandexMetrica.reportECommerce(showScreenEvent);
                YandexMetrica.reportECommerce(showDetailsEvent);

                Map<String, Object> params = new HashMap<>();
                params.put(YandexEventNames.ITEM, item.name);
                YandexMetrica.reportEvent(
                        YandexEventNames.VIEW_ITEM,
                        MapsKt.toMap(params));
            }
        }

        public void trackViewItemList(List<MenuItemDto> menuItemList) {
            if (isEnabled() && !CryptoUtils.isCollectionEmpty(menuItemList)) {
                // Each entry yields its own screen event, named after the item, and its own
                // view_item event, so a list of N items sends 2N reports.
                for (MenuItemDto eachItem : menuItemList) {
                    ECommerceScreen screen = new ECommerceScreen()
                            .setCategoriesPath(
                                    CollectionsKt.listOf(eachItem.categoryName != null ? eachItem.categoryName : "")
                            )
                            .setName(eachItem.name);
                    ECommerceEvent showScreenEvent = ECommerceEvent.showScreenEvent(screen);
                    YandexMetrica.reportECommerce(showScreenEvent);

                    Map<String, Object> params = new HashMap<>();
                    params.put(YandexEventNames.ITEM, eachItem.name);
                    YandexMetrica.reportEvent(
                            YandexEventNames.VIEW_ITEM,
                            MapsKt.toMap(params));
                }
            }
        }

        public void setTag(String tag) {
            YandexAnalytics.setTag(tag);
        }

        /** The store's address as the user's location, under the name the menu presenter uses. */
        public void trackAddress(AddressDto address) {
            // Delegates to setLocation, so the same enabled and coordinate checks apply.
            setLocation(address);
        }

        public void setLocation(AddressDto deliveryAddress) {
            // Location is set only when hasCoordinates is true; latitude and longitude are
            // converted to doubles for the Location built by ImageLoader.createLocation.
            if (isEnabled() && deliveryAddress.hasCoordinates()) {
                Location location = ImageLoader.createLocation(deliveryAddress.latitude.doubleValue(), deliveryAddress.longitude.doubleValue());
                YandexMetrica.setLocation(location);
            }
        }

        public boolean isEnabled() {
            // True only when activated and the stored key is non-null and non-blank; setting a
            // null or blank key through setApiKey turns reporting off even after activation.
            return YandexAnalytics.isActivated() && YandexAnalytics.getApiKey() != null && !StringsKt.isBlank(YandexAnalytics.getApiKey());
        }
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String apiKey) {
        YandexAnalytics.apiKey = apiKey;
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String tag) {
        // Changes the tag used by later error logs for every caller, since the field is static.
        YandexAnalytics.tag = tag;
    }


    public static boolean isActivated() {
        return activated;
    }

    /**
     * Public; setting it to false lets activate run the SDK setup again.
     */
    public static void setActivated(boolean activated) {
        YandexAnalytics.activated = activated;
    }

    /** The tracker under the name the menu presenter reaches it by. */
    public static final YandexAnalytics.Tracker instance = tracker;
}
