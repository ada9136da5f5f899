/*
 * Supplies the initializer that CardsLocalStorage's lazy gateway field runs on first access to
 * build a new AuthNetworkServiceImpl.
 */
package com.mirotra.customer.core.payment.storages;

import com.mirotra.customer.core.auth.network.AuthNetworkServiceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Creates the network service on first use of CardsLocalStorage's lazy field.
final class GatewayFactory extends Lambda<AuthNetworkServiceImpl> implements Function0<AuthNetworkServiceImpl> {
    public static final GatewayFactory INSTANCE = new GatewayFactory();

    GatewayFactory() {
        // Arity 0, matching Function0's argument-free invoke.
        super(0);
    }

    @Override
    public final AuthNetworkServiceImpl invoke() {
        return new AuthNetworkServiceImpl();
    }
}
