/*
 * Injects a StoreListHolderFragment with a presenter built from a PresenterModule that the caller
 * must hand to the Builder. A call to injectFragment goes through injectFragmentMembers, which
 * asks PresenterFactory for a presenter from the stored module and passes it to
 * StoreListHolderFragmentMembersInjector.injectPresenter.
 */
package com.mirotra.customer.core.browse.injection.components;

import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragmentMembersInjector;
import com.mirotra.customer.core.browse.injection.modules.PresenterFactory;
import com.mirotra.customer.core.browse.injection.modules.PresenterModule;

import dagger.internal.Preconditions;

public final class BrowseFragmentComponent implements FragmentInjector {
    private final PresenterModule presenterModule;

    private BrowseFragmentComponent(PresenterModule presenterModuleParam) {
        this.presenterModule = presenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new StoreListPresenter from the module, so injecting twice creates two
     * presenters.
     */
    private StoreListHolderFragment injectFragmentMembers(StoreListHolderFragment holder) {
        StoreListHolderFragmentMembersInjector.injectPresenter(holder, PresenterFactory.providePresenter(presenterModule));
        return holder;
    }

    @Override // com.mirotra.customer.core.browse.injection.components.FragmentInjector
    public void injectFragment(StoreListHolderFragment holder) {
        injectFragmentMembers(holder);
    }

    public static final class Builder {
        private PresenterModule presenterModule;

        private Builder() {
        }

        public FragmentInjector build() {
            // Throws if no module was set, because a PresenterModule needs constructor arguments
            // and this Builder has no default for it.
            Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
            return new BrowseFragmentComponent(presenterModule);
        }

        public Builder setPresenterModule(PresenterModule presenterModule) {
            // A null module fails here with a NullPointerException, not later in build().
            this.presenterModule = (PresenterModule) Preconditions.checkNotNull(presenterModule);
            return this;
        }
    

        /**
         * Alias that only delegates to setPresenterModule.
         */
        public Builder presenterModule(PresenterModule presenterModule) {
            return setPresenterModule(presenterModule);
        }
    }
}
