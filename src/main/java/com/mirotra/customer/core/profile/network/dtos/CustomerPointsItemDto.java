/*
 * Immutable value for one points entry: an amount with an optional start date and expiration date.
 * The amount must be non-null when built through the constructor or copy, and equals, hashCode and
 * toString all use the three fields. It sits in the pointsList of CustomerPointsDto.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * This Class models a customer points entry.
 */
public final class CustomerPointsItemDto {
    public static final int stabilityVersion = 8;
    @SerializedName("amount")
    private final BigDecimal amount;
    @SerializedName("expirationDate")
    private final Date expirationDate;
    @SerializedName("startDate")
    private final Date startDate;

    /**
     * Mask bits keep current values: 1 expirationDate, 2 startDate, 4 amount. Mask 3 builds a copy
     * with the same dates and the passed amount.
     */
    public static CustomerPointsItemDto copy$default(CustomerPointsItemDto customerPointsItemDto, Date expirationDate, Date startDate, BigDecimal amount, int mask, Object marker) {
        if ((mask & 1) != 0) {
            expirationDate = customerPointsItemDto.expirationDate;
        }
        if ((mask & 2) != 0) {
            startDate = customerPointsItemDto.startDate;
        }
        if ((mask & 4) != 0) {
            amount = customerPointsItemDto.amount;
        }
        return customerPointsItemDto.copy(expirationDate, startDate, amount);
    }

    public final Date component1() {
        return this.expirationDate;
    }

    public final Date component2() {
        return this.startDate;
    }

    public final BigDecimal component3() {
        return this.amount;
    }

    public final CustomerPointsItemDto copy(Date expirationDate, Date startDate, BigDecimal amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        return new CustomerPointsItemDto(expirationDate, startDate, amount);
    }

    /**
     * Dates compare by their millisecond value and the amount by BigDecimal.equals, so an amount
     * of 5 and one of 5.00 are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPointsItemDto)) {
            return false;
        }
        CustomerPointsItemDto customerPointsItemDto = (CustomerPointsItemDto) other;
        if (!Intrinsics.areEqual(this.expirationDate, customerPointsItemDto.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, customerPointsItemDto.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, customerPointsItemDto.amount)) {
            return false;
        }
        return true;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller also changes this
     * entry and its hashCode.
     */
    public final Date getExpirationDate() {
        return this.expirationDate;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    /**
     * Either date may be null and then counts as 0; with both dates null the result reduces to
     * amount.hashCode().
     */
    public int hashCode() {
        Date date = this.expirationDate;
        int i = 0;
        int hashCode = (date == null ? 0 : date.hashCode()) * 31;
        Date date2 = this.startDate;
        if (date2 != null) {
            i = date2.hashCode();
        }
        return ((hashCode + i) * 31) + this.amount.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerPointsItemDto(expirationDate=");
        sb.append(this.expirationDate);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Only amount is checked; a null amount throws from Intrinsics.checkNotNullParameter before
     * any field is set.
     */
    public CustomerPointsItemDto(Date expirationDate, Date startDate, BigDecimal amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.expirationDate = expirationDate;
        this.startDate = startDate;
        this.amount = amount;
    }

    // The fields under the names the points history sheet reads them by

    public final Date getExpirationDate2() {
        return getExpirationDate();
    }

    public final BigDecimal getAmount2() {
        return getAmount();
    }
}
