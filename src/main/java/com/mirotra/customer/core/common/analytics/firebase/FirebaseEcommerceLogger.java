/*
 * Sends Firebase Analytics ecommerce events for cart changes, menu views and checkout steps. init
 * stores the shared FirebaseAnalytics instance only when Google Play services are available. Until
 * then, or when they are missing, every log method returns without sending. Each item event copies
 * fields into a parameter Bundle and nests it under the ITEMS key of the event Bundle; the list
 * event nests a list of such Bundles instead.
 */
package com.mirotra.customer.core.common.analytics.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class FirebaseEcommerceLogger {
    private static final String CHECKOUT_STEP_KEY = "checkout_step";

    /**
     * Stays null when init was never called or Play services were missing; each log method checks
     * it first, so calls made then are dropped.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    @SuppressLint("MissingPermission")
    public static void init(Context ctx, Action0 callback) {
        if (ApiClientManager.isGooglePlayServicesAvailable(ctx)) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        }

        // The callback runs whether or not analytics was set up, synchronously before init
        // returns, so the caller's continuation runs either way.
        callback.call();
    }

    public static void logAddToCart(OrderItem orderItem) {
        if (firebaseAnalytics != null && orderItem != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, orderItem.orderItemId);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.name);
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, orderItem.categoryName);

            if (orderItem.currency != null) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, orderItem.currency.name());
            }
            // Divides by 100 to two decimals with HALF_DOWN rounding: 1999 becomes 19.99, and
            // 1234.5 gives 12.345, whose tie rounds down to 12.34.
            params.putDouble(FirebaseAnalytics.Param.PRICE, orderItem.localTotalPrice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
            // The item's own quantity is sent, unlike removal, which always sends 1.
            params.putLong(FirebaseAnalytics.Param.QUANTITY, (long) orderItem.quantity.intValue());

            Bundle bundle = new Bundle();
            // A single item goes under ITEMS as one nested Bundle rather than a list.
            bundle.putBundle(FirebaseAnalytics.Param.ITEMS, params);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        }
    }

    public static void logSelectContent(MenuItemDto menuItem) {
        if (firebaseAnalytics != null && menuItem != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.menuItemId);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.name);
            // A missing price is sent as 0 rather than left out.
            params.putDouble(FirebaseAnalytics.Param.PRICE, menuItem.price != null ? menuItem.price.doubleValue() : 0d);

            Bundle bundle = new Bundle();
            bundle.putBundle(FirebaseAnalytics.Param.ITEMS, params);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    public static void logViewItemList(List<MenuItemDto> dataToLog, AvailableCurrency currency) {
        // Nothing is logged when isCollectionEmpty reports the list empty; the one currency
        // argument is stamped on every item, and with null no item gets a currency key.
        if (firebaseAnalytics != null && !CryptoUtils.isCollectionEmpty(dataToLog)) {
            ArrayList<Bundle> items = new ArrayList<>();

            for (MenuItemDto menuItem : dataToLog) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, menuItem.menuItemId);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, menuItem.name);
                params.putDouble(FirebaseAnalytics.Param.PRICE, menuItem.price != null ? menuItem.price.doubleValue() : 0d);

                if (currency != null) {
                    params.putString(FirebaseAnalytics.Param.CURRENCY, currency.name());
                }
                items.add(params);
            }

            Bundle bundle = new Bundle();
            // Unlike the single-item events, ITEMS here holds a parcelable list with one Bundle
            // per menu item, in list order.
            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
        }
    }

    public static void logViewItem(MenuItemVo item) {
        if (firebaseAnalytics != null && item != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, item.menuItemId);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.name);

            if (item.currency != null) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, item.currency.name());
            }
            params.putDouble(FirebaseAnalytics.Param.PRICE, item.getPriceWithPromoAmount());

            Bundle bundle = new Bundle();
            bundle.putBundle(FirebaseAnalytics.Param.ITEMS, params);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        }
    }

    public static void logBeginCheckout(CheckoutStep checkoutStep) {
        // Only the analytics instance is checked; checkoutStep must be non-null.
        if (firebaseAnalytics == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The enum's numeric step, for example 5 for FUNNEL_STEP_ADDRESS, goes under the custom
        // checkout_step key.
        bundle.putLong(CHECKOUT_STEP_KEY, checkoutStep.step);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
    }

    public static void logRemoveFromCart(OrderItem orderItem) {
        if (firebaseAnalytics != null && orderItem != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, orderItem.orderItemId);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.name);
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, orderItem.categoryName);

            if (orderItem.currency != null) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, orderItem.currency.name());
            }
            // Price comes from getLocalTotalPriceDouble rather than the divide-by-100 rounding
            // used in logAddToCart.
            params.putDouble(FirebaseAnalytics.Param.PRICE, orderItem.getLocalTotalPriceDouble());
            // Always reports a quantity of one, whatever orderItem.quantity holds.
            params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

            Bundle bundle = new Bundle();
            bundle.putBundle(FirebaseAnalytics.Param.ITEMS, params);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
        }

    }
}
