package modules;

import com.mirotra.customer.core.order.presenters.OrderPresenter;

/**
 * Builds the order screen's presenter from the module: a history order opens read-only, and the visit id goes with
 * the order.
 */
public final class OrderPresenterFactory {

    private OrderPresenterFactory() {
    }

    public static OrderPresenter providePresenter(OrderModule module) {
        // The presenter's flag is the negation: true for an editable order, false for a history
        // order.
        return new OrderPresenter(module.view, module.orderId, module.storeId, !module.history, module.vdId);
    }
}
