/*
 * Builds the store menu component from a module and an application component, then fills a menu
 * holder fragment's fields on request. Callers take a Builder, set both parts and call build. The
 * instance keeps those parts and reads the order model and a presenter afresh on each inject call.
 */
package com.mirotra.customer.core.store.injection.component;

import modules.StoreMenuModule;
import modules.StoreMenuModule_ProvidePresenterFactory;

import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.fragments.StoreFragmentMembersInjector;

import dagger.internal.Preconditions;

public final class StoreMenuComponentImpl implements StoreMenuComponent {
  private final StoreMenuModule module;
  private final AppComponent dependencies;

  private StoreMenuComponentImpl(StoreMenuModule storeMenuModuleParam, AppComponent dependenciesParam) {
    this.dependencies = dependenciesParam;
    module = storeMenuModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MenuHolderFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void injectActivity(StoreMenuActivity activity) {

  }

  /**
   * Sets the order model first, taken from the application component, and then a presenter from
   * the module's factory. A null order model fails the null check with the message shown instead
   * of being injected.
   */
  private MenuHolderFragment injectFragment(MenuHolderFragment instance) {
    StoreFragmentMembersInjector.injectOrderModel(instance, Preconditions.checkNotNull(dependencies.getOrderModel(), "Cannot return null from a non-@Nullable component method"));
    StoreFragmentMembersInjector.injectPresenter(instance, StoreMenuModule_ProvidePresenterFactory.providePresenter(module));
    return instance;
  }

  public static final class Builder {
    private StoreMenuModule module;

    private AppComponent dependencies;

    private Builder() {
    }

    /**
     * Both parts are required. Building without either fails checkBuilderRequirement instead of
     * creating a half-wired component.
     */
    public StoreMenuComponent build() {
      Preconditions.checkBuilderRequirement(module, StoreMenuModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new StoreMenuComponentImpl(module, dependencies);
    }

    /**
     * A null argument is rejected as soon as it is passed, here and in module.
     */
    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(StoreMenuModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
