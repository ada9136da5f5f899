package com.mirotra.customer.core.history.network;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.util.List;

import responses.OrderListResponse;
import responses.OrderResponse;
import rx.Observable;
import util.SuccessErrorCallback;

/**
 * The customer's order history on the server: pages of placed orders and one order with its
 * details, as the order model and the history list read them.
 */
public class HistoryService {

    public Observable<OrderListResponse> fetchPage(Integer start, Integer length) {
        // start is an item offset and length an item count; the token is read with each call.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderHistory(start, length, PosAccount.getToken()))
                .toObservable();
    }

    /** The orders of one page, as the history list shows them. */
    public Observable<List<OrderDto>> fetchOrders(int offset, int count) {
        // The offset goes in as start, so pages count items: the second page of 20 starts at 20.
        return fetchPage(offset, count).map(response -> response.result.results);
    }

    public Observable<OrderResponse> fetchOrderDetails(String orderId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderById(orderId, PosAccount.getToken(), null))
                .toObservable();
    }
}
