/*
 * Gson model of a push payload reporting points earned on an order. It carries the order id,
 * number and status, the tenant and store names, the tenant logo id, the amount, the points
 * earned, and integer codes for the points type and the currency.
 */
package com.mirotra.customer.core.promo.network.dto;

import com.google.gson.annotations.SerializedName;

public class PointsEarnedNotificationPayload {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("tenantName")
    public String tenantName;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("amount")
    public Float amount;
    @SerializedName("pointsType")
    public Integer pointsType;
    @SerializedName("pointsEarned")
    public Integer pointsEarned;
    @SerializedName("currency")
    public Integer currency;
    @SerializedName("tenantLogoId")
    public String tenantLogoId;
    @SerializedName("orderNumber")
    public Integer orderNumber;
}
