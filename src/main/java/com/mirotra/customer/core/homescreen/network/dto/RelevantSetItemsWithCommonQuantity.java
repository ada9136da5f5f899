/*
 * Two quantities for an item set, qty and boughtQty, read through getters.
 * ContentPersonalPromoDto's constructor copies them into qtyPromo and boughQtyPromo.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class RelevantSetItemsWithCommonQuantity {
    @SerializedName("qty")
    public double qty;
    @SerializedName("boughtQty")
    public double boughtQty;

    public RelevantSetItemsWithCommonQuantity(double qty, double boughtQty) {
        this.qty = qty;
        this.boughtQty = boughtQty;
    }

    public double getBoughtQty() {
        return boughtQty;
    }

    public double getQty() {
        return qty;
    }
}
