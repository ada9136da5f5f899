package order;

import com.mirotra.customer.core.order.presenters.OrderView;

/** A screen that hands on the order view of the order screen it holds (the main activity looks in its current fragment). */
public interface OrderHost {

    OrderView getOrderView();
}
