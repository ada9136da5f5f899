/*
 * Display options for one electronic coupon: its id, the cumulative promo style, a trigger type
 * kept as a raw string, and whether a progression scale is shown. It also holds image ids for
 * purchased, not-purchased and gift items, plus a main image.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ElectronicCouponsViewOptionsDto {
    @SerializedName("electronicCouponId")
    public String electronicCouponId;
    /**
     * Null when the field is missing or its value is not one of the enum's serialized values.
     * ContentPersonalPromoDto.applyDefaultPromoTypes then replaces null with TEXT_WITH_IMAGE.
     */
    @SerializedName("cumulativePromoType")
    public CumulativePromoType cumulativePromoType;
    @SerializedName("triggerType")
    public String triggerType;
    @SerializedName("progressionScale")
    public boolean progressionScale;
    @SerializedName("purchasedItemsImageId")
    public String purchasedItemsImageId;
    @SerializedName("notPurchasedItemsImageId")
    public String notPurchasedItemsImageId;
    @SerializedName("giftItemImageId")
    public String giftItemImageId;
    @SerializedName("mainImageId")
    public String mainImageId;

    /**
     * Copies each argument into the field of the same name; a null promo type is kept as given.
     */
    public ElectronicCouponsViewOptionsDto(
            String electronicCouponId,
            CumulativePromoType cumulativePromoType,
            String triggerType,
            boolean progressionScale,
            String purchasedItemsImageId,
            String notPurchasedItemsImageId,
            String giftItemImageId,
            String mainImageId) {
        this.electronicCouponId = electronicCouponId;
        this.cumulativePromoType = cumulativePromoType;
        this.triggerType = triggerType;
        this.progressionScale = progressionScale;
        this.purchasedItemsImageId = purchasedItemsImageId;
        this.notPurchasedItemsImageId = notPurchasedItemsImageId;
        this.giftItemImageId = giftItemImageId;
        this.mainImageId = mainImageId;
    }

}
