/*
 * Contract for a store of order id strings, reporting whether it is empty, changed and synced.
 */
package com.mirotra.customer.core.order.model;

import java.util.List;

public interface OrderIdsStorage {

    boolean isEmpty();

    List<String> getOrderIds();

    void addOrderId(String orderId);

    boolean isChanged();

    void setOrderIds(List<String> orderIds);

    boolean isSynced();

}
