/*
 * Provider that asks an ApplicationModule for the database on each get() call; it keeps no
 * instance itself.
 */
package app.carrot.di;

import io.jaldafen.android.data.db.CarrotSdkDB;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseProvider implements Provider<CarrotSdkDB> {
    private final ApplicationModule module;

    public DatabaseProvider(ApplicationModule module) {
        this.module = module;
    }

    public static DatabaseProvider create(ApplicationModule module) {
        return new DatabaseProvider(module);
    }

    public static CarrotSdkDB provideDatabase(ApplicationModule module) {
        // A null database from the module fails here with a NullPointerException instead of being
        // handed to callers.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase());
    }

    @Override
    public CarrotSdkDB get() {
        return provideDatabase(module);
    }
}
