/*
 * Immutable page of points history rows with a count, the payload of getPointsHistory's
 * PosBaseResponse. Both fields may be null, and equals, hashCode and toString use both.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListResponseOfCustomerPointsHistoryDto {
    public static final int stabilityVersion = 8;
    /**
     * Read from the JSON separately from results, so nothing here makes it equal to
     * results.size(); it is null when the key is absent.
     */
    @SerializedName("count")
    private final Integer count;
    @SerializedName("results")
    private final List<CustomerPointsHistoryDto> results;

    /**
     * Mask bit 1 keeps the current results and bit 2 the current count; mask 1 with a new count
     * gives the same rows under a new count.
     */
    public static ListResponseOfCustomerPointsHistoryDto copy$default(ListResponseOfCustomerPointsHistoryDto listResponseOfCustomerPointsHistoryDto, List<CustomerPointsHistoryDto> results, Integer count, int mask, Object marker) {
        if ((mask & 1) != 0) {
            results = listResponseOfCustomerPointsHistoryDto.results;
        }
        if ((mask & 2) != 0) {
            count = listResponseOfCustomerPointsHistoryDto.count;
        }
        return listResponseOfCustomerPointsHistoryDto.copy(results, count);
    }

    public final List<CustomerPointsHistoryDto> component1() {
        return this.results;
    }

    public final Integer component2() {
        return this.count;
    }

    public final ListResponseOfCustomerPointsHistoryDto copy(List<CustomerPointsHistoryDto> results, Integer count) {
        return new ListResponseOfCustomerPointsHistoryDto(results, count);
    }

    public final Integer getCount() {
        return this.count;
    }

    /**
     * Lists compare element by element in order through CustomerPointsHistoryDto.equals, so the
     * same rows in another order are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListResponseOfCustomerPointsHistoryDto)) {
            return false;
        }
        ListResponseOfCustomerPointsHistoryDto listResponseOfCustomerPointsHistoryDto = (ListResponseOfCustomerPointsHistoryDto) other;
        if (!Intrinsics.areEqual(this.results, listResponseOfCustomerPointsHistoryDto.results)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, listResponseOfCustomerPointsHistoryDto.count)) {
            return false;
        }
        return true;
    }

    public final List<CustomerPointsHistoryDto> getResults() {
        return this.results;
    }

    /**
     * A null results or count hashes as 0. An empty list with count 0 gives 1*31 + 0 = 31, since
     * an empty List hashes to 1.
     */
    public int hashCode() {
        List<CustomerPointsHistoryDto> list = this.results;
        int i = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Integer num = this.count;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ListResponseOfCustomerPointsHistoryDto(results=");
        sb.append(this.results);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores both arguments as given, with no null checks and without copying the list, so later
     * changes to the passed list show through getResults.
     */
    public ListResponseOfCustomerPointsHistoryDto(List<CustomerPointsHistoryDto> results, Integer count) {
        this.results = results;
        this.count = count;
    }

    /** getResults under the name the home screen's points history uses. */
    public final List<CustomerPointsHistoryDto> getResults2() {
        return getResults();
    }
}
