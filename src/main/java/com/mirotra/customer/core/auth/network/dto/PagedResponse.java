/*
 * Response type whose payload is a ResultsWrapperDto, that is a count and a list of T.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.mirotra.customer.core.base.network.PosBaseResponse;

public class PagedResponse<T> extends PosBaseResponse<ResultsWrapperDto<T>> {
}
