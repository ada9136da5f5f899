/*
 * Keeps one cart flag in its own private preferences file, cart_prefs; the flag reads as false
 * until it is set.
 */
package com.mirotra.customer.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CartStorage {
    private final SharedPreferences prefs;
    private final String prefsName = "cart_prefs";
    private final String stateKey = "cart_state";

    public CartStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Clears the whole cart_prefs file, so the cart flag reads false again afterwards.
     */
    public void clearCart() {
        prefs.edit()
                .clear()
                .apply();
    }

    public Boolean getCartState() {
        return prefs.getBoolean(stateKey, false);
    }

    public void setCartState(Boolean state) {
        prefs.edit().putBoolean(stateKey, state).apply();
    }
}
