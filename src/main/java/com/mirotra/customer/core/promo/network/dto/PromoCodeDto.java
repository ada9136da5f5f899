/*
 * Gson model of one promo code and how many days it stays valid.
 */
package com.mirotra.customer.core.promo.network.dto;

import com.google.gson.annotations.SerializedName;

public class PromoCodeDto {
    @SerializedName("promoCode")
    public String promoCode;
    @SerializedName("daysOfValidity")
    public Integer daysOfValidity;
}
