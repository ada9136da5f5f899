/*
 * Immutable wrapper around one confirmation channel, read by Gson from the "confirmationType" key,
 * with value-based equals, hashCode and toString.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public final class ConfirmationTypeItem {
    @SerializedName("confirmationType")
    private final ConfirmationTypeEnum confirmationType;

    public ConfirmationTypeItem(ConfirmationTypeEnum confirmationType) {
        this.confirmationType = confirmationType;
    }

    public final ConfirmationTypeEnum component1() {
        return confirmationType;
    }

    /**
     * Returns a new item and ignores the receiver, so copy(x) equals new ConfirmationTypeItem(x).
     */
    public final ConfirmationTypeItem copy(ConfirmationTypeEnum confirmationType) {
        return new ConfirmationTypeItem(confirmationType);
    }

    public final ConfirmationTypeEnum getConfirmationType() {
        return confirmationType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationTypeItem)) {
            return false;
        }
        ConfirmationTypeItem item = (ConfirmationTypeItem) o;
        // Enum constants are singletons, so reference comparison decides equality, and two null
        // channels count as equal.
        return confirmationType == item.confirmationType;
    }

    @Override
    public int hashCode() {
        // Needs a non-null channel; enum hash codes come from object identity, so they can differ
        // between runs and should not be stored.
        return confirmationType.hashCode();
    }

    @Override
    public String toString() {
        return "ConfirmationTypeItem(confirmationType=" + confirmationType + ")";
    }

    /** The channel, under the name the order's verify screen reads it by. */
    public final ConfirmationTypeEnum getType() {
        return confirmationType;
    }
}
