/*
 * Provider for a NetworkClient that takes its Context from another provider.
 */
package app.carrot.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import network.NetworkClient;

public final class NetworkProvider implements Provider<NetworkClient> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public NetworkProvider(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NetworkProvider create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkProvider(module, contextProvider);
    }

    public static NetworkClient provideNetworkClient(NetworkModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createNetworkClient(context));
    }

    @Override
    public NetworkClient get() {
        // Each call asks contextProvider again and builds a new client. Caching comes only from
        // the DoubleCheck wrapper in the component, which also caches the Context.
        return provideNetworkClient(module, contextProvider.get());
    }
}
