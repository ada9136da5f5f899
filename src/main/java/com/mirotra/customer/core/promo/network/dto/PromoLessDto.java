/*
 * Gson model of the smallest promo shape: coupon id, name, description, validity dates and image.
 * The coupon id is also the Identifiable id, so getId() returns null when the payload lacks
 * couponId.
 */
package com.mirotra.customer.core.promo.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.util.Date;

public class PromoLessDto implements Identifiable {
    @SerializedName("couponId")
    public String couponId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("validFrom")
    public Date validFrom;
    @SerializedName("validTo")
    public Date validTo;

    @SerializedName("imageDto")
    public ImageDto imageDto;

    @Override
    public String getId() {
        return couponId;
    }
}
