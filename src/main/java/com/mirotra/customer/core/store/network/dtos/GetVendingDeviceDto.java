/*
 * The request body that pairs a vending device id with an order id.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

public class GetVendingDeviceDto {
    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("orderId")
    public String orderId;


    public GetVendingDeviceDto(String deviceId, String orderId) {
        this.deviceId = deviceId;
        this.orderId = orderId;
    }
}
