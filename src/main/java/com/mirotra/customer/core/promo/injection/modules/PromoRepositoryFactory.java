/*
 * Supplies PromoDetailsPresenter instances from a PromoModule in two ways: through the static
 * providePromoRepository that the component calls directly, or through a Factory whose get()
 * delegates to it.
 */
package com.mirotra.customer.core.promo.injection.modules;

import presenters.PromoDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoRepositoryFactory implements Factory<PromoDetailsPresenter> {
    private final PromoModule module;

    public PromoRepositoryFactory(PromoModule module) {
        this.module = module;
    }

    public static PromoRepositoryFactory create(PromoModule module) {
        return new PromoRepositoryFactory(module);
    }

    public static PromoDetailsPresenter providePromoRepository(PromoModule instance) {
        // Throws with this message if the module yields null, so callers never receive a null
        // presenter.
        return (PromoDetailsPresenter) Preconditions.checkNotNull(instance.createPromoRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoDetailsPresenter get() {
        return providePromoRepository(module);
    }
}
