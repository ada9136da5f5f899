/*
 * Immutable response from SbpServiceApi.getMembers, holding a version, platform, type and the list
 * of SbpBankMember entries, read by Gson under those keys. The constructor and copy throw on null
 * for any of the four fields. equals and hashCode cover all four, and the list is compared through
 * its own equals. Every field also has a second getter ending in Value that returns the same
 * reference. The member list is handed out as stored, so any change made through it shows in this
 * object.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SbpResponseDto {

    public static final int DEFAULT_VALUE = 8;

    @SerializedName("version")
    private final String version;

    @SerializedName("platform")
    private final String platform;

    @SerializedName("type")
    private final String type;

    @SerializedName("members")
    private final List<SbpBankMember> members;

    public SbpResponseDto(String version, String platform, String type, List<SbpBankMember> members) {
        // All four checks run before any assignment, and a null argument throws with its parameter
        // name.
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(members, "members");
        this.version = version;
        this.platform = platform;
        this.type = type;
        this.members = members;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep version, platform, type and members. With mask = 8, only the
     * member list comes from the original, and the list is shared rather than rebuilt.
     */
    public static SbpResponseDto copy$default(SbpResponseDto sbpResponseDto, String version, String platform, String type, List members, int mask, Object marker) {
        if ((mask & 1) != 0) {
            version = sbpResponseDto.version;
        }
        if ((mask & 2) != 0) {
            platform = sbpResponseDto.platform;
        }
        if ((mask & 4) != 0) {
            type = sbpResponseDto.type;
        }
        if ((mask & 8) != 0) {
            members = sbpResponseDto.members;
        }
        // Going through copy means values taken from the arguments still pass the null checks.
        return sbpResponseDto.copy(version, platform, type, members);
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getType() {
        return this.type;
    }

    public final List<SbpBankMember> getMembers() {
        return this.members;
    }

    public final SbpResponseDto copy(String version, String platform, String type, List<SbpBankMember> members) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(members, "members");
        return new SbpResponseDto(version, platform, type, members);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SbpResponseDto)) {
            return false;
        }
        SbpResponseDto sbpResponseDto = (SbpResponseDto) other;
        if (!Intrinsics.areEqual(this.version, sbpResponseDto.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, sbpResponseDto.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, sbpResponseDto.type)) {
            return false;
        }
        // List equality compares the members pair by pair in order, so the same banks in a
        // different order make the two responses unequal.
        if (!Intrinsics.areEqual(this.members, sbpResponseDto.members)) {
            return false;
        }
        return true;
    }

    public final List<SbpBankMember> getMembersValue() {
        return this.members;
    }

    public final String getPlatformValue() {
        return this.platform;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with the 31 multiplier in field order. The list hash is built
        // from each SbpBankMember.hashCode, which keeps it consistent with the element-by-element
        // equals.
        return (((((this.version.hashCode() * 31) + this.platform.hashCode()) * 31) + this.type.hashCode()) * 31) + this.members.hashCode();
    }

    public final String getTypeValue() {
        return this.type;
    }

    public final String getVersionValue() {
        return this.version;
    }

    @Override
    public String toString() {
        // members is printed through the list's toString, which uses each SbpBankMember.toString.
        return "SbpResponseDto(version=" + this.version + ", platform=" + this.platform + ", type=" + this.type + ", members=" + this.members + ")";
    }
}
