package modules;

import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.presenters.OrderView;

/**
 * Carries the order screen's arguments (the view, the order and store ids, whether the order can
 * be edited, whether it repeats a past order, the vending device id) to the order presenter.
 */
public class OrderModule {
    private final OrderView view;
    private final String orderId;
    private final String storeId;
    private final boolean editable;
    private final boolean repeated;
    private final String vdId;

    public OrderModule(OrderView view, String orderId, String storeId, boolean editable, boolean repeated, String vdId) {
        this.view = view;
        this.orderId = orderId;
        this.storeId = storeId;
        this.editable = editable;
        this.repeated = repeated;
        this.vdId = vdId;
    }

    /** A new presenter for the order screen on every call. */
    OrderPresenter providePresenter() {
        return new OrderPresenter(view, orderId, storeId, editable, vdId);
    }
}
