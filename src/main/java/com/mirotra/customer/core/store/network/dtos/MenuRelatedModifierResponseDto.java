/*
 * Holds one menu modifier as Gson reads it, together with its nested children, its group limits,
 * prices, nutrition values and stop-list info. The two constructors build nodes in code: the first
 * fills group defaults and the second deep-copies a tree. findById searches that tree. The getters
 * turn null server values into fixed answers. Equality and hashing use only relatedModifierId, so
 * two nodes with the same id count as equal even when their other fields differ.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuRelatedModifierResponseDto {
    @SerializedName("relatedModifierId")
    public String                                 relatedModifierId;
    @SerializedName("name")
    public String                                 name;
    @SerializedName("price")
    public BigDecimal                             price;
    @SerializedName("priceWithPromo")
    public BigDecimal                             priceWithPromo;
    @SerializedName("image")
    public ImageDto                               image;
    @SerializedName("quantity")
    public int                                    quantity            = 0;
    @SerializedName("selected")
    public boolean                                selected;
    @SerializedName("isRequired")
    public Boolean                                isRequired;
    @SerializedName("displayOrder")
    public Integer                                displayOrder;
    @SerializedName("viewNumber")
    public Integer                                viewNumber;
    @SerializedName("groupId")
    public String                                 groupId;
    @SerializedName("groupIsOptional")
    public Boolean                                groupIsOptional;
    @SerializedName("groupMaxQuantity")
    public Integer                                groupMaxQuantity;
    @SerializedName("groupMinQuantity")
    public Integer                                groupMinQuantity;
    @SerializedName("maxQuantity")
    public Integer                                maxQuantity;
    @SerializedName("groupFreeQuantity")
    public Integer                                groupFreeQuantity;
    @SerializedName("firstFreeQuantity")
    public Integer                                firstFreeQuantity;
    @SerializedName("children")
    public List<MenuRelatedModifierResponseDto>   children;
    @SerializedName("groupHideModifiersPrice")
    public Boolean                                groupHideModifiersPrice;
    @SerializedName("uom")
    public UnitsOfMeasure                         uom;
    @SerializedName("netWeight")
    public BigDecimal                             netWeight;
    @SerializedName("grossWeight")
    public BigDecimal                             grossWeight;
    @SerializedName("volumeUOM")
    public UnitsOfMeasure                         volumeUom;
    @SerializedName("kiloCalories")
    public BigDecimal                             kiloCalories;
    @SerializedName("protein")
    public BigDecimal                             protein;
    @SerializedName("carbohydrate")
    public BigDecimal                             carbohydrate;
    @SerializedName("sugar")
    public BigDecimal                             sugar;
    @SerializedName("fat")
    public BigDecimal                             fat;
    @SerializedName("saturatedFat")
    public BigDecimal                             saturatedFat;
    @SerializedName("fiber")
    public BigDecimal                             fiber;
    @SerializedName("sodium")
    public BigDecimal                             sodium;
    @SerializedName("multipliedKiloCalories")
    public BigDecimal                             multipliedKiloCalories;
    @SerializedName("multipliedProtein")
    public BigDecimal                             multipliedProtein;
    @SerializedName("multipliedCarbohydrate")
    public BigDecimal                             multipliedCarbohydrate;
    @SerializedName("multipliedFat")
    public BigDecimal                             multipliedFat;
    @SerializedName("description")
    public String description;
    @SerializedName("stopListInfo")
    public StopListInfo                           stopListInfo;

    /**
     * Builds a node in code with a single-choice optional group: group max 1, min 0, free counts 0
     * and maxQuantity 1. A null children list becomes an empty list.
     */
    public MenuRelatedModifierResponseDto(String id, String name, BigDecimal price, boolean isRequired, Integer displayOrder,
                                          Integer viewNumber, List<MenuRelatedModifierResponseDto> children) {
        this.relatedModifierId = id;
        this.name = name;
        this.price = price;
        this.isRequired = isRequired;
        this.displayOrder = displayOrder;
        this.viewNumber = viewNumber;
        this.children = children == null ? new ArrayList<>() : children;
        image = null;
        groupId = null;
        groupMaxQuantity = 1;
        groupMinQuantity = 0;
        groupFreeQuantity = 0;
        firstFreeQuantity = 0;
        groupHideModifiersPrice = false;
        maxQuantity = 1;
        groupIsOptional = true;
    }

    /**
     * The copy gets its own children list, rebuilt recursively, so adding or removing children in
     * the copy leaves the source tree alone. Referenced objects such as image and stopListInfo are
     * shared with the source. quantity and selected are not carried over, so a copy starts with 0
     * and false.
     */
    public MenuRelatedModifierResponseDto(MenuRelatedModifierResponseDto dto) {
        relatedModifierId = dto.relatedModifierId;
        name = dto.name;
        price = dto.price;
        priceWithPromo = dto.priceWithPromo;
        isRequired = dto.isRequired;
        displayOrder = dto.displayOrder;
        viewNumber = dto.viewNumber;
        image = dto.image;

        // groups
        groupId = dto.groupId;
        maxQuantity = dto.maxQuantity;

        groupIsOptional = dto.groupIsOptional;
        groupMaxQuantity = dto.groupMaxQuantity;
        groupMinQuantity = dto.groupMinQuantity;
        groupFreeQuantity = dto.groupFreeQuantity;
        firstFreeQuantity = dto.firstFreeQuantity;
        groupHideModifiersPrice = dto.groupHideModifiersPrice;
        description = dto.description;
        this.netWeight = dto.netWeight;
        this.grossWeight = dto.grossWeight;
        this.kiloCalories = dto.kiloCalories;
        this.protein = dto.protein;
        this.carbohydrate = dto.carbohydrate;
        this.fat = dto.fat;
        this.multipliedKiloCalories = dto.multipliedKiloCalories;
        this.multipliedProtein = dto.multipliedProtein;
        this.multipliedCarbohydrate = dto.multipliedCarbohydrate;
        this.multipliedFat = dto.multipliedFat;
        this.stopListInfo = dto.stopListInfo;

        // After this line the copy always has a non-null children list, even when the source's
        // list was null.
        children = new ArrayList<>();
        // A leaf read from JSON keeps null children, since JSON fills it without calling either
        // constructor.
        for (MenuRelatedModifierResponseDto child : dto.children == null ? new ArrayList<MenuRelatedModifierResponseDto>() : dto.children) {
            children.add(new MenuRelatedModifierResponseDto(child));
        }
    }


    /**
     * Searches depth-first in preorder and returns the first node whose id matches. Take root A
     * with children B (which has child C) and D: findById("C") checks A, then B, then C, and
     * returns C without visiting D. A null or empty id returns null before any node is checked.
     */
    public MenuRelatedModifierResponseDto findById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (Objects.equals(id, relatedModifierId)) {
            return this;
        }

        if (children != null && !children.isEmpty()) {
            for (MenuRelatedModifierResponseDto dto : children) {
                MenuRelatedModifierResponseDto searchedDto = dto.findById(id);
                if (searchedDto != null) return searchedDto;
            }
        }

        return null;
    }

    public boolean isGroupOptional() {
        return groupIsOptional != null && groupIsOptional;
    }

    public Integer getGroupMaxQuantity() {
        return groupMaxQuantity;
    }

    public Integer getGroupMinQuantity() {
        // When min is null or 0, the group's optional flag decides. Null or true gives 0, and
        // false gives 1, so a required group needs at least one pick. Any other min passes
        // through: min 2 gives 2.
        return groupMinQuantity == null || groupMinQuantity == 0
                ? groupIsOptional == null || groupIsOptional ? 0 : 1
                : groupMinQuantity;
    }

    public BigDecimal getEffectivePrice() {
        // Returns priceWithPromo only when hasPromoPrice accepts it, otherwise the list price.
        return hasPromoPrice() ? priceWithPromo : price;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        MenuRelatedModifierResponseDto that = (MenuRelatedModifierResponseDto)o;
        // Compares ids only, which matches hashCode, so these nodes work as keys in sets and maps.
        return relatedModifierId != null ? relatedModifierId.equals(that.relatedModifierId) : that.relatedModifierId == null;
    }

    @Override
    public int hashCode() {
        return relatedModifierId != null ? relatedModifierId.hashCode() : 0;
    }

    public boolean hasStopListInfo() {
        return stopListInfo != null;
    }

    public int getAvailableQuantity() {
        // Without stop-list info this returns 0, the same as a stop-listed item with nothing left.
        return hasStopListInfo() ? stopListInfo.availableQuantity : 0;
    }

    public boolean hasPromoPrice() {
        // A promo counts only when it is strictly lower than the price: price 10 with promo 8
        // gives true, and promo 10 gives false. price must be non-null once priceWithPromo is set,
        // because compareTo is called on it.
        return priceWithPromo != null && price.compareTo(priceWithPromo) > 0;
    }

    public boolean canIncrease() {
        // A null or 0 maxQuantity means no limit. With max 3, quantity 2 gives true and quantity 3
        // gives false.
        return maxQuantity == null || maxQuantity == 0 || quantity < maxQuantity;
    }

    // The limits under the names the modifier screens read them by
    public Integer getMaxSelections() {
        return getGroupMaxQuantity();
    }

    public Integer getMinSelections() {
        return getGroupMinQuantity();
    }

    public boolean isOptional() {
        return isGroupOptional();
    }

    /** The modifier's group must be chosen from (the server marks it not optional). */
    public boolean isHasRequiredGroup() {
        // A null groupIsOptional makes this false, and isGroupOptional false too.
        // getGroupMinQuantity, by contrast, treats that null as optional.
        return groupIsOptional != null && !groupIsOptional;
    }
}
