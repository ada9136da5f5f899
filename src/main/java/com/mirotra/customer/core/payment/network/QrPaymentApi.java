package com.mirotra.customer.core.payment.network;

import com.mirotra.customer.core.payment.network.dtos.SbpResponseDto;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * The SBP (QR payment) widget's list of member banks, as the SBP payment screen asks for it:
 * GET v1/members/{type} on the widget host with the client and platform headers.
 */
public class QrPaymentApi {

    private static final String BASE_URL = "https://widget.cbrpay.ru/";

    private final SbpServiceApi api;

    public QrPaymentApi() {
        this(new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
                .create(SbpServiceApi.class));
    }

    public QrPaymentApi(SbpServiceApi api) {
        this.api = api;
    }

    /** The banks that can pay an SBP link of the given type; one request per subscription, off the main thread. */
    public Single<SbpResponseDto> sbpBanks(String type, String client, String platform) {
        return Single.fromCallable(() -> {
            Response<SbpResponseDto> response = api.getMembers(type, client, platform).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("SBP members request failed: HTTP " + response.code());
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }
}
