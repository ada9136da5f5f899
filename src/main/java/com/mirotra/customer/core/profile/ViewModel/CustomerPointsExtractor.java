/*
 * Single-argument function that unwraps a points response into its CustomerPointsDto, logging both
 * the raw response and the mapped value under the ProfileViewModel tag; invoke casts its argument
 * and delegates to extractCustomerPoints.
 */
package com.mirotra.customer.core.profile.ViewModel;

import android.util.Log;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CustomerPointsExtractor extends Lambda implements Function1 {
    public static final CustomerPointsExtractor INSTANCE = new CustomerPointsExtractor();

    CustomerPointsExtractor() {
        super(1);
    }

    public final CustomerPointsDto extractCustomerPoints(PosBaseResponse<CustomerPointsDto> response) {
        Log.d("ProfileViewModel", "Points response: " + response);
        Object result = response.result;
        // A result that is null or of any other type maps to null instead of failing on a cast, so
        // the next step can receive null.
        CustomerPointsDto mapped = result instanceof CustomerPointsDto ? (CustomerPointsDto) result : null;
        Log.d("ProfileViewModel", "Mapped points result: " + mapped);
        return mapped;
    }

    @Override
    public Object invoke(Object obj) {
        obj = extractCustomerPoints((PosBaseResponse) obj);
        return obj;
    }
}
