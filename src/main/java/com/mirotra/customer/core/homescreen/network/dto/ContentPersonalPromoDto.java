/*
 * Content of a personal promo: description, name, image, the item sets it applies to, and its
 * electronic-coupon display options. Progress is held in two pairs. boughQty and qty come from the
 * first category set, while boughQtyPromo and qtyPromo come from an item set with a common
 * quantity. Each constructor fills only its own pair and leaves the other at 0.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentPersonalPromoDto {
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public ImageDto image;
    @SerializedName("name")
    public String name;
    @SerializedName("relevantSetCategories")
    public List<RelevantSetCategoriesDto> relevantSetCategories;
    @SerializedName("relevantSetItemsWithCommonQuantity")
    public RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity;
    @SerializedName("boughQty")
    public double boughQty;
    @SerializedName("qty")
    public double qty;
    @SerializedName("electronicCouponsViewOptions")
    public List<ElectronicCouponsViewOptionsDto> electronicCouponsViewOptions;
    @SerializedName("boughQtyPromo")
    public double boughQtyPromo;
    @SerializedName("qtyPromo")
    public double qtyPromo;
    @SerializedName("couponId")
    public String couponId;

    /**
     * Throws NullPointerException when given null, because it reads the set's counts straight
     * away.
     */
    public ContentPersonalPromoDto(RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity) {
        this.relevantSetItemsWithCommonQuantity = relevantSetItemsWithCommonQuantity;
        this.boughQtyPromo = relevantSetItemsWithCommonQuantity.getBoughtQty();
        this.qtyPromo = relevantSetItemsWithCommonQuantity.getQty();
    }

    public ContentPersonalPromoDto(List<RelevantSetCategoriesDto> relevantSetCategories) {
        this.relevantSetCategories = relevantSetCategories;
        // A null or empty list leaves both counts at 0. Only the first set is read, so for sets
        // with bought 2 of qty 5 and bought 1 of qty 3, the result is 2 and 5.
        if (relevantSetCategories != null && relevantSetCategories.size() > 0) {
            this.boughQty = relevantSetCategories.get(0).getBoughtQty();
            this.qty = relevantSetCategories.get(0).getQty();
        }
    }

    /**
     * Gives TEXT_WITH_IMAGE to any coupon option whose type is null, whether missing or not one of
     * the enum's serialized values, so later code gets a type; options that have one keep it.
     */
    public void applyDefaultPromoTypes() {
        if (electronicCouponsViewOptions != null) {
            for (ElectronicCouponsViewOptionsDto couponOption : electronicCouponsViewOptions) {
                if (couponOption.cumulativePromoType == null) {
                    couponOption.cumulativePromoType = CumulativePromoType.TEXT_WITH_IMAGE;
                }
            }
        }
    }

}
