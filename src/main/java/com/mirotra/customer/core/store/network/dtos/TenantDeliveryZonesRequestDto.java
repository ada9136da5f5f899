package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Asks for the tenant's delivery zones valid at a time, within a region when one is chosen.
 */
public class TenantDeliveryZonesRequestDto {
    @SerializedName("tenantId")
    public String tenantId;
    @SerializedName("deliveryTime")
    public Date deliveryTime;
    @SerializedName("regionId")
    public String regionId;

    /**
     * regionId is null when no region is chosen. With default Gson settings a null field is left
     * out of the request.
     */
    public TenantDeliveryZonesRequestDto(String tenantId, Date deliveryTime, String regionId) {
        this.tenantId = tenantId;
        this.deliveryTime = deliveryTime;
        this.regionId = regionId;
    }
}
