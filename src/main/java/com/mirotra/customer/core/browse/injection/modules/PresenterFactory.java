/*
 * Supplies a StoreListPresenter from a PresenterModule. The static providePresenter does the work,
 * and get() calls it on the module held by this factory.
 */
package com.mirotra.customer.core.browse.injection.modules;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory {
    private final PresenterModule presenterModule;

    public PresenterFactory(PresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static PresenterFactory create(PresenterModule presenterModule) {
        return new PresenterFactory(presenterModule);
    }

    public static StoreListPresenter providePresenter(PresenterModule instance) {
        // A null presenter from the module throws a NullPointerException with this message.
        return (StoreListPresenter) Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // Factory
    public StoreListPresenter get() {
        // Builds a new presenter on every call, because the module does not cache.
        return providePresenter(this.presenterModule);
    }
}
