package order;

import com.mirotra.customer.core.order.presenters.OrderView;

/**
 * A screen that hands on the order view of the order screen it holds (the main activity looks in its current fragment),
 * as every screen holding an order does (host.OrderHost adds the order activity's names); the order list and the
 * activity's sheets reach the presenter through it.
 */
public interface OrderHost {

    OrderView getOrderView();

    /** The presenter as the order list and the activity's sheets reach it (the chooser's item clicks). */
    default OrderView getOrderPresenter() {
        // Returns the same object as getOrderView unless an implementer overrides it, so both
        // names stay in step.
        return getOrderView();
    }
}
