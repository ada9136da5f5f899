package com.mirotra.customer.core.order.presenters;

/**
 * Callback with no arguments, used to signal that an order result is available.
 */
public interface OrderCallback {
    /** Clears the tips the customer has typed or picked. */
    void resetTips();

    void onResult();
}
