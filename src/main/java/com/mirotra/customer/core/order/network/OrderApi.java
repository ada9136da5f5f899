/*
 * Declares the Retrofit endpoints for order work. They read order history, a single order, its
 * delivery details, sync state, paid status, free items and preferred settings, and they create or
 * update, check out, pay, save or cancel a payment, apply points, cancel, attach an order to a
 * customer, add reviews and repeat an order. Each method returns an unexecuted Call that the
 * caller must execute or enqueue. Every call sends a token in the "Auth" header, and most calls
 * that name an order also send an "Order" header token.
 */
package com.mirotra.customer.core.order.network;

import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.AddOrderToCustomerDto;
import com.mirotra.customer.core.order.network.dtos.CreateOrderRequestDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto;
import com.mirotra.customer.core.order.network.dtos.RepeatOrderDto;
import com.mirotra.customer.core.order.network.dtos.SavePaymentRequestDto;
import com.mirotra.customer.core.order.network.dtos.SyncOrderResponseDto;
import com.mirotra.customer.core.order.network.dtos.TryPayRequestDto;
import com.mirotra.customer.core.order.network.dtos.UpdatePaymentPropertiesDto;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.order.network.responses.GetQuestionsResponse;
import com.mirotra.customer.core.order.network.responses.PreferredOrderSettingsResponse;
import com.mirotra.customer.core.store.network.responses.GetAvailableFreeItemsResponse;

import app.order.response.OrderDeliveryDetailsResponse;

import responses.OrderListResponse;
import responses.OrderResponse;

import responses.ProcessorResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    /****************************************************** Getters ************************************/

    /**
     * One page of the customer's placed orders, newest first (the history list and the home
     * screen's active order).
     */
    @GET("Orders/GetHistory")
    Call<OrderListResponse> getOrderHistory(@Query("offset") Integer offset, @Query("count") Integer count, @Header("Auth") String authToken);

    /**
     * Returns the same OrderResponse type as checkout, so both calls can feed the same
     * order-handling code.
     */
    @GET("Orders/GetOrder")
    Call<OrderResponse> getOrderById(@Query("orderId") String orderId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @GET("Orders/GetOrderDeliveryDetails")
    Call<OrderDeliveryDetailsResponse> getDeliveryDetails(@Query("orderId") String orderId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    /**
     * The payload type matches the one createOrUpdate returns, so an order's sync state can be
     * re-read in the same shape it came back in after saving.
     */
    @GET("Orders/GetSyncResponse")
    Call<PosBaseResponse<SyncOrderResponseDto>> getSyncResponse(@Query("orderId") String orderId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @GET("Reviews/GetQuestions")
    Call<GetQuestionsResponse> getQuestions(@Query("storeId") String storeId, @Query("orderType") String orderType, @Header("Auth") String accessToken);

    /**
     * The paid answer arrives as a Boolean inside ValueWrapperDto within PosBaseResponse;
     * partialPaymentId is sent as a query parameter and dropped from the URL when null.
     */
    @GET("Orders/IsNewOrderPaid")
    Call<PosBaseResponse<ValueWrapperDto<Boolean>>> getPaidStatus(
            @Query("orderId") String orderId,
            @Query("storeId") String storeId,
            @Query("partialPaymentId") String partialPaymentId,
            @Header("Auth") String authToken,
            @Header("Order") String orderToken
    );

    /**
     * The items are looked up by both order id and store id, and sent with both tokens.
     */
    @GET("Orders/GetAvailableFreeItems")
    Call<GetAvailableFreeItemsResponse> getAvailableFreeItems(@Query("orderId") String orderId, @Query("storeId") String storeId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @GET("Orders/GetPreferedOrderSettings")
    Call<PreferredOrderSettingsResponse> getPreferredOrderSettings(@Query("storeId") String storeId, @Header("Auth") String authToken);

    /****************************************************** Create or Update ********************************/

    @POST("Orders/CreateOrUpdate")
    Call<PosBaseResponse<SyncOrderResponseDto>> createOrUpdate(@Body CreateOrderRequestDto dto, @Header("Auth") String authToken, @Header("Order") String orderToken);

    /**
     * Declared with the raw PosBaseResponse type, so no payload type is given for parsing the
     * body.
     */
    @POST("Orders/CancelOrder")
    Call<PosBaseResponse> cancelOrder(@Query("orderId") String orderId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @POST("Orders/Checkout")
    Call<OrderResponse> checkout(@Query("orderId") String orderId, @Header("Auth") String authToken, @Header("Order") String orderToken);

    /**
     * The result is wrapped in ProcessorResponse rather than PosBaseResponse, unlike the other
     * payment calls here.
     */
    @POST("Orders/TryPay")
    Call<ProcessorResponse<TryPayResponseDto>> tryPay(@Body TryPayRequestDto dto, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @POST("Orders/UpdatePaymentProperties")
    Call<OrderResponse> updatePaymentProperties(@Body UpdatePaymentPropertiesDto dto, @Header("Auth") String authToken, @Header("Order") String orderToken);

    @POST("Orders/SavePayment")
    Call<PosBaseResponse> savePayment(@Body SavePaymentRequestDto dto, @Header("Auth") String authToken, @Header("Order") String orderToken);

    /**
     * Sends only the Auth token, with no Order header, although it targets a specific order.
     */
    @POST("Orders/ApplyPoints")
    Call<PosBaseResponse> applyPoints(@Query("orderId") String orderId, @Query("points") Integer points, @Header("Auth") String authToken);

    /**
     * Like applyPoints, this sends only the Auth token and identifies the order through query
     * parameters.
     */
    @POST("Orders/CancelPayment")
    Call<PosBaseResponse> cancelPayment(@Query("orderId") String orderId, @Query("storeId") String storeId, @Header("Auth") String authToken);

    /**
     * The body carries only the order id, and the request sends only the Auth header.
     */
    @POST("Orders/AddOrderToCustomer")
    Call<PosBaseResponse> addOrderToCustomer(@Body AddOrderToCustomerDto dto, @Header("Auth") String authToken);

    /****************************************************** Review creation********************************/

    @POST("Reviews/AddReview")
    Call<PosBaseResponse> addReview(@Body OrderReviewDto dto, @Header("Auth") String accessToken);

    /****************************************************** Repeat an order *******************************/

    @POST("Orders/RepeatOrder")
    Call<PosBaseResponse<OrderDto>> repeatOrder(@Body RepeatOrderDto dto, @Header("Auth") String accessToken);


}
