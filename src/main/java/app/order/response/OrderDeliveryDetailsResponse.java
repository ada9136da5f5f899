/*
 * Response whose payload type is OrderDeliveryDetailDto, carried through PosBaseResponse, with a
 * status constant of 0 named OK.
 */
package app.order.response;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.OrderDeliveryDetailDto;

public final class OrderDeliveryDetailsResponse extends PosBaseResponse<OrderDeliveryDetailDto> {
  public static final int STATUS_OK = 0;
}
