/*
 * Wraps one menu modifier for display and ordering, backed either by a related-modifier DTO or by
 * a common-modifier DTO together with its group DTO. Nearly every accessor branches on whether
 * relatedModifier is set, so an item built with the common constructor needs non-null
 * commonModifier and commonModifierGroup. Selection changes go through add, decrement and clear,
 * which change the quantity fields on the DTOs themselves. For related modifiers they also report
 * the change to a ModifierSelectionState under a ModifierViewGroupKey of id and view number.
 * toRequestDto then turns the current selection into an order request.
 */
package app.modifier;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import ordering.modifiers.ModifierSelectionState;

import callbacks.Callback2;
import callbacks.ItemOwner;

import java.math.BigDecimal;
import java.util.List;

public class ModifierItem {

    public ModifierLayout menuData;
    public MenuRelatedModifierResponseDto relatedModifier;
    public Callback2 secondaryAmount;
    public Callback2 primaryAmount;
    public ItemOwner primaryLimit;
    public ItemOwner secondaryLimit;
    public MenuCommonModifierResponseDto commonModifier;
    public MenuCommonModifierGroupResponseDto commonModifierGroup;
    public List<ModifierItem> subModifiers;
    public boolean expanded;

    /**
     * Related-modifier form: it leaves commonModifier and commonModifierGroup null, which is what
     * isRelated relies on.
     */
    public ModifierItem(final ModifierLayout menuData, final MenuRelatedModifierResponseDto relatedModifier) {
        this.menuData = menuData;
        this.relatedModifier = relatedModifier;
    }

    /**
     * Common-modifier form: both DTOs are needed because quantity, optionality and limits are read
     * from the group, while name, id and price come from the modifier.
     */
    public ModifierItem(final ModifierLayout menuData, final MenuCommonModifierResponseDto commonModifier, final MenuCommonModifierGroupResponseDto commonModifierGroup) {
        this.menuData = menuData;
        this.commonModifier = commonModifier;
        this.commonModifierGroup = commonModifierGroup;
    }

    public boolean isRequired() {
        // Related items read the group-level required flag from their own DTO; common items read
        // the flag on the modifier itself.
        return isRelated() ? relatedModifier.isHasRequiredGroup() : commonModifier.isRequired();
    }

    public boolean isValidQuantity(final Integer quantity) {
        // True when the quantity breaks the group limits: below the minimum, or above a non-zero
        // maximum. An optional group at zero is exempt. With min 1 and max 3 on a paid group, 0
        // and 4 give true and 2 gives false; an unpaid group at 0 gives false. Both values are
        // unboxed, so a null quantity or minimum throws.
        return (quantity < getGroupMinQuantity() || getGroupMaxQuantity() != 0 && quantity > getGroupMaxQuantity()) && !(!isPaid() && quantity == 0);
    }

    public Boolean getHidePrice() {
        if (relatedModifier != null) {
            // A null hide flag counts as false, and common modifiers never hide their price here.
            return relatedModifier.groupHideModifiersPrice != null ? relatedModifier.groupHideModifiersPrice : false;
        } else {
            return false;
        }
    }

    public boolean isRelated() {
        return relatedModifier != null;
    }

    public boolean isPaid() {
        // Paid here means the group is not optional.
        return isRelated() ? !relatedModifier.isGroupOptional() : !commonModifierGroup.isOptional();
    }

    public boolean hasNutritionInfo() {
        // Common data is checked before related data. Any one of the four fields being present is
        // enough, zero included.
        if (commonModifier != null) {
            return commonModifier.sodium != null || commonModifier.fiber != null || commonModifier.sugar != null || commonModifier.saturatedFat != null;
        }

        if (relatedModifier != null) {
            return relatedModifier.sodium != null || relatedModifier.fiber != null || relatedModifier.sugar != null || relatedModifier.saturatedFat != null;
        }

        return false;
    }

    public ModifierViewGroupKey buildKey(final ModifierSelectionState stateHolder) {
        // Related items key on modifier id and view number, and common items on group id with view
        // 0. The state holder then maps that key to its parent key.
        return stateHolder.getParentKey(new ModifierViewGroupKey(isRelated() ? relatedModifier.relatedModifierId : commonModifierGroup.modifierGroupId, isRelated() ? relatedModifier.viewNumber : 0));
    }

    public void setRelatedModifier(final MenuRelatedModifierResponseDto relatedModifier) {
        this.relatedModifier = relatedModifier;
    }

    /**
     * @return true if stopListInfo is not null
     */
    public boolean hasStopList() {
        // Common data takes precedence: if commonModifier is set, the related DTO is never
        // consulted.
        if (commonModifier != null) {
            return commonModifier.stopListInfo != null;
        }
        return relatedModifier != null && relatedModifier.stopListInfo != null;
    }

    /**
     * Removes one item from the selected quantity
     *
     * @param client client modifier state
     */
    public void removeOne(final ModifierSelectionState client) {
        decrement(client);
    }

    /**
     * Decrement selected quantity
     *
     * @param client client modifier state
     */
    public void decrement(final ModifierSelectionState client) {
        if (relatedModifier != null) {
            /* The selected quantity never goes below 0 */
            if (--relatedModifier.quantity < 0) {
                relatedModifier.quantity = 0;
            }
            // The selection state is told on every call, even when the quantity was already 0.
            client.decrementQuantity(new ModifierViewGroupKey(relatedModifier.relatedModifierId, relatedModifier.viewNumber));
        } else if (commonModifier != null) {
            /* The selected quantities never go below 0 */
            if (--commonModifier.quantity < 0) {
                commonModifier.quantity = 0;
            }
            // The group count moves together with the modifier's count, and each floor at 0 is
            // applied separately.
            if (--commonModifierGroup.quantity < 0) {
                commonModifierGroup.quantity = 0;
            }
        }
    }

    /**
     * Get group name of the item: for common modifier the name of the group,
     * for related modifier an empty string
     *
     * @return String
     */
    public String getGroupName() {
        return isRelated() ? "" : commonModifierGroup.name;
    }

    /**
     * Get selected quantity of common modifier group
     *  @return null for related modifier not be null for common modifiers group
     */
    public Integer getQuantity() {
        return !isRelated() ? commonModifierGroup.quantity : null;
    }

    /**
     * Get first free quantity of the item
     *
     * @return int
     */
    public int getFirstFreeQuantity() {
        // Related data is checked first; a common item without commonModifier falls through to 0.
        if (isRelated()) {
            return relatedModifier.firstFreeQuantity;
        }
        if (commonModifier != null) {
            return commonModifier.firstFreeQuantity;
        }
        return 0;
    }

    /**
     * Get modifier price
     *
     * @return BigDecimal
     */
    public BigDecimal getPrice() {
        if (relatedModifier != null) {
            // Picks the lower of promo and regular price, compared as floats. With price 5.00 and
            // promo 4.50 it returns 4.50, and equal values return price. Both values must be
            // non-null.
            return relatedModifier.priceWithPromo.floatValue() < relatedModifier.price.floatValue() ? relatedModifier.priceWithPromo : relatedModifier.price;
        }

        if (commonModifier != null) {
            return commonModifier.priceWithPromo.floatValue() < commonModifier.price.floatValue() ? commonModifier.priceWithPromo : commonModifier.price;
        }
        return BigDecimal.ZERO;
    }

    /**
     * @return modifier group Free quantity
     */
    public int getGroupFreeQuantity() {
        if (isRelated()) {
            // A null group free quantity becomes 0.
            return relatedModifier.groupFreeQuantity != null ? relatedModifier.groupFreeQuantity : 0;
        }
        if (commonModifier != null) {
            // Gated on commonModifier, but the value comes from the group DTO.
            return commonModifierGroup.groupFreeQuantity != null ? commonModifierGroup.groupFreeQuantity : 0;
        }
        return 0;
    }

    public String getGroupId() {
        // Related items use their own groupId field here, not relatedModifierId.
        return isRelated() ? relatedModifier.groupId : commonModifierGroup.modifierGroupId;
    }

    /**
     * Gets the minimal quantity of modifier group
     *
     * @return int
     */
    public int getMinimalQuantity() {
        if (relatedModifier != null) {
            // Returns the value of the DTO's group maximum getter, with null mapped to 0.
            return relatedModifier.getGroupMaxQuantity() == null ? 0 : relatedModifier.getGroupMaxQuantity();
        }
        if (commonModifier != null) {
            return commonModifierGroup.getGroupMaxQuantity() == null ? 0 : commonModifierGroup.getGroupMaxQuantity();
        }
        return 0;
    }

    public String getImageId() {
        if (relatedModifier != null && relatedModifier.image != null) {
            return relatedModifier.image.imageId;
        }
        if (commonModifier != null && commonModifier.image != null) {
            return commonModifier.image.imageId;
        }
        return null;
    }

    public Integer getGroupMaxQuantity() {
        // A null maximum becomes 0, which isValidQuantity treats as having no upper limit.
        return isRelated() ? relatedModifier.groupMaxQuantity != null ? relatedModifier.groupMaxQuantity : 0 : commonModifierGroup.groupMaxQuantity != null ? commonModifierGroup.groupMaxQuantity : 0;
    }

    public Integer getGroupMinQuantity() {
        // Unlike the maximum, no null default is applied here.
        return isRelated() ? relatedModifier.getGroupMinQuantity() : commonModifierGroup.getGroupMinQuantity();
    }

    public String getDisplayName() {
        final StringBuilder displayText = new StringBuilder(getItemName());
        displayText.append(" (");
        // The quantity prefix appears only for positive selections. With 2 selected the result is
        // "Name (2 x amount)"; with none it is "Name (amount)". The amount is formatted by
        // CustomerFormatHelper.
        if (getSelectedQuantity() > 0) {
            displayText.append(getSelectedQuantity()).append(" x ");
        }
        displayText.append(CustomerFormatHelper.formatAmount(getAmount())).append(")");
        return displayText.toString();
    }

    public String getModifierId() {
        // Common items use the modifier's own id, not its group's id.
        return isRelated() ? relatedModifier.relatedModifierId : commonModifier.modifierId;
    }

    public String getLabel(final ModifierSelectionState stateHolder) {
        // Both label builders return an object, and only its sectionLabel is used.
        return (isRelated() ? stateHolder.buildRelatedLabel(relatedModifier) : stateHolder.buildCommonGroupLabel(commonModifierGroup)).sectionLabel;
    }

    public String getItemName() {
        return isRelated() ? relatedModifier.name : commonModifier.name;
    }

    public OrderingModifierRequestDto toRequestDto() {
        // The request carries the id and the current selected quantity; localOnly marks related
        // modifiers.
        final OrderingModifierRequestDto request = new OrderingModifierRequestDto(isRelated() ? relatedModifier.relatedModifierId : commonModifier.modifierId, isRelated() ? relatedModifier.quantity : commonModifier.quantity);
        request.localOnly = isRelated();
        return request;
    }

    public BigDecimal getAmount() {
        // The price comes from each DTO's getEffectivePrice, unlike getPrice, which picks between
        // price and priceWithPromo itself.
        return isRelated() ? relatedModifier.getEffectivePrice() : commonModifier.getEffectivePrice();
    }

    public int getSelectedQuantity() {
        // Read straight from the DTO fields that add and decrement change.
        return isRelated() ? relatedModifier.quantity : commonModifier.quantity;
    }

    /**
     * @return available stop-list quantity, 0 when there is no stop-list info
     */
    public int getAvailableQuantity() {
        // Common stop-list info wins when both DTOs have one.
        if (commonModifier != null && commonModifier.stopListInfo != null) {
            return commonModifier.stopListInfo.availableQuantity;
        }
        if (relatedModifier != null && relatedModifier.stopListInfo != null) {
            return relatedModifier.stopListInfo.availableQuantity;
        }
        return 0;
    }

    /**
     * Gets Unit abbreviation
     *
     * @return int
     */
    public int getUnitAbbreviation() {
        // The volume unit is preferred, but only looked at when a base unit exists; with no base
        // unit the pieces abbreviation is returned.
        if (relatedModifier != null && relatedModifier.uom != null) {
            return relatedModifier.volumeUom == null ? relatedModifier.uom.abbreviationRes : relatedModifier.volumeUom.abbreviationRes;
        }
        if (commonModifier != null && commonModifier.uom != null) {
            return commonModifier.volumeUom == null ? commonModifier.uom.abbreviationRes : commonModifier.volumeUom.abbreviationRes;
        }
        return UnitsOfMeasure.PCS_PIECES.abbreviationRes;
    }

    public String getQuantityText() {
        if (relatedModifier != null) {
            return String.valueOf(relatedModifier.quantity);
        }
        if (commonModifier != null) {
            return String.valueOf(commonModifier.quantity);
        }
        // The text is empty only when neither DTO is set.
        return "";
    }

    public boolean hasDescription() {
        if (commonModifier != null) {
            // Description presence is decided by CryptoUtils.isNullOrEmpty, and common data is
            // checked first.
            return !CryptoUtils.isNullOrEmpty(commonModifier.description);
        }
        if (relatedModifier != null) {
            return !CryptoUtils.isNullOrEmpty(relatedModifier.description);
        }
        return false;
    }

    public boolean hasNetWeight() {
        if (commonModifier != null) {
            // compareTo ignores scale, so 0.00 counts as zero just like 0; equals would not.
            return commonModifier.netWeight != null && commonModifier.netWeight.compareTo(BigDecimal.ZERO) != 0;
        }
        if (relatedModifier != null) {
            return relatedModifier.netWeight != null && relatedModifier.netWeight.compareTo(BigDecimal.ZERO) != 0;
        }
        return false;
    }

    /**
     * Increments quantity of the item
     *
     * @param client client modifier state
     */
    public void add(final ModifierSelectionState client) {
        if (relatedModifier != null) {
            // Related increments are mirrored in the selection state under the same id and
            // view-number key that decrement uses.
            relatedModifier.quantity++;
            client.incrementCount(new ModifierViewGroupKey(relatedModifier.relatedModifierId, relatedModifier.viewNumber));
        } else if (commonModifier != null) {
            // Modifier and group counts rise together, matching decrement.
            commonModifier.quantity++;
            commonModifierGroup.quantity++;
        }
    }

    /**
     * Does modifier has nutrition information
     *
     * @return true of contains nutrition information
     */
    public boolean hasNutrition() {

        if (commonModifier != null) {
            // Returns false only when calories, protein, carbohydrate and fat are each null or
            // zero; any non-zero one gives true.
            if (commonModifier.multipliedKiloCalories == null || commonModifier.multipliedKiloCalories.compareTo(BigDecimal.ZERO) == 0) {
                if (commonModifier.multipliedProtein == null || commonModifier.multipliedProtein.compareTo(BigDecimal.ZERO) == 0) {
                    if (commonModifier.multipliedCarbohydrate == null || commonModifier.multipliedCarbohydrate.compareTo(BigDecimal.ZERO) == 0) {
                        if (commonModifier.multipliedFat == null || commonModifier.multipliedFat.compareTo(BigDecimal.ZERO) == 0) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        if (relatedModifier != null) {
            if (relatedModifier.multipliedKiloCalories == null || relatedModifier.multipliedKiloCalories.compareTo(BigDecimal.ZERO) == 0) {
                if (relatedModifier.multipliedProtein == null || relatedModifier.multipliedProtein.compareTo(BigDecimal.ZERO) == 0) {
                    if (relatedModifier.multipliedCarbohydrate == null || relatedModifier.multipliedCarbohydrate.compareTo(BigDecimal.ZERO) == 0) {
                        if (relatedModifier.multipliedFat == null || relatedModifier.multipliedFat.compareTo(BigDecimal.ZERO) == 0) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Different layout for different types of modifiers
     */
    public enum ModifierLayout {
        ITEM_MODIFIER_SIMPLE(2131558592),
        ITEM_MODIFIER_NON_PLURAL(2131558590),
        ITEM_MODIFIER_PLURAL(2131558591);

        /**
         * Each layout carries an int layoutId supplied at construction.
         */
        public int layoutId;

        ModifierLayout(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    /**
     * Related modifiers are counted under a shared key in the selection state.
     */
    public boolean hasGroupKey() {
        // Matches isRelated because only related items are reported to the selection state by add
        // and decrement.
        return isRelated();
    }

    /**
     * Removes every selected unit of this modifier.
     */
    public void clear(final ModifierSelectionState client) {
        // Relies on each decrement lowering the selected quantity by one. From 3 it runs three
        // times, notifying the state three times for a related item.
        while (getSelectedQuantity() > 0) {
            decrement(client);
        }
    }
}
