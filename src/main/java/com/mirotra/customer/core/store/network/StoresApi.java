/*
 * Retrofit interface for the store, vending, menu, review and favourites endpoints. Each method
 * returns an unexecuted Call, which the caller must execute or enqueue. Most endpoints send the
 * caller's token in the "Auth" header. getTenant, getMenuUpdated, getTenantDeliveryZones and
 * getReviews send no token. Paths are relative to the base URL that the Retrofit instance is built
 * with.
 */
package com.mirotra.customer.core.store.network;

import com.mirotra.customer.core.store.network.responses.GetStoreResponse;
import com.mirotra.customer.core.store.network.responses.GetTenantResponse;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.ReservationRequestDto;
import com.mirotra.customer.core.store.network.dtos.ChangeFavoriteRequestDto;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.GetReviewsRequestDto;
import com.mirotra.customer.core.store.network.dtos.GetStoresRequestDto;
import com.mirotra.customer.core.store.network.dtos.GetVendingDeviceDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.core.store.network.responses.GetFilteredStoresResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuUpdatedResponse;
import com.mirotra.customer.core.store.network.responses.GetRefrigeratorDoorStateDto;
import com.mirotra.customer.core.store.network.responses.GetReservationsResponse;
import com.mirotra.customer.core.store.network.responses.GetReviewsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoresApi {
    /**
     * The filters are sent as the JSON body of a POST rather than as query parameters.
     */
    @POST("Stores/GetFiltered")
    Call<GetFilteredStoresResponse> getFilteredStores(@Body GetStoresRequestDto filters, @Header("Auth") String token);

    @POST("Stores/GetReservations")
    Call<GetReservationsResponse> getReservations(@Body ReservationRequestDto filters, @Header("Auth") String token);

    /**
     * The device identifier goes in a body DTO here, while the door-state check sends it as the
     * deviceId query parameter.
     */
    @POST("Vending/OpenRefrigerator")
    Call<PosBaseResponse> openRefrigerator(@Body GetVendingDeviceDto guid, @Header("Auth") String token);

    @GET("Vending/RefrigeratorDoorState")
    Call<GetRefrigeratorDoorStateDto> doorStateRefrigerator(@Query("deviceId") String guid, @Header("Auth") String token);

    /**
     * The tenant is looked up by alias alone, with no auth header.
     */
    @GET("Stores/GetTenant")
    Call<GetTenantResponse> getTenant(@Query("alias") String alias);

    @GET("Stores/Get")
    Call<GetStoreResponse> getStore(@Query("storeId") String storeId, @Header("Auth") String token);

    /**
     * targetDateTime and lang are sent as plain query strings just as the caller passes them, so
     * the caller must format them.
     */
    @GET("Stores/GetMenu2")
    Call<GetMenuResponse> getMenu2(@Query("storeId") String storeId, @Query("targetDateTime") String targetDateTime, @Query("lang") String lang, @Header("Auth") String token);

    /**
     * This takes only the store id and no token, unlike getMenu2.
     */
    @GET("Stores/GetMenuUpdated")
    Call<GetMenuUpdatedResponse> getMenuUpdated(@Query("storeId") String storeId);

    /**
     * The reply nests the zone list in ListResponse inside the generic PosBaseResponse envelope.
     */
    @POST("Stores/GetTenantDeliveryZones")
    Call<PosBaseResponse<ListResponse<CompactDeliveryZoneDto>>> getTenantDeliveryZones(@Body TenantDeliveryZonesRequestDto body);

    /**
     * This mixes a storeId query parameter with a JSON body DTO in one POST.
     */
    @POST("Stores/GetReviews")
    Call<GetReviewsResponse> getReviews(@Query("storeId") String storeId, @Body GetReviewsRequestDto body);

    // Favorites
    @POST("Stores/AddToFavorite")
    Call<GetFilteredStoresResponse> addToFavorite(@Body ChangeFavoriteRequestDto params, @Header("Auth") String token);

    /**
     * Both favourite calls take the same request DTO and are typed to return a
     * GetFilteredStoresResponse.
     */
    @POST("Stores/RemoveFromFavorite")
    Call<GetFilteredStoresResponse> removeFromFavorite(@Body ChangeFavoriteRequestDto params, @Header("Auth") String token);
}
