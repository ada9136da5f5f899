package analytics;

import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.analytics.firebase.CheckoutStep;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.util.List;

/**
 * The app's analytics facade: screens, requests and user events go to the analytics SDKs that
 * are active.
 */
public class Analytics {

    public static void trackScreen(String screenName) {
        YandexAnalytics.tracker.trackStartPage(screenName);
    }

    public static void logScreen(String screenName) {
        trackScreen(screenName);
    }

    public static void trackRequest(String method, String path) {
        YandexAnalytics.tracker.trackEvent("request " + method + " " + path);
    }

    public static void trackResponse(String path, int code) {
        YandexAnalytics.tracker.trackEvent("response " + code + " " + path);
    }

    public static void onLogout() {
        YandexAnalytics.tracker.trackEvent("logout");
    }

    // Ordering: the menu, the cart and the order's steps.

    /** The order being edited, the order the customer last ended and the store being browsed. */
    private static String orderId;
    private static String lastOrderId;
    private static String storeName;

    public static void setOrderId(String id) {
        orderId = id;
    }

    public static void clearOrderId() {
        orderId = null;
    }

    public static void setLastOrderId(String id) {
        lastOrderId = id;
    }

    public static void setStoreName(String name) {
        storeName = name;
    }

    public static void logEvent(String event) {
        YandexAnalytics.tracker.trackEvent(event);
    }

    public static void logFunnelStep(CheckoutStep step) {
        YandexAnalytics.tracker.trackEvent("checkout step " + step.name());
    }

    public static void trackFunnelStep(CheckoutStep step) {
        logFunnelStep(step);
    }

    public static void trackMenuItem(MenuItemDto item, AvailableCurrency currency) {
        YandexAnalytics.tracker.trackSelectItem(item);
    }

    public static void logItemView(MenuItemVo item) {
        YandexAnalytics.tracker.trackViewItem(item);
    }

    public static void trackItemImpressions(List<MenuItemDto> items, AvailableCurrency currency) {
        YandexAnalytics.tracker.trackViewItemList(items);
    }

    public static void trackOrderItem(OrderItem item, AvailableCurrency currency) {
        YandexAnalytics.tracker.trackAddToCart(item, currency);
    }

    public static void trackItemAdded(OrderItem item, AvailableCurrency currency) {
        trackOrderItem(item, currency);
    }

    public static void trackItemRemoved(OrderItem item) {
        YandexAnalytics.tracker.trackRemoveFromCart(item);
    }

    public static void trackCartViewed(OrderDto order) {
        YandexAnalytics.tracker.trackEvent("cart viewed");
    }

    public static void trackCartConfirmed(String id) {
        YandexAnalytics.tracker.trackEvent("cart confirmed");
    }

    public static void trackCartCleared() {
        YandexAnalytics.tracker.trackEvent("cart cleared");
    }

    public static void logOrder(OrderVo order) {
        YandexAnalytics.tracker.trackBeginCheckout(order);
    }

    public static void trackPurchase(OrderDto order) {
        YandexAnalytics.tracker.trackPurchase(order);
    }

    public static void logPurchase(OrderDto order) {
        trackPurchase(order);
    }

    public static void trackOrderCompleted(OrderDto order) {
        YandexAnalytics.tracker.trackEvent("order completed");
    }

    public static void logOrderCompleted(OrderDto order) {
        trackOrderCompleted(order);
    }
}
