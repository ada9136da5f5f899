/*
 * Gson-mapped answer to a payment attempt, holding a card binding, form and redirect URLs and a
 * request payload as raw strings, any of which may be absent.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;

public class TryPayResponseDto {
    @SerializedName("binding")
    public BindingResponseDto binding;
    @SerializedName("formUrl")
    public String formUrl;
    @SerializedName("redirectUrl")
    public String redirectUrl;
    @SerializedName("requestPayload")
    public String requestPayload;
}
