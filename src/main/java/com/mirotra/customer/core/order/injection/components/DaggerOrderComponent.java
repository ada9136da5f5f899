/*
 * Dagger-generated implementation of OrderComponent. A Builder collects an OrderModule and an
 * AppComponent. The component uses the module to obtain an OrderView from OrderPresenterFactory,
 * both for direct lookups and for injection into OrderHolderFragment.
 */
package com.mirotra.customer.core.order.injection.components;

import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.fragments.OrderHolderMembersInjector;
import com.mirotra.customer.core.order.presenters.OrderView;
import modules.OrderModule;
import modules.OrderPresenterFactory;
import dagger.internal.Preconditions;

public final class DaggerOrderComponent implements OrderComponent {

  private final OrderModule orderModule;

  private DaggerOrderComponent(
      OrderModule orderModuleParam,
      AppComponent appComponentParam) {
    this.orderModule = orderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OrderView getPresenter() {
    // Every call goes back to the factory; this class holds no presenter of its own.
    return OrderPresenterFactory.providePresenter(orderModule);
  }

  @Override
  public void injectActivity(OrderActivity activity) {
  }

  @Override
  public void inject(OrderHolderFragment fragment) {
    injectFragment(fragment);
  }

  private OrderHolderFragment injectFragment(OrderHolderFragment instance) {
    // The fragment gets its presenter from a separate factory call, not from an earlier
    // getPresenter result.
    OrderHolderMembersInjector.injectPresenter(instance, OrderPresenterFactory.providePresenter(orderModule));
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException right away, so a null never reaches build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public OrderComponent build() {
      // build throws IllegalStateException when either setter was never called.
      Preconditions.checkBuilderRequirement(orderModule, OrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderComponent(orderModule, appComponent);
    }
  }
}
