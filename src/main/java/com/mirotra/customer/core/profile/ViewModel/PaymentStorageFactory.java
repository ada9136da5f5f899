/*
 * Zero-argument function that builds a fresh CardsLocalStorage on every invoke; it holds no state,
 * so the shared INSTANCE can be reused by any caller.
 */
package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.payment.storages.CardsLocalStorage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PaymentStorageFactory extends Lambda implements Function0 {
    public static final PaymentStorageFactory INSTANCE = new PaymentStorageFactory();

    PaymentStorageFactory() {
        super(0);
    }

    @Override
    public final CardsLocalStorage invoke() {
        return new CardsLocalStorage();
    }
}
