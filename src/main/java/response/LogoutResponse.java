package response;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a logout.
 */
public class LogoutResponse extends PosBaseResponse<Object> {
}
