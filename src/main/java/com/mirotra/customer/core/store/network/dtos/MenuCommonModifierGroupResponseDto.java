/*
 * Gson maps one modifier group of a menu item into this class: its selection limits, its child
 * modifiers, and two extra fields, quantity and selected. The extra fields are meant to hold
 * selection state on the client. findModifier does a linear search of the children. isOptional,
 * getGroupMinQuantity and canSelectMore each read a missing limit in their own way. The copy
 * constructor assigns every field by reference, so a copy and its source share one children list
 * and one image object.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class MenuCommonModifierGroupResponseDto {

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("modifierGroupId")
    public String modifierGroupId;

    @SerializedName("name")
    public String name;

    @SerializedName("displayOrder")
    public Integer displayOrder;

    @SerializedName("groupMaxQuantity")
    public Integer groupMaxQuantity; // нельзя выбрать больше модификаторов, чем указано

    @SerializedName("groupMinQuantity")
    public Integer groupMinQuantity; // нельзя выбрать меньше модификаторов, чем указано

    @SerializedName("groupFreeQuantity")
    public Integer groupFreeQuantity; // можно выбрать без оплаты не больше

    @SerializedName("children")
    public List<MenuCommonModifierResponseDto> children;

    //utils
    @SerializedName("quantity")
    public int quantity = 0;

    //utils
    @SerializedName("selected")
    public boolean selected;


    public MenuCommonModifierGroupResponseDto(String groupId, String name, Integer displayOrder, String imageUrl, List<MenuCommonModifierResponseDto> children, Integer groupMaxQuantity, Integer groupMinQuantity, Integer groupFreeQuantity) {
        // The image is always wrapped in a new ImageDto, so the field is never null after this
        // constructor runs, even when imageUrl is.
        this.image = new ImageDto(imageUrl);
        this.modifierGroupId = groupId;
        this.name = name;
        this.displayOrder = displayOrder;
        this.children = children;
        this.groupMaxQuantity = groupMaxQuantity;
        this.groupMinQuantity = groupMinQuantity;
        this.groupFreeQuantity = groupFreeQuantity;
    }

    // copies everything except selected and quantity
    public MenuCommonModifierGroupResponseDto(MenuCommonModifierGroupResponseDto dto) {
        // quantity and selected are not assigned here, so a copy starts at their initial values:
        // quantity 0 and selected false.
        image = dto.image;
        modifierGroupId = dto.modifierGroupId;
        name = dto.name;
        displayOrder = dto.displayOrder;
        children = dto.children;
        groupMaxQuantity = dto.groupMaxQuantity;
        groupMinQuantity = dto.groupMinQuantity;
        groupFreeQuantity = dto.groupFreeQuantity;
    }

    public MenuCommonModifierResponseDto findModifier(String modifierId) {
        // A null or empty id returns null before the scan, so a child whose modifierId is null can
        // never be found this way.
        if (TextUtils.isEmpty(modifierId)) return null;

        if (children != null && !children.isEmpty()) {
            for (MenuCommonModifierResponseDto modifier : children) {
                // The first child with a matching id wins, so duplicate ids later in the list are
                // never returned.
                if (Objects.equals(modifierId, modifier.modifierId)) {
                    return modifier;
                }
            }
        }
        return null;
    }

    public boolean isOptional() {
        // A null, zero or negative minimum makes the group optional. For example, groupMinQuantity
        // 1 means at least one modifier must be chosen.
        return groupMinQuantity == null || groupMinQuantity <= 0;
    }

    public Integer getGroupMaxQuantity() {
        return groupMaxQuantity;
    }

    public Integer getGroupMinQuantity() {
        // A null minimum becomes 0 here, while getGroupMaxQuantity returns a null maximum
        // unchanged, so callers must null-check only the maximum.
        return groupMinQuantity == null ? 0 : groupMinQuantity;
    }

    public boolean canSelectMore() {
        // A null or 0 maximum means no cap. With groupMaxQuantity 3, quantity 2 gives true and
        // quantity 3 gives false. quantity is whatever the caller last stored in the field.
        return groupMaxQuantity == null || groupMaxQuantity == 0 || quantity < groupMaxQuantity;
    }

    // The limits under the names the modifier screens read them by
    public Integer getMaxSelections() {
        // The result may be null. Unlike the per-modifier getGroupMaxQuantity, this one does not
        // map a missing cap to Integer.MAX_VALUE.
        return getGroupMaxQuantity();
    }

    public Integer getMinSelections() {
        return getGroupMinQuantity();
    }
}
