/*
 * Holds one personal promo for the home screen as an immutable value of 23 fields, built from a
 * network ContentPersonalPromoDto by the companion's fromDto, which is also reachable as a static
 * method. fromDto flattens the DTO: quantities come from the common-quantity set items or the
 * first relevant category when present, else from the DTO's own fields, and display options come
 * from the first electronic-coupons view option alone. fromDto leaves every bitmap null, and since
 * all fields are final a bitmap can only be set by building a new instance through copy or
 * copy$default. equals, hashCode and toString cover all 23 fields in constructor order, so bitmaps
 * count toward equality just as ids and quantities do.
 */
package homescreen.promo;

import collections.ListUtils;

import com.mirotra.customer.core.homescreen.network.dto.ContentPersonalPromoDto;
import com.mirotra.customer.core.homescreen.network.dto.CumulativePromoType;
import com.mirotra.customer.core.homescreen.network.dto.ElectronicCouponsViewOptionsDto;
import com.mirotra.customer.core.homescreen.network.dto.ImageDto;
import com.mirotra.customer.core.homescreen.network.dto.RelevantSetCategoriesDto;
import com.mirotra.customer.core.homescreen.network.dto.RelevantSetItemsWithCommonQuantity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Instances never change after construction; couponId, name, description and cumulativePromoType
 * are checked non-null by the constructor and by copy, while every other reference field may hold
 * null.
 */
public final class PersonalPromoVo {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_MASK_SLOTS;
    private final String couponId;
    private final String name;
    private final String description;
    private final String imageId;
    /**
     * Each ImageBitmap field sits next to the image id it belongs to; fromDto fills the ids from
     * the DTO but passes null for all five bitmaps, so a bitmap is only non-null on an instance
     * made through copy or the constructor directly.
     */
    private final ImageBitmap imageBitmap;
    /**
     * qtyPromo and boughQtyPromo are taken from relevantSetItemsWithCommonQuantity when the DTO
     * has it, while qty and boughQty are taken from the first relevant category; each falls back
     * to the DTO field of the same name.
     */
    private final double qtyPromo;
    private final double boughQtyPromo;
    private final double qty;
    private final double boughQty;
    private final List<RelevantSetCategoriesDto> relevantSetCategories;
    private final RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity;
    private final String electronicCouponId;
    /**
     * Never null: the constructor rejects null, and fromDto substitutes TEXT_WITH_IMAGE when the
     * view options give none.
     */
    private final CumulativePromoType cumulativePromoType;
    private final String triggerType;
    private final boolean progressionScale;
    private final String mainImageId;
    private final ImageBitmap mainImageBitmap;
    private final String purchasedItemsImageId;
    private final ImageBitmap purchasedItemsImageBitmap;
    private final String notPurchasedItemsImageId;
    private final ImageBitmap notPurchasedItemsImageBitmap;
    private final String giftItemImageId;
    private final ImageBitmap giftItemImageBitmap;

    static {
        DEFAULT_MASK_SLOTS = 8;
    }

    /**
     * Holds the factory; the constructor taking a DefaultConstructorMarker only delegates to the
     * private no-argument one, and the static Companion field is the instance created at class
     * load.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Reads the DTO once and maps it into a new value object, choosing for each field between
         * the nested structures and the DTO's flat fields; the DTO must not be null and must carry
         * couponId, name and description.
         */
        public final PersonalPromoVo fromDto(ContentPersonalPromoDto dto) {
            ElectronicCouponsViewOptionsDto viewOptions;
            RelevantSetCategoriesDto boughtCategory;
            RelevantSetCategoriesDto qtyCategory;
            // Fails at once on a null dto, before applyDefaultPromoTypes or any field read runs.
            Intrinsics.checkNotNullParameter(dto, "dto");
            // Runs before any field is read, so whatever it changes on dto is what every read
            // below sees; moving it lower would let some fields be taken before that call.
            dto.applyDefaultPromoTypes();
            List<ElectronicCouponsViewOptionsDto> electronicCouponsViewOptions = dto.electronicCouponsViewOptions;
            // A null list leaves viewOptions null; otherwise only its first entry is used, and
            // every view-option field read below falls back to null, false or the default type
            // when viewOptions is null.
            if (electronicCouponsViewOptions != null) {
                viewOptions = (ElectronicCouponsViewOptionsDto) ListUtils.firstOrNull(electronicCouponsViewOptions);
            } else {
                viewOptions = null;
            }
            RelevantSetItemsWithCommonQuantity setItems = dto.relevantSetItemsWithCommonQuantity;
            // Set items win over the flat fields: a setItems with qty 5 and boughtQty 2 gives
            // qtyPromo 5.0 and boughQtyPromo 2.0 whatever dto.qtyPromo holds, and with no setItems
            // dto.qtyPromo and dto.boughQtyPromo are used as they are.
            double qtyPromo = setItems != null ? setItems.qty : dto.qtyPromo;
            double boughQtyPromo= setItems != null ? setItems.boughtQty : dto.boughQtyPromo;
                   List<RelevantSetCategoriesDto> categories = dto.relevantSetCategories;
            // Only the first category counts: for categories whose first entry has qty 3, qty
            // becomes 3.0 and later entries are ignored; when the list is null or the first entry
            // is null, dto.qty is used instead.
            double qty = categories != null && (qtyCategory = (RelevantSetCategoriesDto) ListUtils.firstOrNull(categories)) != null ? qtyCategory.qty : dto.qty;
                   List<RelevantSetCategoriesDto> categories1 = dto.relevantSetCategories;
            // Follows the same rule as qty, but takes boughtQty from the first category and falls
            // back to dto.boughQty.
            double boughQty = categories1 != null && (boughtCategory = (RelevantSetCategoriesDto) ListUtils.firstOrNull(categories1)) != null ? boughtCategory.boughtQty : dto.boughQty;
                    String couponId = dto.couponId;
                    // A null couponId fails here, and name and description are checked the same
                    // way just below, so a DTO missing any of the three yields no object at all.
                    Intrinsics.checkNotNullExpressionValue(couponId, "couponId");
                    String name = dto.name;
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    String description = dto.description;
                    Intrinsics.checkNotNullExpressionValue(description, "description");
                    ImageDto imageDto = dto.image;
                    // No image object means no imageId; the DTO's image is never required.
                    String imageId = imageDto != null ? imageDto.imageId : null;
                    // The whole category list is kept on the object, even though only its first
                    // entry drove qty and boughQty above.
                    List<RelevantSetCategoriesDto> relevantSetCategories = dto.relevantSetCategories;
                    RelevantSetItemsWithCommonQuantity commonQtyDto = dto.relevantSetItemsWithCommonQuantity;
                    String electronicCouponId = viewOptions != null ? viewOptions.electronicCouponId : null;
                    CumulativePromoType cumulativePromoType = viewOptions != null ? viewOptions.cumulativePromoType : null;
                    // The default is needed because the constructor rejects a null
                    // cumulativePromoType; it applies both when there are no view options and when
                    // the first one has no type.
                    cumulativePromoType = cumulativePromoType == null ? CumulativePromoType.TEXT_WITH_IMAGE : cumulativePromoType;
                    String triggerType = viewOptions != null ? viewOptions.triggerType : null;
                    // Without view options the progress scale is off, and isProgressBarVisible
                    // then reports false.
                    boolean progressionScale = viewOptions != null ? viewOptions.progressionScale : false;
                    String mainImageId = viewOptions != null ? viewOptions.mainImageId : null;
                    String purchasedItemsImageId = viewOptions != null ? viewOptions.purchasedItemsImageId : null;
                    String notPurchasedItemsImageId  = viewOptions != null ? viewOptions.notPurchasedItemsImageId : null;
                    String giftItemImageId = viewOptions != null ? viewOptions.giftItemImageId : null;
                    // Arguments follow the constructor order; the five nulls sit in the bitmap
                    // positions 5, 17, 19, 21 and 23.
                    return new PersonalPromoVo(
                            couponId, name, description, imageId, null, qtyPromo, boughQtyPromo,
                            qty, boughQty, relevantSetCategories, commonQtyDto, electronicCouponId,
                            cumulativePromoType, triggerType, progressionScale, mainImageId, null,
                            purchasedItemsImageId, null, notPurchasedItemsImageId, null,
                            giftItemImageId, null);
        }
    }

    public PersonalPromoVo(String couponId, String name, String description, String imageId, ImageBitmap imageBitmap, double qtyPromo, double boughQtyPromo, double qty, double boughQty, List<? extends RelevantSetCategoriesDto> relevantSetCategories, RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity, String electronicCouponId, CumulativePromoType cumulativePromoType, String triggerType, boolean progressionScale, String mainImageId, ImageBitmap mainImageBitmap, String purchasedItemsImageId, ImageBitmap purchasedItemsImageBitmap, String notPurchasedItemsImageId, ImageBitmap notPurchasedItemsImageBitmap, String giftItemImageId, ImageBitmap giftItemImageBitmap) {
        // All four checks run before any field is assigned, so a null in any of them stops
        // construction with no partial object.
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(cumulativePromoType, "cumulativePromoType");
        this.couponId = couponId;
        this.name = name;
        this.description = description;
        this.imageId = imageId;
        this.imageBitmap = imageBitmap;
        this.qtyPromo = qtyPromo;
        this.boughQtyPromo = boughQtyPromo;
        this.qty = qty;
        this.boughQty = boughQty;
        // The wildcard list is cast to the field's type and stored by reference, so later changes
        // to the caller's list show through getRelevantSetCategories and affect equals and
        // hashCode.
        this.relevantSetCategories = (List<RelevantSetCategoriesDto>) relevantSetCategories;
        this.relevantSetItemsWithCommonQuantity = relevantSetItemsWithCommonQuantity;
        this.electronicCouponId = electronicCouponId;
        this.cumulativePromoType = cumulativePromoType;
        this.triggerType = triggerType;
        this.progressionScale = progressionScale;
        this.mainImageId = mainImageId;
        this.mainImageBitmap = mainImageBitmap;
        this.purchasedItemsImageId = purchasedItemsImageId;
        this.purchasedItemsImageBitmap = purchasedItemsImageBitmap;
        this.notPurchasedItemsImageId = notPurchasedItemsImageId;
        this.notPurchasedItemsImageBitmap = notPurchasedItemsImageBitmap;
        this.giftItemImageId = giftItemImageId;
        this.giftItemImageBitmap = giftItemImageBitmap;
    }

    // Fields whose bit is set in mask keep the value of promo; the others take the given argument.
    public static PersonalPromoVo copy$default(PersonalPromoVo promo, String couponId, String name, String description, String imageId, ImageBitmap imageBitmap, double qtyPromo, double boughQtyPromo, double qty, double boughQty, List relevantSetCategories, RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity, String electronicCouponId, CumulativePromoType cumulativePromoType, String triggerType, boolean progressionScale, String mainImageId, ImageBitmap mainImageBitmap, String purchasedItemsImageId, ImageBitmap purchasedItemsImageBitmap, String notPurchasedItemsImageId, ImageBitmap notPurchasedItemsImageBitmap, String giftItemImageId, ImageBitmap giftItemImageBitmap, int mask, Object marker) {
        // Bit k of mask stands for the constructor parameter at position k counted from 0, from
        // 0x1 for couponId to 0x400000 for giftItemImageBitmap; for example mask 0x7FFFFD sets
        // every bit but 0x2, so only name takes the argument and the other 22 fields come from
        // promo, while mask 0 takes every argument as given.
        String newCouponId = (mask & 1) != 0 ? promo.couponId : couponId;
        String newName = (mask & 2) != 0 ? promo.name : name;
        String newDescription = (mask & 4) != 0 ? promo.description : description;
        String newImageId = (mask & 8) != 0 ? promo.imageId : imageId;
        ImageBitmap newImageBitmap = (mask & 0x10) != 0 ? promo.imageBitmap : imageBitmap;
        double newQtyPromo = (mask & 0x20) != 0 ? promo.qtyPromo : qtyPromo;
        double newBoughQtyPromo = (mask & 0x40) != 0 ? promo.boughQtyPromo : boughQtyPromo;
        double newQty = (mask & 0x80) != 0 ? promo.qty : qty;
        double newBoughQty = (mask & 0x100) != 0 ? promo.boughQty : boughQty;
        List newRelevantSetCategories = (mask & 0x200) != 0 ? promo.relevantSetCategories : relevantSetCategories;
        RelevantSetItemsWithCommonQuantity newSetItems = (mask & 0x400) != 0 ? promo.relevantSetItemsWithCommonQuantity : relevantSetItemsWithCommonQuantity;
        String newElectronicCouponId = (mask & 0x800) != 0 ? promo.electronicCouponId : electronicCouponId;
        CumulativePromoType newCumulativePromoType = (mask & 0x1000) != 0 ? promo.cumulativePromoType : cumulativePromoType;
        String newTriggerType = (mask & 0x2000) != 0 ? promo.triggerType : triggerType;
        boolean newProgressionScale = (mask & 0x4000) != 0 ? promo.progressionScale : progressionScale;
        String newMainImageId = (mask & 0x8000) != 0 ? promo.mainImageId : mainImageId;
        ImageBitmap newMainImageBitmap = (mask & 0x10000) != 0 ? promo.mainImageBitmap : mainImageBitmap;
        String newPurchasedItemsImageId = (mask & 0x20000) != 0 ? promo.purchasedItemsImageId : purchasedItemsImageId;
        ImageBitmap newPurchasedItemsImageBitmap = (mask & 0x40000) != 0 ? promo.purchasedItemsImageBitmap : purchasedItemsImageBitmap;
        String newNotPurchasedItemsImageId = (mask & 0x80000) != 0 ? promo.notPurchasedItemsImageId : notPurchasedItemsImageId;
        ImageBitmap newNotPurchasedItemsImageBitmap = (mask & 0x100000) != 0 ? promo.notPurchasedItemsImageBitmap : notPurchasedItemsImageBitmap;
        String newGiftItemImageId = (mask & 0x200000) != 0 ? promo.giftItemImageId : giftItemImageId;
        ImageBitmap newGiftItemImageBitmap = (mask & 0x400000) != 0 ? promo.giftItemImageBitmap : giftItemImageBitmap;
        // Goes through copy, so the non-null checks still apply to the chosen values: passing a
        // null name while bit 0x2 is clear fails there.
        return promo.copy(newCouponId, newName, newDescription, newImageId, newImageBitmap, newQtyPromo, newBoughQtyPromo, newQty, newBoughQty, newRelevantSetCategories, newSetItems, newElectronicCouponId, newCumulativePromoType, newTriggerType, newProgressionScale, newMainImageId, newMainImageBitmap, newPurchasedItemsImageId, newPurchasedItemsImageBitmap, newNotPurchasedItemsImageId, newNotPurchasedItemsImageBitmap, newGiftItemImageId, newGiftItemImageBitmap);
    }

    public final double getBoughQtyPromo() {
        return this.boughQtyPromo;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final CumulativePromoType getCumulativePromoType() {
        return this.cumulativePromoType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getElectronicCouponId() {
        return this.electronicCouponId;
    }

    public final ImageBitmap getGiftItemImageBitmap() {
        return this.giftItemImageBitmap;
    }

    public final String getGiftItemImageId() {
        return this.giftItemImageId;
    }

    public final ImageBitmap getImageBitmap() {
        return this.imageBitmap;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final ImageBitmap getMainImageBitmap() {
        return this.mainImageBitmap;
    }

    public final String getMainImageId() {
        return this.mainImageId;
    }

    public final String getName() {
        return this.name;
    }

    public final ImageBitmap getNotPurchasedItemsImageBitmap() {
        return this.notPurchasedItemsImageBitmap;
    }

    public final String getNotPurchasedItemsImageId() {
        return this.notPurchasedItemsImageId;
    }

    public final boolean getProgressionScale() {
        return this.progressionScale;
    }

    public final ImageBitmap getPurchasedItemsImageBitmap() {
        return this.purchasedItemsImageBitmap;
    }

    public final String getPurchasedItemsImageId() {
        return this.purchasedItemsImageId;
    }

    public final double getQty() {
        return this.qty;
    }

    public final double getQtyPromo() {
        return this.qtyPromo;
    }

    public final List<RelevantSetCategoriesDto> getRelevantSetCategories() {
        return this.relevantSetCategories;
    }

    public final RelevantSetItemsWithCommonQuantity getRelevantSetItemsWithCommonQuantity() {
        return this.relevantSetItemsWithCommonQuantity;
    }

    public final String getTriggerType() {
        return this.triggerType;
    }

    /**
     * The componentN methods return the fields by constructor position, component1 for couponId
     * through component23 for giftItemImageBitmap, so positional destructuring depends on the
     * constructor order staying the same.
     */
    public final String component1() {
        return this.couponId;
    }

    public final List<RelevantSetCategoriesDto> component10() {
        return this.relevantSetCategories;
    }

    public final RelevantSetItemsWithCommonQuantity component11() {
        return this.relevantSetItemsWithCommonQuantity;
    }

    public final String component12() {
        return this.electronicCouponId;
    }

    public final CumulativePromoType component13() {
        return this.cumulativePromoType;
    }

    public final String component14() {
        return this.triggerType;
    }

    public final boolean component15() {
        return this.progressionScale;
    }

    public final String component16() {
        return this.mainImageId;
    }

    public final ImageBitmap component17() {
        return this.mainImageBitmap;
    }

    public final String component18() {
        return this.purchasedItemsImageId;
    }

    public final ImageBitmap component19() {
        return this.purchasedItemsImageBitmap;
    }

    public final String component2() {
        return this.name;
    }

    public final String component20() {
        return this.notPurchasedItemsImageId;
    }

    public final ImageBitmap component21() {
        return this.notPurchasedItemsImageBitmap;
    }

    public final String component22() {
        return this.giftItemImageId;
    }

    public final ImageBitmap component23() {
        return this.giftItemImageBitmap;
    }

    public final String component3() {
        return this.description;
    }

    public final String component4() {
        return this.imageId;
    }

    public final ImageBitmap component5() {
        return this.imageBitmap;
    }

    public final double component6() {
        return this.qtyPromo;
    }

    public final double component7() {
        return this.boughQtyPromo;
    }

    public final double component8() {
        return this.qty;
    }

    public final double component9() {
        return this.boughQty;
    }

    /**
     * Returns the same field as component9.
     */
    public final double getBoughQty() {
        return this.boughQty;
    }

    /**
     * Builds a new instance from all 23 values and leaves this one unchanged; lists, set items and
     * bitmaps are passed by reference, so the copy shares them with the original.
     */
    public final PersonalPromoVo copy(String couponId, String name, String description, String imageId, ImageBitmap imageBitmap, double qtyPromo, double boughQtyPromo, double qty, double boughQty, List<? extends RelevantSetCategoriesDto> relevantSetCategories, RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity, String electronicCouponId, CumulativePromoType cumulativePromoType, String triggerType, boolean progressionScale, String mainImageId, ImageBitmap mainImageBitmap, String purchasedItemsImageId, ImageBitmap purchasedItemsImageBitmap, String notPurchasedItemsImageId, ImageBitmap notPurchasedItemsImageBitmap, String giftItemImageId, ImageBitmap giftItemImageBitmap) {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(cumulativePromoType, "cumulativePromoType");
        return new PersonalPromoVo(couponId, name, description, imageId, imageBitmap, qtyPromo, boughQtyPromo, qty, boughQty, relevantSetCategories, relevantSetItemsWithCommonQuantity, electronicCouponId, cumulativePromoType, triggerType, progressionScale, mainImageId, mainImageBitmap, purchasedItemsImageId, purchasedItemsImageBitmap, notPurchasedItemsImageId, notPurchasedItemsImageBitmap, giftItemImageId, giftItemImageBitmap);
    }

    /**
     * Two promos are equal only when all 23 fields match, bitmaps included, so the same promo
     * before and after an image is set compares unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalPromoVo)) {
            return false;
        }
        PersonalPromoVo personalPromoVo = (PersonalPromoVo) other;
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ;
        // cumulativePromoType is compared by reference, and the other objects through areEqual,
        // which allows null on either side.
        return Intrinsics.areEqual(this.couponId, personalPromoVo.couponId) && Intrinsics.areEqual(this.name, personalPromoVo.name) && Intrinsics.areEqual(this.description, personalPromoVo.description) && Intrinsics.areEqual(this.imageId, personalPromoVo.imageId) && Intrinsics.areEqual(this.imageBitmap, personalPromoVo.imageBitmap) && Double.compare(this.qtyPromo, personalPromoVo.qtyPromo) == 0 && Double.compare(this.boughQtyPromo, personalPromoVo.boughQtyPromo) == 0 && Double.compare(this.qty, personalPromoVo.qty) == 0 && Double.compare(this.boughQty, personalPromoVo.boughQty) == 0 && Intrinsics.areEqual(this.relevantSetCategories, personalPromoVo.relevantSetCategories) && Intrinsics.areEqual(this.relevantSetItemsWithCommonQuantity, personalPromoVo.relevantSetItemsWithCommonQuantity) && Intrinsics.areEqual(this.electronicCouponId, personalPromoVo.electronicCouponId) && this.cumulativePromoType == personalPromoVo.cumulativePromoType && Intrinsics.areEqual(this.triggerType, personalPromoVo.triggerType) && this.progressionScale == personalPromoVo.progressionScale && Intrinsics.areEqual(this.mainImageId, personalPromoVo.mainImageId) && Intrinsics.areEqual(this.mainImageBitmap, personalPromoVo.mainImageBitmap) && Intrinsics.areEqual(this.purchasedItemsImageId, personalPromoVo.purchasedItemsImageId) && Intrinsics.areEqual(this.purchasedItemsImageBitmap, personalPromoVo.purchasedItemsImageBitmap) && Intrinsics.areEqual(this.notPurchasedItemsImageId, personalPromoVo.notPurchasedItemsImageId) && Intrinsics.areEqual(this.notPurchasedItemsImageBitmap, personalPromoVo.notPurchasedItemsImageBitmap) && Intrinsics.areEqual(this.giftItemImageId, personalPromoVo.giftItemImageId) && Intrinsics.areEqual(this.giftItemImageBitmap, personalPromoVo.giftItemImageBitmap);
    }

    /**
     * Folds every field in constructor order as hash = hash * 31 + fieldHash with wrapping int
     * arithmetic; a null field adds 0, and couponId, name, description and cumulativePromoType are
     * hashed without a null check because construction guarantees them non-null.
     */
    public int hashCode() {
        int afterDescription = ((((this.couponId.hashCode() * 31) + this.name.hashCode()) * 31) + this.description.hashCode()) * 31;
        String imageId = this.imageId;
        int afterImageId = (afterDescription + (imageId == null ? 0 : imageId.hashCode())) * 31;
        ImageBitmap imageBitmap = this.imageBitmap;
        // Double.hashCode works from the bit pattern, so it agrees with the Double.compare test in
        // equals: 0.0 and -0.0 may hash differently, as they are also unequal there.
        int afterBoughQty = (((((((((afterImageId + (imageBitmap == null ? 0 : imageBitmap.hashCode())) * 31) + Double.hashCode(this.qtyPromo)) * 31) + Double.hashCode(this.boughQtyPromo)) * 31) + Double.hashCode(this.qty)) * 31) + Double.hashCode(this.boughQty)) * 31;
        List<RelevantSetCategoriesDto> categories = this.relevantSetCategories;
        int afterCategories = (afterBoughQty + (categories == null ? 0 : categories.hashCode())) * 31;
        RelevantSetItemsWithCommonQuantity setItems = this.relevantSetItemsWithCommonQuantity;
        int afterSetItems = (afterCategories + (setItems == null ? 0 : setItems.hashCode())) * 31;
        String electronicCouponId = this.electronicCouponId;
        int afterPromoType = (((afterSetItems + (electronicCouponId == null ? 0 : electronicCouponId.hashCode())) * 31) + this.cumulativePromoType.hashCode()) * 31;
        String triggerType = this.triggerType;
        int afterProgressionScale = (((afterPromoType + (triggerType == null ? 0 : triggerType.hashCode())) * 31) + Boolean.hashCode(this.progressionScale)) * 31;
        String mainImageId = this.mainImageId;
        int afterMainImageId = (afterProgressionScale + (mainImageId == null ? 0 : mainImageId.hashCode())) * 31;
        ImageBitmap mainImageBitmap = this.mainImageBitmap;
        int afterMainImageBitmap = (afterMainImageId + (mainImageBitmap == null ? 0 : mainImageBitmap.hashCode())) * 31;
        String purchasedItemsImageId = this.purchasedItemsImageId;
        int afterPurchasedImageId = (afterMainImageBitmap + (purchasedItemsImageId == null ? 0 : purchasedItemsImageId.hashCode())) * 31;
        ImageBitmap purchasedItemsImageBitmap = this.purchasedItemsImageBitmap;
        int afterPurchasedImageBitmap = (afterPurchasedImageId + (purchasedItemsImageBitmap == null ? 0 : purchasedItemsImageBitmap.hashCode())) * 31;
        String notPurchasedItemsImageId = this.notPurchasedItemsImageId;
        int afterNotPurchasedImageId = (afterPurchasedImageBitmap + (notPurchasedItemsImageId == null ? 0 : notPurchasedItemsImageId.hashCode())) * 31;
        ImageBitmap notPurchasedItemsImageBitmap = this.notPurchasedItemsImageBitmap;
        int afterNotPurchasedImageBitmap = (afterNotPurchasedImageId + (notPurchasedItemsImageBitmap == null ? 0 : notPurchasedItemsImageBitmap.hashCode())) * 31;
        String giftItemImageId = this.giftItemImageId;
        int afterGiftImageId = (afterNotPurchasedImageBitmap + (giftItemImageId == null ? 0 : giftItemImageId.hashCode())) * 31;
        ImageBitmap giftItemImageBitmap = this.giftItemImageBitmap;
        // The last field is added without a further multiply by 31, which ends the fold.
        return afterGiftImageId + (giftItemImageBitmap != null ? giftItemImageBitmap.hashCode() : 0);
    }

    public String toString() {
        // Lists all 23 fields in constructor order; a null field prints as null, doubles print
        // with a decimal part such as 5.0, and bitmaps, lists and set items print through their
        // own toString.
        return "PersonalPromoVo(couponId=" + this.couponId + ", name=" + this.name + ", description=" + this.description + ", imageId=" + this.imageId + ", imageBitmap=" + this.imageBitmap + ", qtyPromo=" + this.qtyPromo + ", boughQtyPromo=" + this.boughQtyPromo + ", qty=" + this.qty + ", boughQty=" + this.boughQty + ", relevantSetCategories=" + this.relevantSetCategories + ", relevantSetItemsWithCommonQuantity=" + this.relevantSetItemsWithCommonQuantity + ", electronicCouponId=" + this.electronicCouponId + ", cumulativePromoType=" + this.cumulativePromoType + ", triggerType=" + this.triggerType + ", progressionScale=" + this.progressionScale + ", mainImageId=" + this.mainImageId + ", mainImageBitmap=" + this.mainImageBitmap + ", purchasedItemsImageId=" + this.purchasedItemsImageId + ", purchasedItemsImageBitmap=" + this.purchasedItemsImageBitmap + ", notPurchasedItemsImageId=" + this.notPurchasedItemsImageId + ", notPurchasedItemsImageBitmap=" + this.notPurchasedItemsImageBitmap + ", giftItemImageId=" + this.giftItemImageId + ", giftItemImageBitmap=" + this.giftItemImageBitmap + ")";
    }

    /** Companion.fromDto as a static method, for callers that reference it as PersonalPromoVo::fromDto. */
    public static PersonalPromoVo fromDto(ContentPersonalPromoDto dto) {
        // Uses the single Companion instance, so both entry points apply the same mapping rules.
        return Companion.fromDto(dto);
    }

    /** The promo's kind, as the home screen's promo row picks its card by it. */
    public final CumulativePromoType getType() {
        // Reads the same field as getCumulativePromoType, so it is never null and is
        // TEXT_WITH_IMAGE for a promo from fromDto without a view-option type.
        return this.cumulativePromoType;
    }

    /** Whether the promo shows its progress as a bar (the server's progressionScale view option) instead of icons. */
    public final boolean isProgressBarVisible() {
        // Reads the same field as getProgressionScale; for a promo from fromDto it is false
        // whenever the DTO had no view options.
        return this.progressionScale;
    }
}
