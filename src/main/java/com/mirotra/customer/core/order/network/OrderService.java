/*
 * Each method wraps one backend call in a lambda handed to SuccessErrorCallback.fromCall, which
 * yields a Single (deleteOrder turns it into an Observable), and the customer token is read from
 * PosAccount inside that lambda. Calls on one order pass the order id both as the request argument
 * and as the trailing order token, while the history and preferred-settings calls carry only the
 * customer token. Only syncOrderWithErrors reworks its result: on failure it attaches the caller's
 * details decorator to each PosError and passes the error on. The class holds no fields, so its
 * calls need no set order.
 */
package com.mirotra.customer.core.order.network;

import com.mirotra.customer.core.order.network.responses.PreferredOrderSettingsResponse;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.network.errors.PosError;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.CreateOrderRequestDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.SyncOrderResponseDto;
import com.mirotra.customer.core.store.network.responses.GetAvailableFreeItemsResponse;

import responses.OrderListResponse;
import responses.OrderResponse;
import rx.Observable;
import rx.Single;
import util.SuccessErrorCallback;

/**
 * The order calls of the backend (OrderApi, and the customer's order history), with the customer's token; an
 * order's own calls carry its id as the order token.
 */
public class OrderService {

    /**
     * Sends the order to Orders/CreateOrUpdate. The errors the server answers with describe themselves
     * through the decorator (the order's inventory, for one).
     */
    public Single<PosBaseResponse<SyncOrderResponseDto>> syncOrderWithErrors(OrderDto order, PosError.DetailsDecorator decorator) {
        // The order is wrapped in a CreateOrderRequestDto, and its orderId goes in last as the
        // order token, so the order must already carry an id.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().createOrUpdate(new CreateOrderRequestDto(order), PosAccount.getToken(), order.orderId))
                .onErrorResumeNext(error -> {
                    // Only a PosErrorContainer gets the decorator; any other Throwable, such as a
                    // network failure, goes through untouched.
                    if (error instanceof PosErrorContainer) {
                        for (PosError posError : ((PosErrorContainer) error).getErrors()) {
                            // The decorator is set on the error objects themselves, so it
                            // overwrites any decorator they already had and reaches every
                            // subscriber of this error.
                            posError.detailsDecorator = decorator;
                        }
                    }
                    // The same error is re-emitted, so the Single still fails and callers handle
                    // it as before, now with the decorated details.
                    return Single.error(error);
                });
    }

    public Single<PosBaseResponse> updatePointsSpent(String orderId, Integer points) {
        // Only orderId and the customer token are sent here, with no separate order token; points
        // is passed through as given, null included.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().applyPoints(orderId, points, PosAccount.getToken()));
    }

    public Single<OrderResponse> checkoutOrder(String orderId) {
        // orderId is passed twice: once as the order to check out and once as the order token.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().checkout(orderId, PosAccount.getToken(), orderId));
    }

    public Observable<PosBaseResponse> deleteOrder(String orderId) {
        // This is the only call here converted to an Observable, which emits the single response
        // and then completes.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().cancelOrder(orderId, PosAccount.getToken(), orderId)).toObservable();
    }

    public Single<GetAvailableFreeItemsResponse> fetchAvailableFreeItems(String orderId, String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getAvailableFreeItems(orderId, storeId, PosAccount.getToken(), orderId));
    }

    public Single<PosBaseResponse<ValueWrapperDto<Boolean>>> checkPaymentStatus(String orderId, String storeId) {
        // The partial payment id is passed as null, so this asks about the whole order and not one
        // part payment.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getPaidStatus(orderId, storeId, null, PosAccount.getToken(), orderId));
    }

    public Single<OrderResponse> fetchOrderDetails(String orderId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderById(orderId, PosAccount.getToken(), orderId));
    }

    /** A page of the customer's past orders, of every brand. */
    public Single<OrderListResponse> fetchPage(Integer start, Integer length) {
        // start and length are passed as given to page through the history; the first argument is
        // null.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getHistory(null, start, length, PosAccount.getToken()));
    }

    /** The customer's preferred order settings (e.g. order type) for the store. */
    public Single<PreferredOrderSettingsResponse> getPreferredOrderSettings(String storeId) {
        // Only the store and the customer token are sent, because the settings belong to the
        // customer and not to an order.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getPreferredOrderSettings(storeId, PosAccount.getToken()));
    }
}
