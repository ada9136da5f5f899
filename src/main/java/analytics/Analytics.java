/*
 * Static entry points that forward app events to three sinks: the two tracker objects held in the
 * static fields `yandex` and `carrot`, and the static FirebaseEcommerceLogger. The class keeps no
 * state beyond those two references. Many methods are second names for others (logScreen,
 * onLogout, setUserProfile, onProfileLoaded, trackOrderItem, trackCartConfirmed, logPurchase,
 * logOrderCompleted), so a change to the target method reaches every alias. Events that have no
 * typed tracker call are built as plain text, and logEvent sends that text to both the Yandex and
 * carrot trackers.
 */
package analytics;

import com.mirotra.customer.core.common.analytics.carrot.CarrotAnalytics;
import com.mirotra.customer.core.common.analytics.firebase.CheckoutStep;
import com.mirotra.customer.core.common.analytics.firebase.FirebaseEcommerceLogger;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.util.Date;
import java.util.List;

/**
 * The app's analytics facade: each event goes to the trackers that record it (AppMetrica,
 * Firebase's e-commerce log, the chat SDK's tracker); each tracker does nothing until it is set up.
 */
public class Analytics {

    /**
     * The constant's name, lowercased, becomes part of the registration event text, so renaming a
     * constant changes the event name.
     */
    public enum RegistrationMethod {
        PHONE,
        FACEBOOK
    }

    /**
     * Both tracker objects are read once, when the class initializes, and every method below
     * reaches them through these fields.
     */
    private static final YandexAnalytics.Tracker yandex = YandexAnalytics.tracker;
    private static final CarrotAnalytics.Companion carrot = CarrotAnalytics.COMPANION;

    public static void trackScreen(String screenName) {
        yandex.trackStartPage(screenName);
    }

    public static void logScreen(String screenName) {
        trackScreen(screenName);
    }

    /**
     * This is the one text-event path that reaches both trackers; the registration, cart-cleared,
     * last-order, order-closed and store-selected events all go through it.
     */
    public static void logEvent(String event) {
        yandex.trackEvent(event);
        carrot.trackEvent(event);
    }

    /**
     * The event goes to the Yandex tracker only; for example, method GET and path /orders give the
     * event "request GET /orders".
     */
    public static void trackRequest(String method, String path) {
        yandex.trackEvent("request " + method + " " + path);
    }

    /**
     * The code comes before the path, so 404 and /orders give "response 404 /orders".
     */
    public static void trackResponse(String path, int code) {
        yandex.trackEvent("response " + code + " " + path);
    }

    /**
     * Only the Yandex tracker sees login and logout.
     */
    public static void setLoggedIn(boolean loggedIn) {
        yandex.trackEvent(loggedIn ? "login" : "logout");
    }

    public static void onLogout() {
        setLoggedIn(false);
    }

    /**
     * The same profile object goes to both trackers, and setUserProfile and onProfileLoaded end
     * here.
     */
    public static void setProfile(ProfileDto profile) {
        yandex.setProfile(profile);
        carrot.updateProfile(profile);
    }

    public static void setUserProfile(ProfileDto profile) {
        setProfile(profile);
    }

    public static void onProfileLoaded(ProfileDto profile) {
        setProfile(profile);
    }

    /**
     * PHONE gives the event "registration phone", which logEvent sends to both trackers.
     */
    public static void logRegistration(RegistrationMethod method) {
        logEvent("registration " + method.name().toLowerCase());
    }

    /**
     * Only the carrot tracker is called, with phone, an empty string, birthday and email in that
     * order.
     */
    public static void trackRegistration(String email, String referralCode, Date birthDay, String phone) {
        carrot.registerUser(phone, "", birthDay, email);
    }

    public static void logFunnelStep(CheckoutStep step) {
        FirebaseEcommerceLogger.logBeginCheckout(step);
    }

    public static void trackFunnelStep(CheckoutStep step) {
        logFunnelStep(step);
    }

    public static void setStoreName(String storeName) {
        carrot.trackStoreName(storeName);
    }

    public static void trackRegion(String regionName) {
        carrot.trackRegionName(regionName);
    }

    public static void trackPromo(String promo) {
        yandex.trackPromotion(promo);
    }

    public static void trackMenuItem(MenuItemDto item, AvailableCurrency currency) {
        FirebaseEcommerceLogger.logSelectContent(item);
        yandex.trackSelectItem(item);
    }

    public static void logItemView(MenuItemVo item) {
        FirebaseEcommerceLogger.logViewItem(item);
        yandex.trackViewItem(item);
        carrot.trackProductViewed(item);
    }

    /**
     * Firebase gets the list and the currency, while the Yandex tracker gets the list alone.
     */
    public static void trackItemImpressions(List<MenuItemDto> items, AvailableCurrency currency) {
        FirebaseEcommerceLogger.logViewItemList(items, currency);
        yandex.trackViewItemList(items);
    }

    /**
     * An added item reaches all three sinks, whereas a removal (trackItemRemoved) reaches only
     * Firebase and the Yandex tracker.
     */
    public static void trackItemAdded(OrderItem item, AvailableCurrency currency) {
        FirebaseEcommerceLogger.logAddToCart(item);
        yandex.trackAddToCart(item, currency);
        carrot.trackCartItemAdded(item, currency);
    }

    public static void trackOrderItem(OrderItem item, AvailableCurrency currency) {
        trackItemAdded(item, currency);
    }

    public static void trackItemRemoved(OrderItem item) {
        FirebaseEcommerceLogger.logRemoveFromCart(item);
        yandex.trackRemoveFromCart(item);
    }

    public static void trackCartViewed(OrderDto order) {
        carrot.trackCartViewed(order);
    }

    public static void trackCartCleared() {
        logEvent("cart cleared");
    }

    /**
     * Marks an order as started in the carrot tracker; trackCartConfirmed calls this with the same
     * id.
     */
    public static void setOrderId(String orderId) {
        carrot.trackOrderStarted(orderId);
    }

    public static void trackCartConfirmed(String orderId) {
        setOrderId(orderId);
    }

    /**
     * The id is appended to the text, so each order id gives its own event name, for example "last
     * order 42".
     */
    public static void setLastOrderId(String orderId) {
        logEvent("last order " + orderId);
    }

    public static void clearOrderId() {
        logEvent("order closed");
    }

    public static void logOrder(OrderVo order) {
        yandex.trackBeginCheckout(order);
    }

    /**
     * A purchase reaches the Yandex and carrot trackers but not Firebase.
     */
    public static void trackPurchase(OrderDto order) {
        yandex.trackPurchase(order);
        carrot.trackOrderPaid(order);
    }

    public static void logPurchase(OrderDto order) {
        trackPurchase(order);
    }

    /**
     * The two overloads pick different carrot calls by argument type: an OrderVo goes to
     * trackOrderCompleted and an OrderDto to trackOrderCompletedDto; logOrderCompleted takes the
     * DTO path.
     */
    public static void trackOrderCompleted(OrderVo order) {
        carrot.trackOrderCompleted(order);
    }

    public static void trackOrderCompleted(OrderDto order) {
        carrot.trackOrderCompletedDto(order);
    }

    public static void logOrderCompleted(OrderDto order) {
        trackOrderCompleted(order);
    }

    /** A store was picked from the store list. */
    public static void logStoreSelected() {
        logEvent("store selected");
    }
}
