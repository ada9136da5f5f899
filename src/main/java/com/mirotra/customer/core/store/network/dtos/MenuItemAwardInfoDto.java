/*
 * Gson maps one award entry of a menu item into this class. Because the three flags are primitive
 * booleans, they are false whenever the response leaves them out.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.promo.model.AwardType;

import java.math.BigDecimal;

public class MenuItemAwardInfoDto {

    @SerializedName("type")
    public AwardType type;

    @SerializedName("awardValue")
    public BigDecimal awardValue;

    @SerializedName("excludeRelatedModifiers")
    public boolean excludeRelatedModifiers;

    @SerializedName("excludeCommonModifiers")
    public boolean excludeCommonModifiers;

    @SerializedName("applyOnIntermediatePrice")
    public boolean applyOnIntermediatePrice;
}
