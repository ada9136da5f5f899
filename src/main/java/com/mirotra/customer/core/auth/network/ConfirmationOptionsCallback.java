/*
 * Turns the Retrofit callback for GetConfirmationOptions into exactly one success or one error on
 * an RxJava 1 SingleSubscriber.
 */
package com.mirotra.customer.core.auth.network;

import response.ConfirmationOptionsResponse;
import rx.SingleSubscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfirmationOptionsCallback implements Callback<ConfirmationOptionsResponse> {

    final AuthNetworkServiceImpl service;
    final SingleSubscriber emitter;

    ConfirmationOptionsCallback(AuthNetworkServiceImpl service, SingleSubscriber emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<ConfirmationOptionsResponse> call, Throwable t) {
        emitter.onError(t);
    }

    @Override
    public void onResponse(Call<ConfirmationOptionsResponse> call, Response<ConfirmationOptionsResponse> response) {
        // A 2xx status hands over the body as is, and Retrofit may give it as null. Other codes
        // fail: for example, 404 becomes "Request failed with code: 404".
        if (response.isSuccessful()) {
            emitter.onSuccess(response.body());
        } else {
            emitter.onError(new Throwable("Request failed with code: " + response.code()));
        }
    }

}
