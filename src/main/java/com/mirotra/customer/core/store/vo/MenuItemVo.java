/*
 * Turns a MenuItemDto into a view object and derives from it the price to show, totals with
 * related modifiers, badges, tag image checks, nutrition flags and stop-list state. The
 * constructor copies the DTO fields and, only when related modifiers exist, builds
 * relatedModifierItems once; getTotalPrice and getMinPromoPrice read that list and treat null as
 * no modifiers. Badges come from the menuBitSettings bit set, decoded against the power-of-two
 * values in the nested MenuItemBadge enum, whose tooltips are resolved once when the enum
 * initializes.
 */
package com.mirotra.customer.core.store.vo;

import app.modifier.ModifierTreeWrapper;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.Allergen;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemAwardInfoDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.StopListInfo;
import com.mirotra.customer.core.store.network.dtos.TagsDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MenuItemVo {
    /**
     * Transient, so Gson leaves it out of the JSON it writes and reads.
     */
    public transient BigDecimal cachedTotal;
    @SerializedName("menuItemId")
    public String menuItemId;
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("price")
    public BigDecimal price;
    /**
     * Counts as the price to show only when it is lower than price; see getEffectivePrice.
     */
    @SerializedName("priceWithPromo")
    public BigDecimal priceWithPromo;
    @SerializedName("image")
    public ImageDto image;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("weightable")
    public Boolean weightable;
    @SerializedName("pointsQuota")
    public BigDecimal pointsQuota;
    @SerializedName("uom")
    public UnitsOfMeasure uom;
    @SerializedName("volumeUOM")
    public UnitsOfMeasure volumeUom;
    @SerializedName("images")
    public List<ImageDto> images;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("relatedModifiers")
    public List<MenuRelatedModifierResponseDto> relatedModifiers;
    /**
     * Has no SerializedName; only the constructor fills it, from a non-empty relatedModifiers, and
     * otherwise it stays null, which the price methods read as no modifiers.
     */
    public List<ModifierTreeWrapper> relatedModifierItems;
    @SerializedName("modifierGroups")
    public List<MenuCommonModifierGroupResponseDto> modifierGroups;
    @SerializedName("netWeight")
    public BigDecimal netWeight;
    @SerializedName("grossWeight")
    public BigDecimal grossWeight;
    @SerializedName("multipliedKiloCalories")
    public BigDecimal multipliedKiloCalories;
    @SerializedName("multipliedProtein")
    public BigDecimal multipliedProtein;
    @SerializedName("multipliedCarbohydrate")
    public BigDecimal multipliedCarbohydrate;
    @SerializedName("multipliedFat")
    public BigDecimal multipliedFat;
    @SerializedName("allergens")
    public List<Allergen> allergens;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("currency")
    public AvailableCurrency currency;
    /**
     * Bit set of MenuItemBadge values: each set bit enables the badge with that power-of-two
     * value, and 0 means no badge at all.
     */
    @SerializedName("menuBitSettings")
    public int menuBitSettings;
    @SerializedName("awardsInfo")
    public List<MenuItemAwardInfoDto> awardsInfo;
    @SerializedName("sku")
    public String sku;
    @SerializedName("upcCodes")
    public List<String> upcCodes;
    @SerializedName("sodium")
    public BigDecimal sodium;
    @SerializedName("fiber")
    public BigDecimal fiber;
    @SerializedName("sugar")
    public BigDecimal sugar;
    @SerializedName("saturatedFat")
    public BigDecimal saturatedFat;
    @SerializedName("tags")
    public List<TagsDto> tags;
    /**
     * Any non-null value marks the item as stop-listed, whatever availableQuantity holds.
     */
    @SerializedName("stopListInfo")
    public StopListInfo stopListInfo;

    public int pendingCount;

    /**
     * The assignments share the DTO's list and object references instead of copying them, so
     * changing a list here also changes it in the DTO.
     */
    public MenuItemVo(MenuItemDto dto) {
        menuItemId = dto.menuItemId;
        categoryId = dto.categoryId;
        price = dto.price;
        priceWithPromo = dto.priceWithPromo;
        image = dto.image;
        name = dto.name;
        description = dto.description;
        weightable = dto.weightable;
        pointsQuota = dto.pointsQuota;
        uom = dto.uom;
        volumeUom = dto.volumeUom;
        images = dto.images;
        quantity = dto.quantity;
        relatedModifiers = dto.relatedModifiers;
        // Only a non-empty list is converted; for null or empty, relatedModifierItems stays null
        // rather than empty, and getTotalPrice then returns the base price.
        if (relatedModifiers!=null && !relatedModifiers.isEmpty()) {
            relatedModifierItems = ModifierTreeWrapper.fromRelatedModifiers(dto.relatedModifiers);
        }
        modifierGroups = dto.modifierGroups;
        netWeight = dto.netWeight;
        grossWeight = dto.grossWeight;
        multipliedKiloCalories = dto.multipliedKiloCalories;
        multipliedProtein = dto.multipliedProtein;
        multipliedCarbohydrate = dto.multipliedCarbohydrate;
        multipliedFat = dto.multipliedFat;
        allergens = dto.allergens;
        categoryName = dto.categoryName;
        currency = dto.currency;
        menuBitSettings = dto.menuBitSettings;
        awardsInfo = dto.awardsInfo;
        sku = dto.sku;
        upcCodes = dto.upcCodes;
        sodium = dto.sodium;
        fiber = dto.fiber;
        sugar = dto.sugar;
        saturatedFat = dto.saturatedFat;
        tags = dto.tags;
        stopListInfo = dto.stopListInfo;
        pendingCount = 0;
    }

    /**
     * Uses the promo price only when both prices exist and the promo is strictly lower: price 500
     * with promo 450 gives 450, while promo 500 or 520 gives 500. A null price comes back as null.
     */
    public BigDecimal getEffectivePrice() {
        if (priceWithPromo != null && price != null && price.compareTo(priceWithPromo) > 0) {
            return priceWithPromo;
        }

        return price;
    }

    /**
     * The presence of stopListInfo alone decides this, so an entry with availableQuantity above
     * zero still counts as stop-listed.
     */
    public boolean isStopListed() {
        return stopListInfo != null;
    }

    /**
     * Returns 0 when the item is not stop-listed, so callers cannot tell that case apart from a
     * stop-list entry with zero available.
     */
    public int getStopListQuantity() {
        if (stopListInfo == null) {
            return 0;
        }

        return stopListInfo.availableQuantity;
    }

    /**
     * The context is not used; the result is the raw name, the same as getLabel.
     */
    public String getDisplayName(Context context) {
        return name;
    }

    /**
     * Adds the price of each non-excluded related modifier to the base price: price 300 with
     * modifiers at 50 and 20, the 20 one excluded, gives 350. BigDecimal.add returns a new object,
     * so price itself is never changed.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal currentPrice = price;
        if (relatedModifierItems == null) {
            return currentPrice;
        }
        for (ModifierTreeWrapper item : relatedModifierItems) {
            if (item.excluded) {
                continue;
            }
            currentPrice = currentPrice.add(item.price);
        }

        return currentPrice;
    }

    /**
     * Adds the cheapest related modifier price to the promo price, counting excluded modifiers as
     * well: promo 400 with modifiers at 60 and 30 gives 430. With no modifier items it returns
     * zero, not the promo price.
     */
    public BigDecimal getMinPromoPrice() {
        if (relatedModifierItems == null) {
            return BigDecimal.ZERO;
        }

        BigDecimal minModifierPrice = null;
        for (ModifierTreeWrapper item : relatedModifierItems) {
            // The null check seeds the running minimum with the first item's price.
            if (minModifierPrice == null || item.price.compareTo(minModifierPrice) < 0) {
                minModifierPrice = item.price;
            }
        }

        return priceWithPromo.add(minModifierPrice);
    }

    public String getLabel(Context context) {
        return name;
    }

    /**
     * True only when menuBitSettings is exactly 0, because NONE is the only badge whose value is
     * 0; any non-zero value, such as 2 or 3, gives false.
     */
    public boolean hasNoBadges() {
        return MenuItemBadge.isEnabled(MenuItemBadge.NONE, menuBitSettings);
    }

    /**
     * Divides the promo price by 100 to two decimals, rounding an exact tie toward zero: 1250.5
     * becomes 12.505 and then 12.50. A null promo price gives 0.0.
     */
    public double getPriceWithPromoAmount() {
        if (priceWithPromo == null) {
            return 0.0d;
        }
        return priceWithPromo.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * Collects every badge whose bit is set, in enum order: menuBitSettings 10 (2 plus 8) gives
     * POPULAR then SPICY. NONE has value 0, so the AND is always 0 for it and it never appears.
     */
    public List<MenuItemBadge> getBadges() {
        List<MenuItemBadge> result = new ArrayList<>();
        for (MenuItemBadge item : MenuItemBadge.values()) {
            if ((item.getTypeBitSettings() & menuBitSettings) != 0) {
                result.add(item);
            }
        }

        return result;
    }


    /**
     * Prefers volumeUom, falls back to uom, and uses the pieces unit when both are null.
     */
    public int getVolumeAbbreviationRes() {
        UnitsOfMeasure menuItemUom = volumeUom != null ? volumeUom : uom;
        return menuItemUom != null ? menuItemUom.abbreviationRes : UnitsOfMeasure.PCS_PIECES.abbreviationRes;
    }

    public boolean hasTags() {
        return tags != null && tags.size() > 0;
    }

    /**
     * Counts tags that have both an image and an imageId and compares that count with the list
     * size, so a null list gives false but an empty list gives true.
     */
    public boolean allTagsHaveImages() {
        int count = 0;
        if (tags != null && tags.size() > 0) {
            for (TagsDto item : tags) {
                if (item.image != null && item.image.imageId != null) {
                    count++;
                }
            }
        }

        return tags != null && tags.size() == count;
    }

    /**
     * Checks only whether image is set, not imageId, so a tag whose image lacks an imageId fails
     * both this check and allTagsHaveImages. Null and empty lists give true.
     */
    public boolean noTagsHaveImages() {
        if (tags != null && tags.size() > 0) {
            for (TagsDto tag : tags) {
                if (tag.image != null) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reports no modifiers when CryptoUtils.isCollectionEmpty finds relatedModifiers empty and no
     * modifier group has children; a null modifierGroups counts as none, and groups with empty
     * children are allowed.
     */
    public boolean hasNoModifiers() {
        if (!CryptoUtils.isCollectionEmpty(relatedModifiers)) {
            return false;
        }

        if (modifierGroups == null) {
            return true;
        }

        // A null children list in a group throws here.
        for (MenuCommonModifierGroupResponseDto modifierGroup : modifierGroups) {
            if (!modifierGroup.children.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * True as soon as any one of the four detail values is present, even when that value is zero.
     */
    public boolean hasNutritionDetails() {
        return sodium != null || fiber != null || sugar != null || saturatedFat != null;
    }

    /**
     * True when at least one of the four multiplied values is present and non-zero; compareTo
     * treats 0 and 0.00 as equal, so kcal 0.00, protein null, carbohydrate 0 and fat 1.5 give
     * true, and all zero or null give false.
     */
    public boolean hasNutritionInfo() {
        return !((multipliedKiloCalories == null || multipliedKiloCalories.compareTo(BigDecimal.ZERO) == 0)
                && (multipliedProtein == null || multipliedProtein.compareTo(BigDecimal.ZERO) == 0)
                && (multipliedCarbohydrate == null || multipliedCarbohydrate.compareTo(BigDecimal.ZERO) == 0)
                && (multipliedFat == null || multipliedFat.compareTo(BigDecimal.ZERO) == 0));
    }

    /**
     * Every badge except NONE owns one distinct power of two, from 1 up to 134217728, so one
     * menuBitSettings value can hold any combination. Each tooltip is fetched through
     * StringResources once, when the enum class initializes, and kept for as long as the class is
     * loaded.
     */
    public enum MenuItemBadge {
        /**
         * Value 0 never matches in getBadges and only serves as the no-badge marker in
         * hasNoBadges.
         */
        NONE(0, 0, ""),
        NEW(1, R.drawable.ic_badge_brand_new, StringResources.getString(R.string.badge_tooltip_new)),
        POPULAR(2, R.drawable.ic_badge_popular, StringResources.getString(R.string.badge_tooltip_popular)),
        NO_SPICY(4, R.drawable.ic_badge_no_spicy, StringResources.getString(R.string.badge_tooltip_no_spicy)),
        SPICY(8, R.drawable.ic_badge_spicy, StringResources.getString(R.string.badge_tooltip_spicy)),
        HEALTHY(16, R.drawable.ic_badge_healthy, StringResources.getString(R.string.badge_tooltip_healthy)),
        NO_SUGAR(32, R.drawable.ic_badge_no_sugar, StringResources.getString(R.string.badge_tooltip_no_sugar)),
        NO_GLUTEN(64, R.drawable.ic_badge_no_gluten, StringResources.getString(R.string.badge_tooltip_gluten)),
        VEGAN(128, R.drawable.ic_badge_vegan, StringResources.getString(R.string.badge_tooltip_vegan)),
        VEGETARIAN(256, R.drawable.ic_badge_vegetarian, StringResources.getString(R.string.badge_tooltip_vegetarian)),
        NO_ROASTING(512, R.drawable.ic_badge_no_roasting, StringResources.getString(R.string.badge_tooltip_no_roasting)),
        UNTREATED_FOOD(1024, R.drawable.ic_badge_untreated_food, StringResources.getString(R.string.badge_tooltip_untreated_food)),
        ON_FIRE(2048, R.drawable.ic_badge_on_fire, StringResources.getString(R.string.badge_tooltip_on_fire)),
        STEAMED_FOOD(4096, R.drawable.ic_badge_steamed_food, StringResources.getString(R.string.badge_tooltip_steamed_food)),
        FISH(8192, R.drawable.ic_badge_fish, StringResources.getString(R.string.badge_tooltip_fish)),
        BEEF(16384, R.drawable.ic_badge_beef, StringResources.getString(R.string.badge_tooltip_beef)),
        CHICKEN(32768, R.drawable.ic_badge_chicken, StringResources.getString(R.string.badge_tooltip_chicken)),
        SEAFOOD(65536, R.drawable.ic_badge_seafood, StringResources.getString(R.string.badge_tooltip_seafood)),
        PORK(131072, R.drawable.ic_badge_pork, StringResources.getString(R.string.badge_tooltip_pork)),
        TURKEY(262144, R.drawable.ic_badge_turkey, StringResources.getString(R.string.badge_tooltip_turkey)),
        LAMB(524288, R.drawable.ic_badge_lamb, StringResources.getString(R.string.badge_tooltip_lamb)),
        AUTHOR_FOOD(1048576, R.drawable.ic_badge_author_food, StringResources.getString(R.string.badge_tooltip_author_food)),
        AUTHOR_DRINKS(2097152, R.drawable.ic_badge_author_drinks, StringResources.getString(R.string.badge_tooltip_author_drinks)),
        HALA(4194304, R.drawable.ic_badge_hala, StringResources.getString(R.string.badge_tooltip_hala)),
        KOSHER(8388608, R.drawable.ic_badge_kosher, StringResources.getString(R.string.badge_tooltip_kosher)),
        LOW_CALORIES(16777216, R.drawable.ic_badge_low_calories, StringResources.getString(R.string.badge_tooltip_low_calories)),
        ALCOHOL(33554432, R.drawable.ic_badge_alcohol, StringResources.getString(R.string.badge_tooltip_alcohol)),
        GREEN_ONION(67108864, R.drawable.ic_badge_green_onion, StringResources.getString(R.string.badge_tooltip_green_onion)),
        LACTOSE_FREE(134217728, R.drawable.ic_badge_lactose_free, StringResources.getString(R.string.badge_tooltip_lactose_free));

        private  final int typeBitSettings;
        private final int drawableRes;
        private final String tooltip;

        MenuItemBadge(int typeBitSettings, int drawableRes, String tooltip) {
            this.typeBitSettings = typeBitSettings;
            this.drawableRes = drawableRes;
            this.tooltip = tooltip;
        }

        // True when the badge's bit value equals the whole settings value.
        public static boolean isEnabled(MenuItemBadge type, Integer bitSettings) {
            // Badge values are unique, so this list holds at most one badge; bitSettings is
            // unboxed for each comparison, so a null argument throws.
            List<MenuItemBadge> currentMenuBadgeTypes = new ArrayList<>();
            for (MenuItemBadge item : MenuItemBadge.values()) {
                if (item.typeBitSettings == bitSettings) {
                    currentMenuBadgeTypes.add(item);
                }
            }

            return currentMenuBadgeTypes.contains(type);
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public String getTooltip() {
            return tooltip;
        }

        public int getTypeBitSettings() {
            return typeBitSettings;
        }
    }

    /** An item without modifiers has no selections to show or check. */
    public boolean hidesModifiers() {
        // Gives the same answer as hasNoModifiers in every case, including true for a null
        // modifierGroups.
        return hasNoModifiers();
    }
}
