/*
 * Declares the Retrofit calls for promos, all under the Promo path segment and all sending the
 * token in an Auth header. They are a POST with a JSON filter body, a GET of one promo by id, and
 * a GET of the personal promos.
 */
package com.mirotra.customer.core.promo.network;

import responses.GetPromoDetailsResponse;

import com.mirotra.customer.core.promo.network.dto.GetFilteredPromoRequestDto;
import com.mirotra.customer.core.promo.network.responses.GetFilteredPromosResponse;
import com.mirotra.customer.core.promo.network.responses.GetPersonalPromosResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PromoApi {
    /**
     * Interface fields are implicitly static final, so this constant can be joined into annotation
     * values.
     */
    String urlSegment = "Promo";

    @POST(urlSegment + "/GetFiltered")
    Call<GetFilteredPromosResponse> getFilteredPromos(@Body GetFilteredPromoRequestDto request, @Header("Auth") String authToken);

    @GET(urlSegment + "/Get")
    Call<GetPromoDetailsResponse> getPromoDetails(@Query("promoId") String promoId, @Header("Auth") String authToken);

    @GET(urlSegment + "/GetPersonal")
    Call<GetPersonalPromosResponse> getPersonalPromos(@Header("Auth") String authToken);
}
