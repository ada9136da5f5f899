package response;

import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a customer-info request: what the server knows of a contact.
 */
public class CustomerInfoResponse extends PosBaseResponse<CustomerInfoDto> {
}
