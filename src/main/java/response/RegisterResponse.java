package response;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a registration.
 */
public class RegisterResponse extends PosBaseResponse<Object> {
}
