/*
 * Retrofit interface with one call that posts the given fields as a URL-encoded form to a URL
 * passed at call time, returning the raw response body.
 */
package com.mirotra.customer.core.payment.network;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CardstreamServicesApi {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getForm(@Url String formUrl, @FieldMap Map<String, String> params);
}
