/*
 * Describes one order type of a store: whether it is enabled, and the payment types it accepts.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.util.List;

@SuppressWarnings("NotNullFieldNotInitialized")
public class ServiceTypeDto {
    @SerializedName("orderType")
    public OrderDto.OrderType orderType;
    @SerializedName("isEnabled")
    public Boolean isEnabled;
    @SerializedName("paymentTypes")
    public List<SupportedPaymentTypeDto> paymentTypes;
}
