/*
 * Declares Retrofit GET calls to Global/GetHomeScreenContent, each sending the Auth header.
 * Successive overloads add the storeId, regionId and brandId query parameters, so a caller picks
 * the overload that matches the filters it has.
 */
package com.mirotra.customer.core.homescreen.network;

import com.mirotra.customer.core.homescreen.network.response.HomeScreenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface HomeScreenApi {
    @GET("Global/GetHomeScreenContent")
    Call<HomeScreenResponse> getHomeScreen(@Header("Auth") String auth);

    @GET("Global/GetHomeScreenContent")
    Call<HomeScreenResponse> getHomeScreen(@Query("storeId") String storeId, @Header("Auth") String auth);

    @GET("Global/GetHomeScreenContent")
    Call<HomeScreenResponse> getHomeScreen(@Query("regionId") String regionId, @Query("storeId") String storeId, @Header("Auth") String auth);

    /**
     * The brandId query value comes from the parameter named curtain.
     */
    @GET("Global/GetHomeScreenContent")
    Call<HomeScreenResponse> getHomeScreen(@Query("regionId") String regionId, @Query("storeId") String storeId, @Query("brandId") String curtain, @Header("Auth") String auth);
}
