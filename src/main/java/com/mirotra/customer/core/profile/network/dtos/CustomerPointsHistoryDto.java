package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two point counts are primitive ints, so absent JSON values read as 0. orderNumber and
 * created may be null.
 */
public final class CustomerPointsHistoryDto {
    public static final int stabilityVersion = 0;
    @SerializedName("created")
    private final String created;
    @SerializedName("orderNumber")
    private final String orderNumber;
    @SerializedName("pointsEarned")
    private final int pointsEarned;
    @SerializedName("pointsSpent")
    private final int pointsSpent;

    /**
     * Argument order follows the component order (orderNumber, earned, spent, created), not the
     * field declaration order. The mask bits 1, 2, 4 and 8 map to those four in turn.
     */
    public static CustomerPointsHistoryDto copy$default(CustomerPointsHistoryDto customerPointsHistoryDto, String str, int i, int i2, String str2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            str = customerPointsHistoryDto.orderNumber;
        }
        if ((i3 & 2) != 0) {
            i = customerPointsHistoryDto.pointsEarned;
        }
        if ((i3 & 4) != 0) {
            i2 = customerPointsHistoryDto.pointsSpent;
        }
        if ((i3 & 8) != 0) {
            str2 = customerPointsHistoryDto.created;
        }
        return customerPointsHistoryDto.copy(str, i, i2, str2);
    }

    public final String component1() {
        return this.orderNumber;
    }

    public final int component2() {
        return this.pointsEarned;
    }

    public final int component3() {
        return this.pointsSpent;
    }

    public final String component4() {
        return this.created;
    }

    /**
     * No null checks here. Any field may be null except the int counts.
     */
    public final CustomerPointsHistoryDto copy(String str, int i, int i2, String str2) {
        return new CustomerPointsHistoryDto(str, i, i2, str2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerPointsHistoryDto)) {
            return false;
        }
        CustomerPointsHistoryDto customerPointsHistoryDto = (CustomerPointsHistoryDto) obj;
        if (!Intrinsics.areEqual(this.orderNumber, customerPointsHistoryDto.orderNumber)) {
            return false;
        }
        if (this.pointsEarned != customerPointsHistoryDto.pointsEarned) {
            return false;
        }
        if (this.pointsSpent != customerPointsHistoryDto.pointsSpent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, customerPointsHistoryDto.created)) {
            return false;
        }
        return true;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public int hashCode() {
        String str = this.orderNumber;
        int i = 0;
        // A null orderNumber or created contributes 0 to the hash, so it stays consistent with
        // equals, where two nulls compare equal.
        int hashCode = (((((str == null ? 0 : str.hashCode()) * 31) + Integer.hashCode(this.pointsEarned)) * 31) + Integer.hashCode(this.pointsSpent)) * 31;
        String str2 = this.created;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerPointsHistoryDto(orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", pointsEarned=");
        sb.append(this.pointsEarned);
        sb.append(", pointsSpent=");
        sb.append(this.pointsSpent);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(')');
        return sb.toString();
    }

    public CustomerPointsHistoryDto(String str, int i, int i2, String str2) {
        this.orderNumber = str;
        this.pointsEarned = i;
        this.pointsSpent = i2;
        this.created = str2;
    }

    public final int getPointsEarned() {
        return this.pointsEarned;
    }

    public final int getPointsSpent() {
        return this.pointsSpent;
    }

    /** getPointsEarned under the name the home screen's points history uses. */

    // The fields under the names the points history sheet reads them by

    public final int getPointsEarned2() {
        return getPointsEarned();
    }

    /** getPointsSpent under the name the home screen's points history uses. */
    public final int getPointsSpent2() {
        return getPointsSpent();
    }

    /** copy$default under the name the home screen's points history calls it (mask bits keep the current fields). */
    public static CustomerPointsHistoryDto copy(CustomerPointsHistoryDto dto, String orderNumber, int pointsEarned, int pointsSpent, String created, int mask, Object marker) {
        return copy$default(dto, orderNumber, pointsEarned, pointsSpent, created, mask, marker);
    }

    public final String getOrderNumber2() {
        return getOrderNumber();
    }

    public final String getCreated2() {
        return getCreated();
    }
}
