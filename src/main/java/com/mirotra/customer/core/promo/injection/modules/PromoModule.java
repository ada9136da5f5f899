/*
 * Keeps a network client and a key, and builds a new PromoDetailsPresenter from them each time the
 * package-private factory method is called.
 */
package com.mirotra.customer.core.promo.injection.modules;

import presenters.PromoDetailsPresenter;
import contracts.NetworkClient;

public class PromoModule {
    private final NetworkClient client;
    private final String key;

    public PromoModule(NetworkClient client, String key) {
        this.client = client;
        this.key = key;
    }

    PromoDetailsPresenter createPromoRepository() {
        return new PromoDetailsPresenter(client, key);
    }
}
