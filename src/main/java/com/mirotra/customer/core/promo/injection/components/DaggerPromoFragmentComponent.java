/*
 * Wires a PromoDetailsFragment. The Builder takes a non-null PromoModule, and build() creates the
 * component from it. inject() asks PromoRepositoryFactory for a new PromoDetailsPresenter made
 * from that module and hands it to the fragment's member injector. Every inject call builds a
 * fresh presenter, and nothing is cached between calls.
 */
package com.mirotra.customer.core.promo.injection.components;

import com.mirotra.customer.core.promo.fragments.PromoDetailsFragment;
import com.mirotra.customer.core.promo.fragments.PromoDetailsFragmentMembersInjector;
import com.mirotra.customer.core.promo.injection.modules.PromoModule;
import com.mirotra.customer.core.promo.injection.modules.PromoRepositoryFactory;

import dagger.internal.Preconditions;

public final class DaggerPromoFragmentComponent implements PromoFragmentComponent {
  private final PromoModule promoModule;

  private DaggerPromoFragmentComponent(PromoModule promoModuleParam) {

    this.promoModule = promoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PromoDetailsFragment injectFragment(PromoDetailsFragment instance) {
    PromoDetailsFragmentMembersInjector.injectPresenter(instance, PromoRepositoryFactory.providePromoRepository(promoModule));
    return instance;
  }

  @Override
  public void inject(PromoDetailsFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private PromoModule promoModule;

    private Builder() {
    }

    public PromoFragmentComponent build() {
      // Throws when promoModule() was never called, so the module must be supplied before build().
      Preconditions.checkBuilderRequirement(promoModule, PromoModule.class);
      return new DaggerPromoFragmentComponent(promoModule);
    }

    public Builder promoModule(PromoModule promoModule) {
      this.promoModule = (PromoModule) Preconditions.checkNotNull(promoModule);
      return this;
    }
  }
}
