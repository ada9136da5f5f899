/*
 * Builds the dependency container. The Builder collects modules and requires the context, session
 * and application modules; it creates defaults for the network, Gson and SDK modules.
 * ComponentImpl wraps each module's provider in DoubleCheck, so each dependency is created on its
 * first request and the same object is returned after that. The network client is built from the
 * cached Context provider. inject fills a caller's Session with the cached NetworkClient and Gson.
 */
package app.carrot.di;

import android.content.Context;

import com.google.gson.Gson;

import io.jaldafen.android.data.db.CarrotSdkDB;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import network.NetworkClient;

import sdk.Sdk;

import session.Session;
import session.SessionMembersInjector;

public abstract class ComponentFactory {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContextModule appModule;
        private SessionBuilder sessionModule;
        private NetworkModule networkModule;
        private GsonModule gsonModule;
        private ApplicationModule applicationModule;
        private SdkModule sdkModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if setAppModule, setSessionModule or setApplicationModule
         * was never called; the other three modules fall back to defaults.
         */
        public Component build() {
            Preconditions.checkBuilderRequirement(appModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(sessionModule, SessionBuilder.class);
            // The builder has no setter for networkModule, so a default is created here.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

            if (this.sdkModule == null) {
                this.sdkModule = new SdkModule();
            }

            return new ComponentImpl(appModule, sessionModule, networkModule, gsonModule, applicationModule, sdkModule);
        }

        /**
         * Each setter rejects null with a NullPointerException and returns the builder, so calls
         * can be chained.
         */
        public Builder setSessionModule(SessionBuilder sessionModule) {
            this.sessionModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        public Builder setAppModule(ContextModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationModule(ApplicationModule module) {
            this.applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setGsonModule(GsonModule module) {
            this.gsonModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setSdkModule(SdkModule module) {
            this.sdkModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class ComponentImpl implements Component {
        private final ComponentImpl self = this;

        private ComponentImpl(ContextModule appModuleParam, SessionBuilder sessionModuleParam, NetworkModule networkModuleParam, GsonModule gsonModuleParam, ApplicationModule applicationModuleParam, SdkModule sdkModuleParam) {
            initialize(appModuleParam, sessionModuleParam, networkModuleParam, gsonModuleParam, applicationModuleParam, sdkModuleParam);
        }

        private Provider<Context> contextProvider;
        private Provider<NetworkClient> networkProvider;
        private Provider<CarrotSdkDB> databaseProvider;
        private Provider<Sdk> sdkProvider;
        private Provider<Session> sessionProvider;
        private Provider<Gson> gsonProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final ContextModule appModuleParam, final SessionBuilder sessionModuleParam, final NetworkModule networkModuleParam, final GsonModule gsonModuleParam, final ApplicationModule applicationModuleParam, final SdkModule sdkModuleParam) {
            // DoubleCheck caches the first get() result, so two getNetworkClient() calls return
            // the same NetworkClient. contextProvider must be assigned before networkProvider,
            // which captures it; in the reverse order the network provider would hold null.
            this.contextProvider = DoubleCheck.provider(ContextProvider.create(appModuleParam));
            this.networkProvider = DoubleCheck.provider(NetworkProvider.create(networkModuleParam, contextProvider));
            this.databaseProvider = DoubleCheck.provider(DatabaseProvider.create(applicationModuleParam));
            this.sdkProvider = DoubleCheck.provider(SdkProvider.create(sdkModuleParam));
            this.sessionProvider = DoubleCheck.provider(SessionFactory.create(sessionModuleParam));
            this.gsonProvider = DoubleCheck.provider(GsonProvider.create(gsonModuleParam));
        }

        /**
         * Sets the Session's network client and Gson from the cached providers and returns the
         * same instance it was given.
         */
        private Session injectMembers(Session instance) {
            SessionMembersInjector.injectNetworkClient(instance, networkProvider.get());
            SessionMembersInjector.injectGson(instance, gsonProvider.get());
            return instance;
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public Session getSession() {
            // The first call runs SessionBuilder.build(), and later calls return that same
            // Session.
            return sessionProvider.get();
        }

        @Override
        public Sdk getSdk() {
            return sdkProvider.get();
        }

        @Override
        public NetworkClient getNetworkClient() {
            return networkProvider.get();
        }

        @Override
        public CarrotSdkDB getDatabase() {
            return databaseProvider.get();
        }

        @Override
        public void inject(Session session) {
            injectMembers(session);
        }
    }
}
