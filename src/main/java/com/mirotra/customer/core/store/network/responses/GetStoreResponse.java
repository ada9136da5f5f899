package com.mirotra.customer.core.store.network.responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

/**
 * Response payload carrying one store with its full details.
 */
public class GetStoreResponse extends PosBaseResponse<StoreFullDto> {
}
