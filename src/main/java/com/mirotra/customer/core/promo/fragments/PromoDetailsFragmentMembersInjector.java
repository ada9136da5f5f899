/*
 * Sets PromoDetailsFragment's presenter field. injectMembers takes a presenter from the provider
 * on each call and passes it to the static injectPresenter, which writes the package-private field
 * directly.
 */
package com.mirotra.customer.core.promo.fragments;

import presenters.PromoDetailsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoDetailsFragmentMembersInjector implements MembersInjector<PromoDetailsFragment> {
    private final Provider<PromoDetailsPresenter> presenterProvider;

    public PromoDetailsFragmentMembersInjector(Provider<PromoDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PromoDetailsFragment> create(Provider<PromoDetailsPresenter> presenterProvider) {
        return new PromoDetailsFragmentMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(PromoDetailsFragment instance) {
        // The provider is queried once for each fragment that is injected.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PromoDetailsFragment instance, PromoDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
