/*
 * Wraps one row of a modifier selection list. A row can be a list start or end marker, a section
 * label, a related or common modifier, or an order-history group, and its type tells
 * ModifierListAdapter how to treat it. When a row wraps a DTO, selection and quantity live on that
 * DTO, so isSelected and setSelected read and write the DTO first and use the local flag only for
 * the other rows. Listeners get the current value when they are registered. After that,
 * setSelected and setQuantity call them with a new value before storing it, except that
 * common-modifier rows notify no one. equals and hashCode include listeners and selection, while
 * isSameItem compares only which row this is.
 */
package com.mirotra.customer.core.store.misc;

import callbacks.ItemOwner;
import app.modifier.ModifierViewGroupKey;
import app.modifier.ModifierViewModel;

import com.mirotra.customer.core.store.adapters.ModifierListAdapter;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

public class ModifierListItem {
    /**
     * Each constructor sets this, and it decides which of the other fields carry meaning.
     */
    public ModifierListAdapter.ItemType type;
    public MenuRelatedModifierResponseDto relatedModifier;
    public MenuCommonModifierResponseDto commonModifier;
    public MenuCommonModifierGroupResponseDto commonModifierGroup;
    public ModifierViewModel orderItemModifier;
    public String sectionLabel;
    /**
     * This is null for start, end and section rows; otherwise it holds the DTO's id or the history
     * group key.
     */
    public final String modifiersId;
    /**
     * This is null for start, end and section rows and 0 for common-modifier rows; related and
     * history rows copy it from their source.
     */
    public Integer viewNumber;

    /**
     * This is read only for rows without a related or common modifier, because DTO-backed rows
     * keep their selection on the DTO.
     */
    boolean selected;
    ItemOwner listener;
    ItemOwner quantityChangedListener;

    /**
     * These marker rows carry no DTO, id or view number.
     */
    public ModifierListItem(boolean isListStart) {
        type = isListStart ? ModifierListAdapter.ItemType.ITEM_LIST_START : ModifierListAdapter.ItemType.ITEM_LIST_END;
        modifiersId = null;
    }

    /**
     * The plural flag only picks the row type; the related DTO is shared, not copied, so later
     * edits write through to it.
     */
    public ModifierListItem(MenuRelatedModifierResponseDto d, boolean isMultipleRelatedModifiers) {
        type = isMultipleRelatedModifiers ? ModifierListAdapter.ItemType.ITEM_RELATED_MODIFIER_PLURAL : ModifierListAdapter.ItemType.ITEM_RELATED_MODIFIER;
        relatedModifier = d;
        modifiersId = d.relatedModifierId;
        viewNumber = d.viewNumber;
    }

    /**
     * Without a parent group the row is always the plural type, and the view number is fixed at 0.
     */
    public ModifierListItem(MenuCommonModifierResponseDto d) {
        type = ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER_PLURAL;
        commonModifier = d;
        modifiersId = d.modifierId;
        viewNumber = 0;
    }

    /**
     * The parent group is stored only for isSelected's fallback; the id still comes from the
     * modifier, not the group.
     */
    public ModifierListItem(MenuCommonModifierResponseDto d, MenuCommonModifierGroupResponseDto parentGroup, boolean isMultipleCommonModifiers) {
        type = isMultipleCommonModifiers ? ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER_PLURAL : ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER;
        commonModifier = d;
        commonModifierGroup = parentGroup;
        modifiersId = d.modifierId;
        viewNumber = 0;
    }

    public ModifierListItem(String sectionLabel) {
        type = ModifierListAdapter.ItemType.ITEM_SECTION;
        this.sectionLabel = sectionLabel;
        modifiersId = null;
    }

    /**
     * This reads the static ModifierListAdapter.historyItemKey, so that key must be non-null when
     * the constructor runs. Every row built while the key stays the same gets the same id and view
     * number.
     */
    public ModifierListItem(ModifierViewModel orderModifier) {
        orderItemModifier = orderModifier;
        type = ModifierListAdapter.ItemType.ITEM_MODIFIER_GROUP;

        // id and view number come from the adapter's shared history group key
        ModifierViewGroupKey historyGroupKey = ModifierListAdapter.historyItemKey;
        modifiersId = historyGroupKey.groupKey;
        viewNumber = historyGroupKey.viewNumber;
    }

    /**
     * The checks run in a fixed order, and the first DTO present wins. For a common modifier, a
     * quantity of 2 reads as selected and 0 reads as not selected.
     */
    public boolean isSelected() {
        if (relatedModifier != null) {
            return relatedModifier.selected;
        }
        if (commonModifier != null) {
            return commonModifier.quantity > 0;
        }
        if (commonModifierGroup != null) {
            return commonModifierGroup.selected;
        }
        return selected;
    }

    public void clearQuantityChangedListener() {
        this.quantityChangedListener = null;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * The listener is called before the field changes, so during the call isSelected still returns
     * the old value.
     */
    public void setSelected(boolean value) {
        if (relatedModifier != null) {
            if (listener != null) listener.call(value);
            relatedModifier.selected = value;
            if (value) {
                // Selecting keeps an existing quantity, so 3 stays 3, and only raises 0 to 1;
                // deselecting always drops it to 0.
                relatedModifier.quantity = relatedModifier.quantity != 0 ? relatedModifier.quantity : 1;
            } else {
                relatedModifier.quantity = 0;
            }
            return;
        }
        // For common modifiers, selection exists only as quantity, and no listener is called.
        if (commonModifier != null) {
            if (value) {
                commonModifier.quantity = commonModifier.quantity != 0 ? commonModifier.quantity : 1;
            } else {
                commonModifier.quantity = 0;
            }
            return;
        }
        // Rows without a related or common modifier are handled here, and they store the selection
        // in the local flag.
        if (listener != null) listener.call(value);
        selected = value;
    }

    @Override
    public String toString() {
        return "ModifierListItem{" +
                "type=" + type +
                ", relatedModifier=" + relatedModifier +
                ", commonModifier=" + commonModifier +
                ", orderItemModifier=" + orderItemModifier +
                ", sectionLabel='" + sectionLabel + '\'' +
                ", modifiersId='" + modifiersId + '\'' +
                ", viewNumber=" + viewNumber +
                ", isSelected=" + selected +
                ", listener=" + listener +
                ", quantityChangedListener=" + quantityChangedListener +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModifierListItem that = (ModifierListItem) o;

        // Unlike isSameItem, this compares the selection flag and both listeners, so the same row
        // with a different listener is not equal.
        if (selected != that.selected) return false;
        if (type != that.type) return false;
        if (relatedModifier != null ? !relatedModifier.equals(that.relatedModifier) : that.relatedModifier != null)
            return false;
        if (commonModifier != null ? !commonModifier.equals(that.commonModifier) : that.commonModifier != null)
            return false;
        if (orderItemModifier != null ? !orderItemModifier.equals(that.orderItemModifier) : that.orderItemModifier != null)
            return false;
        if (modifiersId != null ? !modifiersId.equals(that.modifiersId) : that.modifiersId != null)
            return false;
        if (viewNumber != null ? !viewNumber.equals(that.viewNumber) : that.viewNumber != null)
            return false;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null)
            return false;
        return quantityChangedListener != null ? quantityChangedListener.equals(that.quantityChangedListener) : that.quantityChangedListener == null;

    }

    /**
     * This is the identity check: it covers type, label, the wrapped DTOs, id and view number. It
     * ignores selection and listeners, so a row counts as the same after its selection or
     * listeners change.
     */
    public boolean isSameItem(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModifierListItem that = (ModifierListItem) o;

        if (type != that.type) return false;
        if (sectionLabel != null ? !sectionLabel.equals(that.sectionLabel) : that.sectionLabel != null)
            return false;
        if (relatedModifier != null ? !relatedModifier.equals(that.relatedModifier) : that.relatedModifier != null)
            return false;
        if (commonModifier != null ? !commonModifier.equals(that.commonModifier) : that.commonModifier != null)
            return false;
        if (orderItemModifier != null ? !orderItemModifier.equals(that.orderItemModifier) : that.orderItemModifier != null)
            return false;
        if (modifiersId != null ? !modifiersId.equals(that.modifiersId) : that.modifiersId != null)
            return false;
        return viewNumber != null ? viewNumber.equals(that.viewNumber) : that.viewNumber == null;

    }

    /**
     * This can only be used on rows built from a related modifier, because it dereferences
     * relatedModifier.quantity to push the current value to the new listener straight away.
     */
    public void setQuantityChangedListener(ItemOwner listener) {
        quantityChangedListener = listener;
        quantityChangedListener.call(relatedModifier.quantity);
    }

    /**
     * The listener is fired at once with isSelected, so a bound view shows the current state
     * without waiting for a change.
     */
    public void setListener(ItemOwner<Boolean> listener) {
        this.listener = listener;
        this.listener.call(this.isSelected());
    }

    /**
     * Rows without a related modifier ignore this call; otherwise the listener gets q before the
     * DTO is updated.
     */
    public void setQuantity(Integer q) {
        if (relatedModifier != null) {
            if (quantityChangedListener != null) quantityChangedListener.call(q);
            relatedModifier.quantity = q;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual 31-multiplier chain, and null fields add 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (relatedModifier != null ? relatedModifier.hashCode() : 0);
        result = 31 * result + (commonModifier != null ? commonModifier.hashCode() : 0);
        result = 31 * result + (orderItemModifier != null ? orderItemModifier.hashCode() : 0);
        result = 31 * result + (sectionLabel != null ? sectionLabel.hashCode() : 0);
        result = 31 * result + (modifiersId != null ? modifiersId.hashCode() : 0);
        result = 31 * result + (viewNumber != null ? viewNumber.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (quantityChangedListener != null ? quantityChangedListener.hashCode() : 0);
        return result;
    }
}
