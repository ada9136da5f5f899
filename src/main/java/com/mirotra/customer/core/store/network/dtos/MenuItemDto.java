/*
 * Gson maps one menu item into this class, or the class is built field by field from a MenuItemVo.
 * Its lookups search two modifier structures: the flat list of common modifier groups, and the
 * tree of related modifiers, which can be flattened depth-first. The methods on the list fields
 * handle a null list in different ways. The find methods and getModifierName accept a null list.
 * getAllRelatedModifiers and hasNoModifiers dereference relatedModifiers directly. The helpers at
 * the end read the stop list, the promo price and single bits of menuBitSettings.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.Allergen;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MenuItemDto {

    @SerializedName("menuItemId")
    public String menuItemId;

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("price")
    public BigDecimal price;

    @SerializedName("priceWithPromo")
    public BigDecimal priceWithPromo;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("images")
    public List<ImageDto> images;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("weightable")
    public Boolean weightable;

    @SerializedName("menuBitSettings")
    public int menuBitSettings;

    @SerializedName("pointsQuota")
    public BigDecimal pointsQuota;

    @SerializedName("uom")
    public UnitsOfMeasure uom;

    @SerializedName("volumeUOM")
    public UnitsOfMeasure volumeUom;

    @SerializedName("netWeight")
    public BigDecimal netWeight;

    @SerializedName("grossWeight")
    public BigDecimal grossWeight;

    @SerializedName("modifierGroups")
    public List<MenuCommonModifierGroupResponseDto> modifierGroups;

    @SerializedName("relatedModifiers")
    public List<MenuRelatedModifierResponseDto> relatedModifiers;

    @SerializedName("tags")
    public List<TagsDto> tags;

    @SerializedName("multipliedKiloCalories")
    public BigDecimal multipliedKiloCalories;

    @SerializedName("multipliedProtein")
    public BigDecimal multipliedProtein;

    @SerializedName("multipliedCarbohydrate")
    public BigDecimal multipliedCarbohydrate;

    @SerializedName("multipliedFat")
    public BigDecimal multipliedFat;

    @SerializedName("currency")
    public AvailableCurrency currency;

    @SerializedName("sodium")
    public BigDecimal sodium;

    @SerializedName("fiber")
    public BigDecimal fiber;

    @SerializedName("sugar")
    public BigDecimal sugar;

    @SerializedName("saturatedFat")
    public BigDecimal saturatedFat;

    @SerializedName("awardsInfo")
    public List<MenuItemAwardInfoDto> awardsInfo;

    @SerializedName("allergens")
    public List<Allergen> allergens;

    @SerializedName("stopListInfo")
    public StopListInfo stopListInfo;

    @SerializedName("upcCodes")
    public List<String> upcCodes;

    @SerializedName("sku")
    public String sku;


    //utils
    @SerializedName("quantity")
    public int quantity = 1;

    /**
     * Gson uses this no-argument constructor when one exists, so quantity starts at 1 unless the
     * JSON sets it.
     */
    public MenuItemDto() {
    }

    /**
     * Every field is copied from the vo by reference, so the lists, image and stopListInfo are
     * shared with it, not duplicated.
     */
    public MenuItemDto(MenuItemVo vo) {
        this.menuItemId = vo.menuItemId;
        this.categoryId = vo.categoryId;
        this.price = vo.price;
        this.priceWithPromo = vo.priceWithPromo;
        this.image = vo.image;
        this.name = vo.name;
        this.weightable = vo.weightable;
        this.pointsQuota = vo.pointsQuota;
        this.uom = vo.uom;
        this.volumeUom = vo.volumeUom;
        this.description = vo.description;
        this.images = vo.images;
        this.quantity = vo.quantity;
        this.relatedModifiers = vo.relatedModifiers;
        this.modifierGroups = vo.modifierGroups;
        this.allergens = vo.allergens;
        this.awardsInfo = vo.awardsInfo;
        this.netWeight = vo.netWeight;
        this.grossWeight = vo.grossWeight;
        this.multipliedKiloCalories = vo.multipliedKiloCalories;
        this.multipliedProtein = vo.multipliedProtein;
        this.multipliedCarbohydrate = vo.multipliedCarbohydrate;
        this.multipliedFat = vo.multipliedFat;
        this.categoryName = vo.categoryName;
        this.currency = vo.currency;
        this.menuBitSettings = vo.menuBitSettings;
        this.sku = vo.sku;
        this.upcCodes = vo.upcCodes;
        this.sodium = vo.sodium;
        this.fiber = vo.fiber;
        this.sugar = vo.sugar;
        this.saturatedFat = vo.saturatedFat;
        this.tags = vo.tags;
        this.stopListInfo = vo.stopListInfo;
    }


    public MenuCommonModifierResponseDto findCommonModifier(String modifierId) {
        // A null or empty group list, or an empty id, gives null. Otherwise groups are searched in
        // list order and the first match is returned.
        if (modifierGroups != null && !modifierGroups.isEmpty() && !TextUtils.isEmpty(modifierId)) {
            for (MenuCommonModifierGroupResponseDto element : modifierGroups) {
                MenuCommonModifierResponseDto modifierResponse = element.findModifier(modifierId);
                if (modifierResponse != null)
                    return modifierResponse;
            }
        }
        return null;
    }

    public MenuRelatedModifierResponseDto findRelatedModifier(String modifierId) {
        if (relatedModifiers != null && !relatedModifiers.isEmpty() && !TextUtils.isEmpty(modifierId)) {
            for (MenuRelatedModifierResponseDto element : relatedModifiers) {
                // This delegates to each top-level entry's findById, and the first non-null result
                // wins.
                MenuRelatedModifierResponseDto relatedModifier = element.findById(modifierId);
                if (relatedModifier != null)
                    return relatedModifier;
            }
        }
        return null;
    }

    public List<MenuRelatedModifierResponseDto> getAllRelatedModifiers() {
        // This builds a pre-order list in which each parent comes before its descendants. For
        // example, A with child B, where B has child C, gives [A, B, C]. relatedModifiers and
        // every children list must be non-null.
        List<MenuRelatedModifierResponseDto> menuRelatedModifiersList = new ArrayList<>();
        for (MenuRelatedModifierResponseDto element : relatedModifiers) {
            menuRelatedModifiersList.add(element);
            if (!element.children.isEmpty())
                menuRelatedModifiersList.addAll(flattenChildModifiers(element));
        }
        return menuRelatedModifiersList;
    }

    public List<MenuRelatedModifierResponseDto> flattenChildModifiers(MenuRelatedModifierResponseDto element) {
        List<MenuRelatedModifierResponseDto> children = new ArrayList<>();
        // This recursion is as deep as the modifier tree and adds the whole subtree of each child
        // right after that child.
        for (MenuRelatedModifierResponseDto child : element.children) {
            children.add(child);
            if (!child.children.isEmpty())
                children.addAll(flattenChildModifiers(child));
        }
        return children;
    }

    public double getPriceWithPromoAsDouble() {
        // The value is divided by 100 to two decimals, rounding half down. For example, 1999 gives
        // 19.99, and 100.5 gives 1.005, which becomes 1.00. A null priceWithPromo throws.
        return priceWithPromo.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public String getModifierName(String modifierId) {

        // Common groups are searched before related modifiers, so an id present in both gives the
        // common modifier's name.
        MenuCommonModifierResponseDto commonModifier = findCommonModifier(modifierId);
        if (commonModifier != null) {
            return commonModifier.name;
        }

        MenuRelatedModifierResponseDto relatedModifier = findRelatedModifier(modifierId);
        if (relatedModifier != null){
            return relatedModifier.name;
        }

        return null;
    }

    public int getAvailableQuantity() {
        // Like the modifier's version, this gives 0 both when there is no stop list and when the
        // item is out.
        return stopListInfo == null ? 0 : stopListInfo.availableQuantity;
    }

    public boolean hasNoModifiers() {
        // relatedModifiers and every group's children must be non-null, or this throws.
        if (!relatedModifiers.isEmpty())
            return false;
        // A null group list counts as having no common modifiers. Groups that are present but all
        // have empty children also lead to true.
        if (modifierGroups == null)
            return true;
        for (MenuCommonModifierGroupResponseDto commonModifier : modifierGroups) {
            if (!commonModifier.children.isEmpty())
                return false;
        }
        return true;
    }

    public boolean isBitOneSet() {
        // This tests only the lowest bit. For example, menuBitSettings 3 or 1 gives true, and 2
        // gives false.
        return ((menuBitSettings & 1) == 1);
    }

    public boolean isBitTwoSet() {
        // This tests only the second bit. For example, 2 or 3 gives true, and 1 gives false.
        return (menuBitSettings & 2) != 0;
    }

    public boolean hasStopListInfo() {
        return stopListInfo != null;
    }
}
