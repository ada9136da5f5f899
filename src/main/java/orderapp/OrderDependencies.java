package orderapp;

import com.mirotra.customer.core.common.application.dependencies.AppModule;
import com.mirotra.customer.core.order.vo.OrderVoMapper;
import com.mirotra.customer.core.order.vo.SimpleOrderVoMapper;

import app.routing.FragmentProvider;
import app.routing.StoreFragmentProvider;

/**
 * Gives the order app its own theme and store fragment provider in place of the base module's;
 * its cart mapper is the base one.
 */
public class OrderDependencies extends AppModule {
    @Override
    public OrderVoMapper provideCart() {
        return new SimpleOrderVoMapper();
    }

    @Override
    public int provideThemeResId() {
        return 2131231217;
    }

    @Override
    public FragmentProvider provideCacheStore() {
        return new StoreFragmentProvider();
    }
}
