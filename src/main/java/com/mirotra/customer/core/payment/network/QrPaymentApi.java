package com.mirotra.customer.core.payment.network;

import com.mirotra.customer.core.payment.network.dtos.SbpResponseDto;

import app.payment.sbp.SbpRepository;
import rx.Single;

/**
 * The SBP (QR payment) widget's list of member banks, as the SBP payment screen asks for it: the SBP
 * repository's request (GET v1/members/{type} on the widget host with the client and platform headers).
 */
public class QrPaymentApi {

    private final SbpRepository repository;

    public QrPaymentApi() {
        this(new SbpRepository());
    }

    public QrPaymentApi(SbpRepository repository) {
        this.repository = repository;
    }

    /** The banks that can pay an SBP link of the given type; one request per subscription. */
    public Single<SbpResponseDto> sbpBanks(String type, String client, String platform) {
        // Nothing is requested until subscription. Each subscriber starts its own getMembers call
        // and gets its first success or error.
        return Single.create(subscriber -> repository.getMembers(type, client, platform)
                .subscribe(subscriber::onSuccess, subscriber::onError));
    }
}
