package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * This Class models a customer points entry.
 */
public final class CustomerPointsItemDto {
    /**
     * amount must be non-null. The two dates may be null.
     */
    public static final int stabilityVersion = 8;
    @SerializedName("amount")
    private final BigDecimal amount;
    @SerializedName("expirationDate")
    private final Date expirationDate;
    @SerializedName("startDate")
    private final Date startDate;

    /**
     * Bit 1 keeps expirationDate, bit 2 keeps startDate and bit 4 keeps amount. A mask of 7
     * returns a copy equal to the source.
     */
    public static CustomerPointsItemDto copy$default(CustomerPointsItemDto customerPointsItemDto, Date date, Date date2, BigDecimal bigDecimal, int i, Object obj) {
        if ((i & 1) != 0) {
            date = customerPointsItemDto.expirationDate;
        }
        if ((i & 2) != 0) {
            date2 = customerPointsItemDto.startDate;
        }
        if ((i & 4) != 0) {
            bigDecimal = customerPointsItemDto.amount;
        }
        return customerPointsItemDto.copy(date, date2, bigDecimal);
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

    public final CustomerPointsItemDto copy(Date date, Date date2, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        return new CustomerPointsItemDto(date, date2, bigDecimal);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerPointsItemDto)) {
            return false;
        }
        CustomerPointsItemDto customerPointsItemDto = (CustomerPointsItemDto) obj;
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

    public final Date getExpirationDate() {
        return this.expirationDate;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public int hashCode() {
        Date date = this.expirationDate;
        int i = 0;
        int hashCode = (date == null ? 0 : date.hashCode()) * 31;
        Date date2 = this.startDate;
        if (date2 != null) {
            i = date2.hashCode();
        }
        // amount is hashed without a null check. It relies on the constructor check, which
        // reflective deserialization skips.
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

    public CustomerPointsItemDto(Date date, Date date2, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        this.expirationDate = date;
        this.startDate = date2;
        this.amount = bigDecimal;
    }

    // The fields under the names the points history sheet reads them by

    public final Date getExpirationDate2() {
        return getExpirationDate();
    }

    public final BigDecimal getAmount2() {
        return getAmount();
    }
}
