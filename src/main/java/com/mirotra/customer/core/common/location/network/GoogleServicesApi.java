/*
 * Retrofit declaration of the Google Geocoding reverse lookup: the absolute URL in @POST overrides
 * the client's base URL, and the API key, response language and coordinate string go as query
 * parameters.
 */
package com.mirotra.customer.core.common.location.network;

import com.mirotra.customer.core.common.location.network.responses.GoogleReverseGeocoderResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoogleServicesApi {
    String GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json";

    @POST(GEOCODE_URL)
    Call<GoogleReverseGeocoderResponse> reverseGeocoder(
            @Query("key") String key,
            @Query("language") String language,
            @Query("latlng") String latLng
    );
}
