/*
 * Holds process-wide weak references to listeners and fans push events out to them. Refresh events
 * go to every refresh listener. An order status change goes first to the one listener registered
 * for that order id and then to every global listener. Weak references let screens register
 * without being kept alive, and a listener that has been collected is skipped. All access goes
 * through the lazily created singleton.
 */
package com.mirotra.customer.core.common.push;

import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushDispatcher {

    private static PushDispatcher instance;
    /**
     * Holds one listener per order id; registering again for the same id replaces the earlier
     * reference.
     */
    private Map<String, WeakReference<OrderStatusListener>> listenersByOrderId = new HashMap<>();
    /**
     * WeakReference compares by identity, so adding the same listener twice stores two entries and
     * it is called twice per event; the matching remove method drops both.
     */
    private Set<WeakReference<OrderStatusListener>> globalListeners = new HashSet<>();
    private Set<WeakReference<RefreshListener>> refreshListeners = new HashSet<>();

    private PushDispatcher() {
    }

    public static PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    public void notifyRefresh() {
        for (WeakReference<RefreshListener> reference : refreshListeners) {
            if (reference != null && !reference.isEnqueued()) {
                RefreshListener listener = reference.get();
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
    }

    public void notifyOrderStatusChanged(OrderStatusChangedPayload payload) {
        // A listener registered for this order and also added as a global listener receives the
        // payload twice.
        WeakReference<OrderStatusListener> orderReference = listenersByOrderId.get(payload.orderId);
        if (orderReference != null && !orderReference.isEnqueued()) {
            OrderStatusListener orderListener = orderReference.get();
            if (orderListener != null) {
                orderListener.onOrderStatusChanged(payload);
            }
        }

        for (WeakReference<OrderStatusListener> reference : globalListeners) {
            if (reference != null && !reference.isEnqueued()) {
                OrderStatusListener listener = reference.get();
                if (listener != null) {
                    listener.onOrderStatusChanged(payload);
                }
            }
        }
    }

    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.add(new WeakReference<>(listener));
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.removeIf(reference -> reference.get() == listener);
    }

    public void registerOrderListener(String orderId, OrderStatusListener listener) {
        listenersByOrderId.put(orderId, new WeakReference<>(listener));
    }

    public void removeOrderListener(OrderStatusListener listener) {
        // Drops every order id mapped to this listener, since one listener may have been
        // registered for several orders.
        listenersByOrderId.values().removeIf(reference -> reference.get() == listener);
    }

    public void addGlobalListener(OrderStatusListener listener) {
        globalListeners.add(new WeakReference<>(listener));
    }

    public void removeGlobalListener(OrderStatusListener listener) {
        globalListeners.removeIf(reference -> reference.get() == listener);
    }

    public interface OrderStatusListener {
        void onOrderStatusChanged(OrderStatusChangedPayload payload);
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
