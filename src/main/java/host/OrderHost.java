package host;

import com.mirotra.customer.core.order.presenters.OrderView;

/**
 * A screen holding an order (the order activity and its holder fragment, the main activity): it hands its
 * fragments the order's presenter. An implementation gives at least one of getPresenter and getOrderView.
 */
public interface OrderHost extends order.OrderHost {

    /**
     * getPresenter and getOrderView each default to the other. An implementation overriding
     * neither recurses into a StackOverflowError on the first call.
     */
    default OrderView getPresenter() {
        return getOrderView();
    }

    default OrderView getOrderView() {
        return getPresenter();
    }

    /**
     * Both remaining names read through getPresenter, so they return whatever it returns.
     */
    default OrderView getOrderController() {
        return getPresenter();
    }

    default OrderView getOrderManager() {
        return getPresenter();
    }
}
