/*
 * Immutable bank entry with a name, a logo and a url, read by Gson under those keys, with value
 * equality over all three. The constructor and copy throw on null for any field, which is why
 * hashCode calls hashCode on each field without a null check. copy$default picks each field from
 * the old instance or from the arguments by mask bit, then goes through copy, so the same null
 * checks apply to the result. getUrl, getUrlValue and getSchema all return the same url.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SbpBankMember {

    public static final int DEFAULT_VALUE = 0;

    @SerializedName("name")
    private final String name;

    @SerializedName("logo")
    private final String logo;

    @SerializedName("url")
    private final String url;

    public SbpBankMember(String name, String logo, String url) {
        // Each check throws on null and names the parameter; the checks run before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.logo = logo;
        this.url = url;
    }

    /**
     * Mask bits 1, 2 and 4 keep the existing name, logo and url. With mask = 5, the copy takes a new
     * logo only.
     */
    public static SbpBankMember copy$default(SbpBankMember sbpBankMember, String name, String logo, String url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = sbpBankMember.name;
        }
        if ((mask & 2) != 0) {
            logo = sbpBankMember.logo;
        }
        if ((mask & 4) != 0) {
            url = sbpBankMember.url;
        }
        // Going through copy means a null taken from the arguments still fails the null checks.
        return sbpBankMember.copy(name, logo, url);
    }

    public final String getName() {
        return this.name;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getUrl() {
        return this.url;
    }

    public final SbpBankMember copy(String name, String logo, String url) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(url, "url");
        return new SbpBankMember(name, logo, url);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SbpBankMember)) {
            return false;
        }
        SbpBankMember sbpBankMember = (SbpBankMember) other;
        // The fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.name, sbpBankMember.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, sbpBankMember.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, sbpBankMember.url)) {
            return false;
        }
        return true;
    }

    public final String getLogoValue() {
        return this.logo;
    }

    public final String getNameValue() {
        return this.name;
    }

    public final String getUrlValue() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as ((name * 31) + logo) * 31 + url, using the same fields as
        // equals so that equal members hash alike.
        return (((this.name.hashCode() * 31) + this.logo.hashCode()) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "SbpBankMember(name=" + this.name + ", logo=" + this.logo + ", url=" + this.url + ")";
    }

    /** The link that opens the bank's app for the payment (its url), as the bank list hands it on when tapped. */
    public final String getSchema() {
        return this.url;
    }
}
