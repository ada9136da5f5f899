package history;

import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * A page of the customer's history in a brand.
 */
public class HistoryResponse extends PosBaseResponse<Object> {
}
