/*
 * Adds the owning tenant's summary to the basic promo fields, and the filtered promo list pages
 * these.
 */
package com.mirotra.customer.core.promo.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;

public class PromoListDto extends PromoLessDto {
    @SerializedName("tenant")
    public TenantLessDto tenant;
}
