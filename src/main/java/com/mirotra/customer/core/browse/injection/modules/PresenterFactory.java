package com.mirotra.customer.core.browse.injection.modules;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

public final class PresenterFactory implements X8.c_2 {
    private final PresenterModule presenterModule;

    public PresenterFactory(PresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static PresenterFactory create(PresenterModule presenterModule) {
        return new PresenterFactory(presenterModule);
    }

    public static StoreListPresenter providePresenter(PresenterModule instance) {
        // A null presenter is turned into an error with this message.
        return (StoreListPresenter) X8.b_2.c(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // X8.c_2
    public StoreListPresenter get() {
        return providePresenter(this.presenterModule);
    }
}
