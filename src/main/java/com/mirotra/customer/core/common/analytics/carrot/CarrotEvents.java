/*
 * Holds analytics event names and field keys as string constants, so callers share one spelling
 * for each name. Names starting with $ match the form of the event names that CarrotAnalytics
 * sends directly, such as $cart_added. The private constructor leaves INSTANCE as the only object
 * of this class.
 */
package com.mirotra.customer.core.common.analytics.carrot;

public final class CarrotEvents {

    public static final String ORDER_RESET = "order_reset";
    public static final String ORDER_CANCEL = "order_cancel";
    public static final String START_PAGE = "start_page";
    public static final String ORDER_CHECKOUT = "order_checkout";

    public static final String ERROR = "error";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_message";

    /**
     * REGISTERED is sent by registerUser and AUTHORIZED by updateProfile in CarrotAnalytics.
     */
    public static final String LOGOUT = "$logout";
    public static final String REGISTERED = "$registered";
    public static final String AUTHORIZED = "$authorized";

    public static final String ITEM = "item";

    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String BEGIN_CHECKOUT = "begin_checkout";
    public static final String VIEW_ITEM = "view_item";
    public static final String VIEWED_ITEM = "viewed_item";
    public static final String REMOVE_FROM_CART = "remove_from_cart";
    public static final String PURCHASE = "purchase";
    public static final String SELECT_ITEM = "select_item";
    public static final String URI = "uri";
    public static final String VIEW_PROMOTION = "view_promotion";
    public static final String SCREEN_VIEW = "screen_view";

    /**
     * Holds the same value, 0, as CarrotAnalytics.DEFAULT_VALUE.
     */
    public static final int DEFAULT_VALUE = 0;

    public static final CarrotEvents INSTANCE = new CarrotEvents();

    private CarrotEvents() {
    }
}
