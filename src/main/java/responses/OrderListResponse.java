package responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.history.dto.OrderListPaginationDto;

/**
 * Envelope of a page of the customer's past orders.
 */
public class OrderListResponse extends PosBaseResponse<OrderListPaginationDto> {
}
