/*
 * Wraps an AuthActivityModule as a Dagger Factory, so each get() returns a fresh presenter from
 * the module's createService, checked against null.
 */
package di;

import auth.presenter.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModuleProvider implements Factory {
    private final AuthActivityModule module;

    public AuthModuleProvider(AuthActivityModule module) {
        this.module = module;
    }

    public static AuthModuleProvider create(AuthActivityModule module) {
        return new AuthModuleProvider(module);
    }

    public static AuthPresenter createService(AuthActivityModule module) {
        // Dagger's checkNotNull throws NullPointerException with this message when createService
        // returns null.
        return Preconditions.checkNotNull(module.createService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthPresenter get() {
        return createService(module);
    }
}
