package points;

import api.ApiResult;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import rx.Single;
import util.SuccessErrorCallback;

/**
 * The customer's points balance in a tenant's loyalty programme, read by the order screens: the
 * points to spend, which are also the most an order can take.
 */
public class PointsRepository {

    /**
     * tenantId picks the loyalty programme, because the balance is kept per tenant.
     */
    public Single<ApiResult<ValueWrapperDto<Integer>>> getPoints(String tenantId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getPoints(tenantId, PosAccount.getToken()));
    }

    /** The most points an order can take: the customer's balance. */
    public Single<ApiResult<ValueWrapperDto<Integer>>> getMaxPoints(String tenantId) {
        // Makes the same request as getPoints: the balance itself is the order's cap, so no
        // separate limit is fetched.
        return getPoints(tenantId);
    }
}
