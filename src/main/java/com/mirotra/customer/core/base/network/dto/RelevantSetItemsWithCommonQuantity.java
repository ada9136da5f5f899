/*
 * Gson-mapped set of menu items and categories that share one required quantity.
 */
package com.mirotra.customer.core.base.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevantSetItemsWithCommonQuantity {

    @SerializedName("qty")
    public Integer qty;

    @SerializedName("boughtQty")
    public Integer boughtQty;

    @SerializedName("relevantMenuItems")
    public List<QuantifiedDescribableDto> relevantMenuItems;

    @SerializedName("relevantMenuCategories")
    public List<QuantifiedDescribableDto> relevantMenuCategories;

    /**
     * False if either count is missing; with qty 3, a boughtQty of 3 or more satisfies it and 2
     * does not.
     */
    public boolean isSatisfied() {
        return qty != null && boughtQty != null && boughtQty >= qty;
    }
}
