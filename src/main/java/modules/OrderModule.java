package modules;

import orderscreen.OrderView;

/**
 * What the order screen hands the order component: the screen the presenter drives and the order it opens.
 */
public class OrderModule {
    final OrderView view;
    final String orderId;
    final String storeId;
    /**
     * history marks an order opened from the order history; the factory negates it, so such orders
     * open read-only.
     */
    final boolean history;
    final boolean repeated;
    final String vdId;

    public OrderModule(OrderView view, String orderId, String storeId, boolean history, boolean repeated, String vdId) {
        this.view = view;
        this.orderId = orderId;
        this.storeId = storeId;
        this.history = history;
        this.repeated = repeated;
        this.vdId = vdId;
    }
}
