/*
 * Declares the Retrofit calls for the news list, with or without a tenantId query, and for one
 * news item's details by newsId and tenantId.
 */
package com.mirotra.customer.core.news.network;

import com.mirotra.customer.core.news.network.responses.GetNewsDetailsResponse;
import com.mirotra.customer.core.news.network.responses.GetNewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsApi {

    // GET news info
    @GET("global/GetNewsList")
    Call<GetNewsResponse> getNews();

    @GET("global/GetNewsList")
    Call<GetNewsResponse> getNews(@Query("tenantId") String tenantId);

    @GET("global/GetNews")
    Call<GetNewsDetailsResponse> getNewsDetails(@Query("newsId") String newsId, @Query("tenantId") String tenantId);
}
