/*
 * Carries one store's delivery-zone pricing as parsed by Gson, with each field bound to the JSON
 * key in its @SerializedName; amounts are BigDecimal, so decimal prices keep their exact value.
 */
package com.mirotra.customer.core.deliveryzone.network.dto;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DeliveryZoneStoreInfoDto {
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("deliveryZoneId")
    public String deliveryZoneId;
    @SerializedName("deliveryPrice")
    public BigDecimal deliveryPrice;
    @SerializedName("minimumSumForDelivery")
    public BigDecimal minimumSumForDelivery;
    @SerializedName("minimumSumForFreeDelivery")
    public BigDecimal minimumSumForFreeDelivery;
}
