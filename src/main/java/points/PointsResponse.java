package points;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The customer's points in a tenant's loyalty programme.
 */
public class PointsResponse<T> extends PosBaseResponse<T> {
}
