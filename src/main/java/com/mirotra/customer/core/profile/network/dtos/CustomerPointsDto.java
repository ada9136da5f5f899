/*
 * Immutable value holding a customer's available and reserved point balances plus the list of
 * point entries behind them, as returned by the points call. Both balances must be non-null
 * whenever it is built through the constructor or copy, while pointsList may be null. equals,
 * hashCode and toString all use the same three fields, and copy$default builds a changed copy by
 * choosing, field by field, between the current value and a new one.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This models customer points in account
 */
public final class CustomerPointsDto {
    public static final int stabilityVersion = 8;
    @SerializedName("availablePoints")
    private final BigDecimal availablePoints;
    @SerializedName("pointsList")
    private final List<CustomerPointsItemDto> pointsList;
    @SerializedName("reservedPoints")
    private final BigDecimal reservedPoints;

    /**
     * Each set mask bit keeps the current field instead of the passed argument: 1 availablePoints,
     * 2 reservedPoints, 4 pointsList. With mask 5 the copy takes the new reservedPoints and keeps
     * the other two.
     */
    public static CustomerPointsDto copy$default(CustomerPointsDto customerPointsDto, BigDecimal availablePoints, BigDecimal reservedPoints, List pointsList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            availablePoints = customerPointsDto.availablePoints;
        }
        if ((mask & 2) != 0) {
            reservedPoints = customerPointsDto.reservedPoints;
        }
        if ((mask & 4) != 0) {
            pointsList = customerPointsDto.pointsList;
        }
        return customerPointsDto.copy(availablePoints, reservedPoints, pointsList);
    }

    public final BigDecimal component1() {
        return this.availablePoints;
    }

    public final BigDecimal component2() {
        return this.reservedPoints;
    }

    public final List<CustomerPointsItemDto> component3() {
        return this.pointsList;
    }

    /**
     * Checks both balances before building, so a null availablePoints or reservedPoints throws
     * here rather than later in hashCode.
     */
    public final CustomerPointsDto copy(BigDecimal availablePoints, BigDecimal reservedPoints, List<CustomerPointsItemDto> pointsList) {
        Intrinsics.checkNotNullParameter(availablePoints, "availablePoints");
        Intrinsics.checkNotNullParameter(reservedPoints, "reservedPoints");
        return new CustomerPointsDto(availablePoints, reservedPoints, pointsList);
    }

    /**
     * BigDecimal equality counts scale, so balances of 1.0 and 1.00 make two otherwise equal
     * objects unequal; two null pointsList fields compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPointsDto)) {
            return false;
        }
        CustomerPointsDto customerPointsDto = (CustomerPointsDto) other;
        if (!Intrinsics.areEqual(this.availablePoints, customerPointsDto.availablePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reservedPoints, customerPointsDto.reservedPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsList, customerPointsDto.pointsList)) {
            return false;
        }
        return true;
    }

    public final BigDecimal getAvailablePoints() {
        return this.availablePoints;
    }

    public final List<CustomerPointsItemDto> getPointsList() {
        return this.pointsList;
    }

    public final BigDecimal getReservedPoints() {
        return this.reservedPoints;
    }

    /**
     * Combines the fields as (available*31 + reserved)*31 + list, with a null pointsList
     * contributing 0; the balances are dereferenced directly, relying on the constructor's null
     * checks.
     */
    public int hashCode() {
        int hashCode = ((this.availablePoints.hashCode() * 31) + this.reservedPoints.hashCode()) * 31;
        List<CustomerPointsItemDto> list = this.pointsList;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerPointsDto(availablePoints=");
        sb.append(this.availablePoints);
        sb.append(", reservedPoints=");
        sb.append(this.reservedPoints);
        sb.append(", pointsList=");
        sb.append(this.pointsList);
        sb.append(')');
        return sb.toString();
    }

    public CustomerPointsDto(BigDecimal availablePoints, BigDecimal reservedPoints, List<CustomerPointsItemDto> pointsList) {
        Intrinsics.checkNotNullParameter(availablePoints, "availablePoints");
        Intrinsics.checkNotNullParameter(reservedPoints, "reservedPoints");
        this.availablePoints = availablePoints;
        this.reservedPoints = reservedPoints;
        this.pointsList = pointsList;
    }

    /** The available points, under the name the profile's points item reads them by. */
    public final BigDecimal getAvailablePoints2() {
        return getAvailablePoints();
    }
}
