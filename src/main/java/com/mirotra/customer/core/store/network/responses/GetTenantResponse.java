/*
 * Response payload carrying the tenant, with its brands, regions and settings, as a TenantFullDto.
 */
package com.mirotra.customer.core.store.network.responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

public class GetTenantResponse extends PosBaseResponse<TenantFullDto> {
}
