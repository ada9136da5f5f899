/*
 * Provider that passes through the SdkModule's Sdk on each get() call and fails with a
 * NullPointerException if it is null.
 */
package app.carrot.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sdk.Sdk;

public final class SdkProvider implements Provider<Sdk> {
    private final SdkModule module;

    public SdkProvider(SdkModule module) {
        this.module = module;
    }

    public static SdkProvider create(SdkModule module) {
        return new SdkProvider(module);
    }

    public static Sdk provideSdk(SdkModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSdk());
    }

    @Override
    public Sdk get() {
        return provideSdk(module);
    }
}
