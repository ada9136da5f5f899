/*
 * Immutable response describing one confirmation request: its UUID id, how it is checked, an
 * optional link and an optional code length. Gson fills the fields, and equals and hashCode
 * compare all four. The extra getters at the end expose the same values under other names, turning
 * the check type into its raw number.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationRequestDto {
    @SerializedName("confirmationRequestId")
    private final UUID confirmationRequestId;

    @SerializedName("confirmationCheckType")
    private final ConfirmationCheckType confirmationCheckType;

    /**
     * May be null; equals and hashCode allow for this, as they do for codeLength.
     */
    @SerializedName("linkForCustomer")
    private final String linkForCustomer;

    @SerializedName("codeLength")
    private final Integer codeLength;

    public ConfirmationRequestDto(UUID confirmationRequestId, ConfirmationCheckType confirmationCheckType,
            String linkForCustomer, Integer codeLength) {
        this.confirmationRequestId = confirmationRequestId;
        this.confirmationCheckType = confirmationCheckType;
        this.linkForCustomer = linkForCustomer;
        this.codeLength = codeLength;
    }

    public final UUID component1() {
        return confirmationRequestId;
    }

    public final ConfirmationCheckType component2() {
        return confirmationCheckType;
    }

    public final String component3() {
        return linkForCustomer;
    }

    public final Integer component4() {
        return codeLength;
    }

    public final ConfirmationRequestDto copy(UUID confirmationRequestId, ConfirmationCheckType confirmationCheckType,
            String linkForCustomer, Integer codeLength) {
        return new ConfirmationRequestDto(confirmationRequestId, confirmationCheckType, linkForCustomer, codeLength);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationRequestDto)) {
            return false;
        }
        ConfirmationRequestDto dto = (ConfirmationRequestDto) o;
        if (!Intrinsics.areEqual(confirmationRequestId, dto.confirmationRequestId)) {
            return false;
        }
        // The check type is an enum, so comparing references is enough.
        if (confirmationCheckType != dto.confirmationCheckType) {
            return false;
        }
        if (!Intrinsics.areEqual(linkForCustomer, dto.linkForCustomer)) {
            return false;
        }
        if (!Intrinsics.areEqual(codeLength, dto.codeLength)) {
            return false;
        }
        return true;
    }

    public final Integer getCodeLength() {
        return codeLength;
    }

    public final ConfirmationCheckType getConfirmationCheckType() {
        return confirmationCheckType;
    }

    @Override
    public int hashCode() {
        // Id and check type must be non-null here; with no link and no code length the result
        // reduces to (idHash * 31 + typeHash) * 961.
        int result = (confirmationRequestId.hashCode() * 31 + confirmationCheckType.hashCode()) * 31;
        String linkForCustomer = this.linkForCustomer;
        result = (result + (linkForCustomer == null ? 0 : linkForCustomer.hashCode())) * 31;
        Integer codeLength = this.codeLength;
        return result + (codeLength != null ? codeLength.hashCode() : 0);
    }

    public final UUID getConfirmationRequestId() {
        return confirmationRequestId;
    }

    public final String getLinkForCustomer() {
        return linkForCustomer;
    }

    @Override
    public String toString() {
        return "ConfirmationRequestDto(confirmationRequestId=" + confirmationRequestId + ", confirmationCheckType="
                + confirmationCheckType + ", linkForCustomer=" + linkForCustomer + ", codeLength=" + codeLength + ")";
    }

    /** The request's id, check type (its raw value), link and code length under the names the order's verify screen reads. */
    public final UUID getRequestId() {
        return confirmationRequestId;
    }

    public final int getCheckType() {
        // A null check type comes back as 0 instead of throwing; otherwise the enum's own
        // getValue() supplies the number.
        return confirmationCheckType == null ? 0 : confirmationCheckType.getValue();
    }

    public final String getLink() {
        return linkForCustomer;
    }

    /**
     * Same value as getCodeLength(), and null when the response had no code length.
     */
    public final Integer getCodeLengthOrNull() {
        return codeLength;
    }
}
