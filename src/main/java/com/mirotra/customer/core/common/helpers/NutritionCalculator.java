/*
 * Fills an order item's total kilocalories, protein, carbohydrate and fat from its menu item and
 * its chosen modifiers. computeNutrition starts from the menu item's per-unit values and scales
 * them by the order weight for weightable items. It then adds each selected modifier's values
 * times its quantity, finding the modifier in the menu item with findModifier and reading the
 * value with addNutrient. sumIfPositive joins the base and modifier totals, giving null unless the
 * sum is above zero, and the result is formatted into the order item. The calculator holds no
 * state; INSTANCE only carries the private helpers.
 */
package com.mirotra.customer.core.common.helpers;

import kotlin.collections.CollectionsKt;

import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NutritionCalculator {
    public static final NutritionCalculator INSTANCE = new NutritionCalculator();

    private NutritionCalculator() {
    }

    /**
     * Writes the four totals into orderItem in place. Both arguments must be non-null.
     */
    public static final void computeNutrition(MenuItemDto menuItemDto, OrderItem orderItem) {
        Intrinsics.checkNotNullParameter(menuItemDto, "menuItemDto");
        Intrinsics.checkNotNullParameter(orderItem, "orderItem");
        // multiplier is 1, so every multiply by it leaves both the value and its scale unchanged.
        BigDecimal multiplier = BigDecimal.valueOf(1L);
        BigDecimal multipliedKiloCalories = menuItemDto.multipliedKiloCalories;
        // A missing menu value stays null through the weight step and is later dropped by
        // sumIfPositive.
        BigDecimal baseKiloCalories = multipliedKiloCalories != null ? multipliedKiloCalories.multiply(multiplier) : null;
        BigDecimal multipliedProtein = menuItemDto.multipliedProtein;
        BigDecimal baseProtein = multipliedProtein != null ? multipliedProtein.multiply(multiplier) : null;
        BigDecimal multipliedCarbohydrate = menuItemDto.multipliedCarbohydrate;
        BigDecimal baseCarbohydrate = multipliedCarbohydrate != null ? multipliedCarbohydrate.multiply(multiplier) : null;
        BigDecimal multipliedFat = menuItemDto.multipliedFat;
        BigDecimal baseFat = multipliedFat != null ? multipliedFat.multiply(multiplier) : null;
        Boolean weightable = menuItemDto.weightable;
        // weightable must be set on the menu item; a null here throws before any total is written.
        Intrinsics.checkNotNullExpressionValue(weightable, "weightable");
        if (weightable.booleanValue()) {
            BigDecimal weight = orderItem.weight;
            // Example: 2.5 kcal per unit with weight 0.4 gives a base of 1.00 kcal. Without a
            // weight the per-unit values are used unscaled.
            if (weight != null) {
                baseKiloCalories = baseKiloCalories != null ? baseKiloCalories.multiply(weight) : null;
                baseProtein = baseProtein != null ? baseProtein.multiply(orderItem.weight) : null;
                baseCarbohydrate = baseCarbohydrate != null ? baseCarbohydrate.multiply(orderItem.weight) : null;
                baseFat = baseFat != null ? baseFat.multiply(orderItem.weight) : null;
            }
        }
        // All four modifier totals start as the shared BigDecimal.ZERO. Sharing is harmless
        // because BigDecimal is immutable and each add returns a new value.
        BigDecimal KILO_CALORIES = BigDecimal.ZERO;
        BigDecimal modifierKiloCalories = KILO_CALORIES;
        BigDecimal PROTEIN = modifierKiloCalories;
        BigDecimal CARBOHYDRATE = modifierKiloCalories;
        BigDecimal FAT = KILO_CALORIES;
        List<OrderingModifierRequestDto> commonModifiers = orderItem.commonModifiers;
        if (commonModifiers == null) {
            commonModifiers = CollectionsKt.emptyList();
        }
        List<OrderingModifierRequestDto> relatedModifiers = orderItem.relatedModifiers;
        if (relatedModifiers == null) {
            relatedModifiers = CollectionsKt.emptyList();
        }
        // Common modifiers are processed before related ones, and a null list counts as empty.
        Iterator iterator = CollectionsKt.plus((java.util.Collection) commonModifiers, (Iterable) relatedModifiers).iterator();
        while (iterator.hasNext()) {
            OrderingModifierRequestDto modifierRequest = (OrderingModifierRequestDto) iterator.next();
            NutritionCalculator nutritionCalculator = INSTANCE;
            String modifierId = modifierRequest.modifierId;
            // A null modifierId throws. An id that matches nothing in the menu item is skipped and
            // adds nothing.
            Intrinsics.checkNotNullExpressionValue(modifierId, "modifierId");
            Object modifier = nutritionCalculator.findModifier(modifierId, menuItemDto);
            if (modifier != null) {
                Integer quantity = modifierRequest.quantity;
                // A missing quantity counts as one, so such a modifier adds its values once. A
                // quantity of zero adds nothing.
                if (quantity == null) {
                    quantity = 1;
                }
                // Example: a modifier with 30 kcal and quantity 2 adds 60 to the kilocalorie
                // total.
                BigDecimal modifierKiloCalorie = nutritionCalculator.addNutrient(modifierKiloCalories, modifier, "kiloCalories", quantity);
                PROTEIN = nutritionCalculator.addNutrient(PROTEIN, modifier, "protein", quantity);
                CARBOHYDRATE = nutritionCalculator.addNutrient(CARBOHYDRATE, modifier, "carbohydrate", quantity);
                FAT = nutritionCalculator.addNutrient(FAT, modifier, "fat", quantity);
                modifierKiloCalories = modifierKiloCalorie;
            }
        }
        BigDecimal modifierKiloCaloriesMultiplied = modifierKiloCalories.multiply(multiplier);
        BigDecimal proteinMultiplied = PROTEIN.multiply(multiplier);
        BigDecimal carbohydrateMultiplied = CARBOHYDRATE.multiply(multiplier);
        BigDecimal fatMultiplied = FAT.multiply(multiplier);
        NutritionCalculator calculator = INSTANCE;
        // Example: a base of 1.00 kcal plus 60 from modifiers gives 61.00. With no base protein
        // and zero modifier protein the sum is 0, so null is passed to formatRoundedAmount.
        orderItem.totalKiloCalories = CustomerFormatHelper.formatRoundedAmount(calculator.sumIfPositive(baseKiloCalories, modifierKiloCaloriesMultiplied), true);
        orderItem.totalProtein = CustomerFormatHelper.formatRoundedAmount(calculator.sumIfPositive(baseProtein, proteinMultiplied), true);
        orderItem.totalCarbohydrate = CustomerFormatHelper.formatRoundedAmount(calculator.sumIfPositive(baseCarbohydrate, carbohydrateMultiplied), true);
        orderItem.totalFat = CustomerFormatHelper.formatRoundedAmount(calculator.sumIfPositive(baseFat, fatMultiplied), true);
    }

    /**
     * Returns the first common modifier, taking modifierGroups in order, whose modifierId equals
     * the id; failing that, the first related child whose relatedModifierId equals it; otherwise
     * null. Common groups are searched first, so an id present in both resolves to the common
     * modifier. For related modifiers only the children of each top-level entry are compared, not
     * the entries themselves.
     */
    private final Object findModifier(String modifierId, MenuItemDto menuItemDto) {
        MenuCommonModifierResponseDto commonModifier;
        MenuRelatedModifierResponseDto relatedModifier;
        List<MenuCommonModifierGroupResponseDto> modifierGroups = menuItemDto.modifierGroups;
        if (modifierGroups != null) {
            Iterator<MenuCommonModifierGroupResponseDto> groupIterator = modifierGroups.iterator();
            while (groupIterator.hasNext()) {
                List<MenuCommonModifierResponseDto> children = groupIterator.next().children;
                if (children != null) {
                    Intrinsics.checkNotNull(children);
                    Iterator<MenuCommonModifierResponseDto> childIterator = children.iterator();
                    // commonModifier is left null when this group has no match, so the outer loop
                    // moves on to the next group.
                    while (true) {
                        if (!childIterator.hasNext()) {
                            commonModifier = null;
                            break;
                        }
                        commonModifier = childIterator.next();
                        if (Intrinsics.areEqual(commonModifier.modifierId, modifierId)) {
                            break;
                        }
                    }
                    if (commonModifier != null) {
                        return commonModifier;
                    }
                }
            }
        }
        List<MenuRelatedModifierResponseDto> relatedModifiers = menuItemDto.relatedModifiers;
        if (relatedModifiers == null) {
            return null;
        }
        Iterator<MenuRelatedModifierResponseDto> relatedIterator = relatedModifiers.iterator();
        while (relatedIterator.hasNext()) {
            List<MenuRelatedModifierResponseDto> children = relatedIterator.next().children;
            if (children != null) {
                Intrinsics.checkNotNull(children);
                Iterator<MenuRelatedModifierResponseDto> childIterator = children.iterator();
                while (true) {
                    if (!childIterator.hasNext()) {
                        relatedModifier = null;
                        break;
                    }
                    relatedModifier = childIterator.next();
                    if (Intrinsics.areEqual(relatedModifier.relatedModifierId, modifierId)) {
                        break;
                    }
                }
                if (relatedModifier != null) {
                    return relatedModifier;
                }
            }
        }
        return null;
    }

    /**
     * Returns total plus the chosen nutrient of modifier times quantity. The value is read from
     * the field named by nutrient on whichever of the two modifier types modifier is. An unknown
     * nutrient name, a null field or any other type contributes zero. Example: total 10, fat 1.5
     * and quantity 3 give 14.5.
     */
    private final BigDecimal addNutrient(BigDecimal total, Object modifier, String nutrient, int quantity) {
        BigDecimal nutrientValue = BigDecimal.ZERO;
        if (modifier instanceof MenuCommonModifierResponseDto) {
            switch (nutrient) {
                case "kiloCalories":
                    BigDecimal commonKiloCalories = ((MenuCommonModifierResponseDto) modifier).multipliedKiloCalories;
                    if (commonKiloCalories != null) {
                        nutrientValue = commonKiloCalories;
                    }
                    break;
                case "protein":
                    BigDecimal commonProtein = ((MenuCommonModifierResponseDto) modifier).multipliedProtein;
                    if (commonProtein != null) {
                        nutrientValue = commonProtein;
                    }
                    break;
                case "carbohydrate":
                    BigDecimal commonCarbohydrate = ((MenuCommonModifierResponseDto) modifier).multipliedCarbohydrate;
                    if (commonCarbohydrate != null) {
                        nutrientValue = commonCarbohydrate;
                    }
                    break;
                case "fat":
                    BigDecimal commonFat = ((MenuCommonModifierResponseDto) modifier).multipliedFat;
                    if (commonFat != null) {
                        nutrientValue = commonFat;
                    }
                    break;
            }
        } else if (modifier instanceof MenuRelatedModifierResponseDto) {
            switch (nutrient) {
                case "kiloCalories":
                    BigDecimal relatedKiloCalories = ((MenuRelatedModifierResponseDto) modifier).multipliedKiloCalories;
                    if (relatedKiloCalories != null) {
                        nutrientValue = relatedKiloCalories;
                    }
                    break;
                case "protein":
                    BigDecimal relatedProtein = ((MenuRelatedModifierResponseDto) modifier).multipliedProtein;
                    if (relatedProtein != null) {
                        nutrientValue = relatedProtein;
                    }
                    break;
                case "carbohydrate":
                    BigDecimal relatedCarbohydrate = ((MenuRelatedModifierResponseDto) modifier).multipliedCarbohydrate;
                    if (relatedCarbohydrate != null) {
                        nutrientValue = relatedCarbohydrate;
                    }
                    break;
                case "fat":
                    BigDecimal relatedFat = ((MenuRelatedModifierResponseDto) modifier).multipliedFat;
                    if (relatedFat != null) {
                        nutrientValue = relatedFat;
                    }
                    break;
            }
        }
        // total must be non-null. computeNutrition passes only its running totals, which start at
        // zero.
        Intrinsics.checkNotNull(total);
        BigDecimal sum = total.add(nutrientValue.multiply(BigDecimal.valueOf(quantity)));
        Intrinsics.checkNotNullExpressionValue(sum, "add(...)");
        return sum;
    }

    /**
     * Adds whichever of first and second are non-null and returns the sum only when it is above
     * zero, so both null, a zero sum or a negative sum all give null. Example: null and 0 give
     * null, while 5 and 2 give 7.
     */
    private final BigDecimal sumIfPositive(BigDecimal first, BigDecimal second) {
        BigDecimal KILO_CALORIES = BigDecimal.ZERO;
        for (BigDecimal value : CollectionsKt.listOfNotNull(new BigDecimal[]{first, second})) {
            KILO_CALORIES = KILO_CALORIES.add(value);
        }
        if (KILO_CALORIES.compareTo(BigDecimal.ZERO) > 0) {
            return KILO_CALORIES;
        }
        return null;
    }
}
