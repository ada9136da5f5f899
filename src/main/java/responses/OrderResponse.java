package responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;

/**
 * Envelope of one order with its details (Orders/GetOrder, Orders/Checkout, Orders/UpdatePaymentProperties).
 */
public class OrderResponse extends PosBaseResponse<HistoryDetailedOrderDto> {
}
