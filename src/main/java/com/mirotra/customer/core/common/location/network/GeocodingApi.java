/*
 * Builds the Retrofit service on each subscription and runs the request synchronously inside
 * Observable.fromCallable. The network call therefore runs on whatever scheduler the caller
 * subscribes on, and the response body or the failure arrives through the Observable.
 */
package com.mirotra.customer.core.common.location.network;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.location.network.responses.GoogleReverseGeocoderResponse;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Google's reverse geocoder (GoogleServicesApi) as an Observable: the address results for a point,
 * asked with the app's geo key in the device's language.
 */
public class GeocodingApi {
    private static final String BASE_URL = "https://maps.googleapis.com/";

    public Observable<GoogleReverseGeocoderResponse> reverseGeocode(Double lat, Double lng) {
        return Observable.fromCallable(() -> {
            GoogleServicesApi api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GoogleServicesApi.class);
            // The point is sent as "lat,lng" built from the Doubles' toString, for example
            // "52.5,13.4"; a null coordinate would be sent as "null".
            Response<GoogleReverseGeocoderResponse> response = api.reverseGeocoder(
                    Application.getInstance().getGoogleGeoApiKey(),
                    Locale.getDefault().getLanguage(),
                    lat + "," + lng).execute();
            // An HTTP error or an empty body becomes an IOException carrying the status code,
            // which subscribers receive through onError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Reverse geocoding failed: HTTP " + response.code());
            }
            return response.body();
        });
    }
}
