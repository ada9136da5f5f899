/*
 * Immutable pair of a checkout id and an integrity string, read and written by Gson under those
 * names, with value equality over both fields. copy builds a new instance from the values it is
 * given. copy$default first takes each field whose mask bit is set from the existing instance,
 * then calls copy. Either field may be null, and equals, hashCode and toString all handle null.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadPaynt {

    public static final int DEFAULT_VALUE = 0;

    @SerializedName("checkoutId")
    private final String checkoutId;

    @SerializedName("integrity")
    private final String integrity;

    public PayloadPaynt(String checkoutId, String integrity) {
        this.checkoutId = checkoutId;
        this.integrity = integrity;
    }

    /**
     * Bit 1 of mask keeps the existing checkoutId and bit 2 keeps the existing integrity; the passed
     * values are used only where their bit is clear. With mask = 3, the result is an equal copy.
     */
    public static PayloadPaynt copy$default(PayloadPaynt payloadPaynt, String checkoutId, String integrity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            checkoutId = payloadPaynt.checkoutId;
        }
        if ((mask & 2) != 0) {
            integrity = payloadPaynt.integrity;
        }
        return payloadPaynt.copy(checkoutId, integrity);
    }

    public final String getCheckoutId() {
        return this.checkoutId;
    }

    public final String getIntegrity() {
        return this.integrity;
    }

    public final PayloadPaynt copy(String checkoutId, String integrity) {
        return new PayloadPaynt(checkoutId, integrity);
    }

    /**
     * Returns the same field as getCheckoutId.
     */
    public final String getCheckoutIdValue() {
        return this.checkoutId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayloadPaynt)) {
            return false;
        }
        PayloadPaynt payloadPaynt = (PayloadPaynt) other;
        // Intrinsics.areEqual treats two nulls as equal, so two instances whose checkout ids are
        // both null still match on this field.
        if (!Intrinsics.areEqual(this.checkoutId, payloadPaynt.checkoutId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.integrity, payloadPaynt.integrity)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same field as getIntegrity.
     */
    public final String getIntegrityValue() {
        return this.integrity;
    }

    @Override
    public int hashCode() {
        String str = this.checkoutId;
        // A null field counts as hash 0, in line with equals treating nulls as equal. Example:
        // with checkoutId null and integrity "x", the result is 0 * 31 + "x".hashCode().
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.integrity;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        return hashCode + hashCode2;
    }

    @Override
    public String toString() {
        return "PayloadPaynt(checkoutId=" + this.checkoutId + ", integrity=" + this.integrity + ")";
    }
}
