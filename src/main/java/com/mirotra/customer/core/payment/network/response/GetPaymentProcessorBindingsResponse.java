/*
 * Gives the bindings-list reply its shape: the base response's result is an Inner, whose results
 * list is read from the JSON key "results".
 */
package com.mirotra.customer.core.payment.network.response;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

import java.util.List;

public class GetPaymentProcessorBindingsResponse extends PosBaseResponse<GetPaymentProcessorBindingsResponse.Inner> {
    public static class Inner {
        @SerializedName("results")
        public List<BindingResponseDto> results;
    }
}
