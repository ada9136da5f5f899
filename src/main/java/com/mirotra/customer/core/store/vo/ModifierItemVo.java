/*
 * Gathers what a modifier details sheet needs from either kind of modifier DTO into one flat
 * object, so the sheet reads the same fields whichever DTO it was built from. Both constructors
 * copy the same set of fields. The weight subtitle and the nutrition check are then derived only
 * from these copied values.
 */
package com.mirotra.customer.core.store.vo;

import android.content.Context;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;

/**
 * A modifier (related or from a modifier group) as its details sheet shows it.
 */
public class ModifierItemVo {
    public String name;
    public String description;
    public ImageDto image;
    public BigDecimal price;
    public int quantity;
    public BigDecimal netWeight;
    public UnitsOfMeasure uom;
    public UnitsOfMeasure volumeUom;
    public BigDecimal multipliedKiloCalories;
    public BigDecimal multipliedProtein;
    public BigDecimal multipliedCarbohydrate;
    public BigDecimal multipliedFat;

    /**
     * Copies a related modifier's fields; the DTO must not be null, since its fields are read
     * directly.
     */
    public ModifierItemVo(MenuRelatedModifierResponseDto dto) {
        name = dto.name;
        description = dto.description;
        image = dto.image;
        // Price comes through getEffectivePrice rather than a raw field, so the sheet shows the
        // price the DTO computes.
        price = dto.getEffectivePrice();
        quantity = dto.quantity;
        netWeight = dto.netWeight;
        uom = dto.uom;
        volumeUom = dto.volumeUom;
        multipliedKiloCalories = dto.multipliedKiloCalories;
        multipliedProtein = dto.multipliedProtein;
        multipliedCarbohydrate = dto.multipliedCarbohydrate;
        multipliedFat = dto.multipliedFat;
    }

    /**
     * Same copy as the related-modifier constructor, for a modifier from a group; a new field must
     * be added to both.
     */
    public ModifierItemVo(MenuCommonModifierResponseDto dto) {
        name = dto.name;
        description = dto.description;
        image = dto.image;
        price = dto.getEffectivePrice();
        quantity = dto.quantity;
        netWeight = dto.netWeight;
        uom = dto.uom;
        volumeUom = dto.volumeUom;
        multipliedKiloCalories = dto.multipliedKiloCalories;
        multipliedProtein = dto.multipliedProtein;
        multipliedCarbohydrate = dto.multipliedCarbohydrate;
        multipliedFat = dto.multipliedFat;
    }

    /** The modifier's weight or volume, or an empty string when it has none. */
    public String getSubtitle(Context context) {
        return CustomerFormatHelper.formatWeight(context, netWeight, uom, volumeUom);
    }

    /** Whether any of calories, protein, carbohydrate or fat is given and not zero. */
    public boolean hasNutrition() {
        return isSet(multipliedKiloCalories) || isSet(multipliedProtein)
                || isSet(multipliedCarbohydrate) || isSet(multipliedFat);
    }

    /**
     * compareTo ignores scale, so 0.00 counts as unset just like 0, and null is unset too.
     */
    private static boolean isSet(BigDecimal value) {
        return value != null && value.compareTo(BigDecimal.ZERO) != 0;
    }
}
