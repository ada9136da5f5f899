package modules;

import com.mirotra.customer.core.order.presenters.OrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    private final OrderModule orderModule;

    public OrderPresenterFactory(OrderModule orderModule) {
        this.orderModule = orderModule;
    }

    public static OrderPresenter providePresenter(OrderModule instance) {
        return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderPresenter get() {
        return providePresenter(orderModule);
    }
}
