/*
 * Holds the event names and parameter keys that YandexAnalytics passes to YandexMetrica, as
 * constants on a class with a private constructor.
 */
package com.mirotra.customer.core.common.analytics.yandex;

public final class YandexEventNames {

    /**
     * Same value, 0, as YandexAnalytics.DEFAULT_CODE, which is what trackError compares against.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    /**
     * A single instance, though every other member is static.
     */
    public static final YandexEventNames INSTANCE = new YandexEventNames();

    private YandexEventNames() {}

    public static final String USER_SIGN_UP ="user_sign_up";
    public static final String USER_SIGN_IN ="user_sign_in";
    public static final String USER_SIGN_OUT = "user_sign_out";
    public static final String ERROR = "error";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String ERROR_CODE = "error_code";
    public static final String ORDER_RESET = "order_reset";
    public static final String ORDER_CANCEL = "order_cancel";
    public static final String ORDER_CHECKOUT = "order_checkout";
    public static final String START_PAGE = "start_page";
    public static final String URI = "uri";
    /**
     * Used by activate both as the SharedPreferences file name and as the boolean key inside that
     * file.
     */
    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    /**
     * Serves as a plain event name and as the screen name in trackViewItem.
     */
    public static final String VIEW_ITEM = "view_item";
    public static final String ITEM = "item";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String REMOVE_FROM_CART = "remove_from_cart";
    public static final String BEGIN_CHECKOUT = "begin_checkout";
    public static final String PURCHASE = "purchase";
    public static final String VIEW_PROMOTION = "view_promotion";
    public static final String SELECT_ITEM = "select_item";
    public static final String SCREEN_VIEW = "screen_view";
}
