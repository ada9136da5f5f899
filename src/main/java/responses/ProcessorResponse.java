package responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * Envelope of a payment processor call (Orders/TryPay, Account/StartBindingCreation): the processor's answer in result.
 */
public class ProcessorResponse<T> extends PosBaseResponse<T> {
}
