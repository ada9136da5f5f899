/*
 * Provider that reads the Context from a ContextModule on each get() call, with no caching of its
 * own.
 */
package app.carrot.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    private final ContextModule module;

    public ContextProvider(ContextModule module) {
        this.module = module;
    }

    public static ContextProvider create(ContextModule module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(ContextModule module) {
        // checkNotNullFromProvides throws a NullPointerException when the module holds a null
        // Context, so the error shows up at lookup.
        return Preconditions.checkNotNullFromProvides(module.getContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
