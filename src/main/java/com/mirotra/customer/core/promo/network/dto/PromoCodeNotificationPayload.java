/*
 * Gson model of a push payload carrying the promo codes issued for an order, with the tenant and
 * store names, a currency code and the tenant logo id.
 */
package com.mirotra.customer.core.promo.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCodeNotificationPayload {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("promoCodes")
    public List<PromoCodeDto> promoCodes;
    @SerializedName("tenantName")
    public String tenantName;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("currency")
    public Integer currency;
    @SerializedName("tenantLogoId")
    public String tenantLogoId;
}
