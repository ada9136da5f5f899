/*
 * Dagger-style implementation of AuthComponent. A builder collects the auth module and the app
 * component, and each presenter it provides, whether injected into AuthActivity or returned by
 * getAuthManager, comes from a separate AuthModuleProvider.createService(authModule) call.
 */
package com.mirotra.customer.core.auth.injection.components;

import di.AuthActivityModule;
import di.AuthModuleProvider;
import dagger.internal.Preconditions;
import auth.presenter.AuthPresenter;

import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.auth.activities.AuthActivity_MembersInjector;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;

public final class AuthComponentImpl implements AuthComponent {
    private final AuthActivityModule authModule;

    private AuthComponentImpl(AuthActivityModule authModuleParam, AppComponent appDependenciesParam) {
        this.authModule = authModuleParam;
    }

    public static AuthComponentBuilder builder() {
        return new AuthComponentBuilder();
    }

    private AuthActivity injectActivity(AuthActivity instance) {
        AuthActivity_MembersInjector.injectPresenter(instance, AuthModuleProvider.createService(authModule));
        return instance;
    }

    @Override
    public AuthPresenter getAuthManager() {
        // Each call goes back to createService and does not reuse the presenter injected into the
        // activity.
        return AuthModuleProvider.createService(authModule);
    }

    @Override
    public void inject(AuthActivity activity) {
        injectActivity(activity);
    }

    public static final class AuthComponentBuilder {
        private AuthActivityModule authModule;

        private AppComponent appDependencies;

        private AuthComponentBuilder() {
        }

        public AuthComponentBuilder setAppDependencies(AppComponent appDependencies) {
            // checkNotNull throws NullPointerException on null, so a missing value fails at the
            // setter rather than at build.
            this.appDependencies = (AppComponent) Preconditions.checkNotNull(appDependencies);
            return this;
        }

        public AuthComponentBuilder setAuthModule(AuthActivityModule authModule) {
            this.authModule = (AuthActivityModule) Preconditions.checkNotNull(authModule);
            return this;
        }

        public AuthComponent build() {
            // Both setters are required. If either was not called, build throws
            // IllegalStateException naming the missing class.
            Preconditions.checkBuilderRequirement(authModule, AuthActivityModule.class);
            Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
            return new AuthComponentImpl(authModule, appDependencies);
        }
    }
}
