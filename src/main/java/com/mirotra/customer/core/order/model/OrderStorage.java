/*
 * Persists orders as a JSON list under the orders key, at version 2, on top of VersionedListStore.
 * save logs and drops a null order. An order whose id is already stored is updated, one sharing a
 * stored store id replaces that entry, and any other order is added.
 */
package com.mirotra.customer.core.order.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.VersionedListStore;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.lang.reflect.Type;
import java.util.List;

public class OrderStorage extends VersionedListStore<OrderDto> {

    public static final int VERSION = 2;

    private static final Type ORDER_LIST_TYPE = new TypeToken<List<OrderDto>>() {}.getType();

    public OrderStorage() {
        super("orders", VERSION, OrderDto.class, ORDER_LIST_TYPE);
    }

    private OrderDto findByStoreId(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (OrderDto dto : loadItems()) {
            if (id.equals(dto.getStoreId())) {
                return dto;
            }
        }

        return null;
    }

    private void updateOrder(OrderDto dto) {

        OrderDto order = findByStoreId(dto.getStoreId());

        if (order == null) {
            Logger.log("order not found");
            // Callers must check the store id first; save does so before calling.
            throw new NullPointerException("Order with store id " + dto.getStoreId() + " not found for update");
        }

        List<OrderDto> orders = loadItems();
        // Removing and then adding moves the replacement to the end, e.g. replacing B in [A, B, C]
        // gives [A, C, B'].
        orders.remove(order);
        orders.add(dto);

        final SharedPreferences.Editor editor = getEditor();
        editor.putString(prefsKey, JsonUtils.getGson().toJson(orders));
        // apply writes asynchronously, so the call returns before the preferences file is updated.
        editor.apply();

    }

    @Override
    public void save(OrderDto dto) {

        if (dto == null) {
            Logger.logException(new NullPointerException("Attempt to persist null order"));
            return;
        }

        // An id match takes precedence over a store id match.
        if (findById(dto.getId()) != null) {
            update(dto);
            return;
        }

        if (findByStoreId(dto.getStoreId()) != null) {
            updateOrder(dto);

            return;
        }

        add(dto);
    }
}
