package payment;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

/**
 * Envelope of Account/CreatePaymentProcessorBinding: the card binding the processor made.
 */
public class BindingApiResponse extends PosBaseResponse<BindingResponseDto> {
}
