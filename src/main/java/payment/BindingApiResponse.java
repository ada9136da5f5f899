package payment;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

/**
 * The card binding a payment processor created for the customer.
 */
public class BindingApiResponse extends PosBaseResponse<BindingResponseDto> {
}
