/*
 * Immutable value for one row of the points history: an order number, the points earned and spent,
 * and its creation time kept as the raw string from the JSON. No field is checked for null, and
 * the two point counts are plain ints, so a row missing them reads as 0. A list of these arrives
 * inside ListResponseOfCustomerPointsHistoryDto, and the methods with a 2 suffix plus the static
 * copy overload return the same data under other names.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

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
     * Mask bits pick which fields keep their current value: 1 orderNumber, 2 pointsEarned, 4
     * pointsSpent, 8 created. With mask 6, passing pointsEarned 10 and pointsSpent 3 still keeps
     * the current counts and takes only the passed orderNumber and created.
     */
    public static CustomerPointsHistoryDto copy$default(CustomerPointsHistoryDto customerPointsHistoryDto, String orderNumber, int pointsEarned, int pointsSpent, String created, int mask, Object marker) {
        if ((mask & 1) != 0) {
            orderNumber = customerPointsHistoryDto.orderNumber;
        }
        if ((mask & 2) != 0) {
            pointsEarned = customerPointsHistoryDto.pointsEarned;
        }
        if ((mask & 4) != 0) {
            pointsSpent = customerPointsHistoryDto.pointsSpent;
        }
        if ((mask & 8) != 0) {
            created = customerPointsHistoryDto.created;
        }
        return customerPointsHistoryDto.copy(orderNumber, pointsEarned, pointsSpent, created);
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

    public final CustomerPointsHistoryDto copy(String orderNumber, int pointsEarned, int pointsSpent, String created) {
        return new CustomerPointsHistoryDto(orderNumber, pointsEarned, pointsSpent, created);
    }

    /**
     * Compares all four fields, the strings null-safely through Intrinsics.areEqual and the counts
     * with !=.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPointsHistoryDto)) {
            return false;
        }
        CustomerPointsHistoryDto customerPointsHistoryDto = (CustomerPointsHistoryDto) other;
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

    /**
     * Nulls hash as 0. For orderNumber null, 5 earned, 0 spent and created null, the result is
     * ((0*31 + 5)*31 + 0)*31 + 0 = 4805.
     */
    public int hashCode() {
        String str = this.orderNumber;
        int i = 0;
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

    public CustomerPointsHistoryDto(String orderNumber, int pointsEarned, int pointsSpent, String created) {
        this.orderNumber = orderNumber;
        this.pointsEarned = pointsEarned;
        this.pointsSpent = pointsSpent;
        this.created = created;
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
        // Delegates unchanged, so the mask bits mean the same as in copy$default, and a mask of 15
        // returns a copy equal to dto.
        return copy$default(dto, orderNumber, pointsEarned, pointsSpent, created, mask, marker);
    }

    /**
     * Same value as getOrderNumber; getCreated2 below likewise mirrors getCreated.
     */
    public final String getOrderNumber2() {
        return getOrderNumber();
    }

    public final String getCreated2() {
        return getCreated();
    }
}
