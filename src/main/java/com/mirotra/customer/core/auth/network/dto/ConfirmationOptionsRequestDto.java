/*
 * Immutable request body naming a contact by a numeric type and a value. Positional component
 * accessors, copy and value-based equals, hashCode and toString are all built from those two
 * fields.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationOptionsRequestDto {
    @SerializedName("contactType")
    private final int contactType;

    @SerializedName("contactValue")
    private final String contactValue;

    public ConfirmationOptionsRequestDto(int contactType, String contactValue) {
        this.contactType = contactType;
        this.contactValue = contactValue;
    }

    public final int component1() {
        return contactType;
    }

    public final String component2() {
        return contactValue;
    }

    /**
     * Always builds a new instance from both arguments; the receiver's own fields are not read.
     */
    public final ConfirmationOptionsRequestDto copy(int contactType, String contactValue) {
        return new ConfirmationOptionsRequestDto(contactType, contactValue);
    }

    public final int getContactType() {
        return contactType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationOptionsRequestDto)) {
            return false;
        }
        ConfirmationOptionsRequestDto dto = (ConfirmationOptionsRequestDto) o;
        if (contactType != dto.contactType) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // contactValue on either side does not throw here.
        if (!Intrinsics.areEqual(contactValue, dto.contactValue)) {
            return false;
        }
        return true;
    }

    public final String getContactValue() {
        return contactValue;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so type 2 with value "a" (hash 97) gives 2 * 31
        // + 97 = 159; unlike equals, this needs a non-null contactValue.
        return Integer.hashCode(contactType) * 31 + contactValue.hashCode();
    }

    @Override
    public String toString() {
        return "ConfirmationOptionsRequestDto(contactType=" + contactType + ", contactValue=" + contactValue + ")";
    }
}
