/*
 * Provider that returns the GsonModule's single Gson on each get() call and rejects a null one
 * with a NullPointerException.
 */
package app.carrot.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {
    private final GsonModule module;

    public GsonProvider(GsonModule module) {
        this.module = module;
    }

    public static GsonProvider create(GsonModule module) {
        return new GsonProvider(module);
    }

    public static Gson provideGson(GsonModule module) {
        return Preconditions.checkNotNullFromProvides(module.getGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
