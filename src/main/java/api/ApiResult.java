package api;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * A server answer whose result is one wrapped value (the customer's points), as the order
 * screens read it.
 */
public class ApiResult<T> extends PosBaseResponse<T> {
}
