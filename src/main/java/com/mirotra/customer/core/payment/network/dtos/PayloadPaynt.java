package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder; both fields may be null, and equals, hashCode and toString treat null as
 * an ordinary value.
 */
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
     * Bit 1 of i keeps the existing checkoutId and bit 2 keeps the existing integrity; the passed
     * values are used only where their bit is clear. With i = 3, the result is an equal copy.
     */
    public static PayloadPaynt copy$default(PayloadPaynt payloadPaynt, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = payloadPaynt.checkoutId;
        }
        if ((i & 2) != 0) {
            str2 = payloadPaynt.integrity;
        }
        return payloadPaynt.copy(str, str2);
    }

    public final String getCheckoutId() {
        return this.checkoutId;
    }

    public final String getIntegrity() {
        return this.integrity;
    }

    public final PayloadPaynt copy(String str, String str2) {
        return new PayloadPaynt(str, str2);
    }

    public final String getCheckoutIdValue() {
        return this.checkoutId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadPaynt)) {
            return false;
        }
        PayloadPaynt payloadPaynt = (PayloadPaynt) obj;
        if (!Intrinsics.areEqual(this.checkoutId, payloadPaynt.checkoutId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.integrity, payloadPaynt.integrity)) {
            return false;
        }
        return true;
    }

    public final String getIntegrityValue() {
        return this.integrity;
    }

    @Override
    public int hashCode() {
        String str = this.checkoutId;
        // Null fields hash as 0, so an instance with both fields null hashes to 0.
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
