package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A paged list wrapper in which both fields may be null. count is a separate value and is not
 * derived from results.size().
 */
public final class ListResponseOfCustomerPointsHistoryDto {
    public static final int stabilityVersion = 8;
    @SerializedName("count")
    private final Integer count;
    @SerializedName("results")
    private final List<CustomerPointsHistoryDto> results;

    /**
     * Bit 1 keeps results and bit 2 keeps count. The parameter order is results first, which is
     * the reverse of the field declaration order.
     */
    public static ListResponseOfCustomerPointsHistoryDto copy$default(ListResponseOfCustomerPointsHistoryDto listResponseOfCustomerPointsHistoryDto, List<CustomerPointsHistoryDto> list, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            list = listResponseOfCustomerPointsHistoryDto.results;
        }
        if ((i & 2) != 0) {
            num = listResponseOfCustomerPointsHistoryDto.count;
        }
        return listResponseOfCustomerPointsHistoryDto.copy(list, num);
    }

    public final List<CustomerPointsHistoryDto> component1() {
        return this.results;
    }

    public final Integer component2() {
        return this.count;
    }

    public final ListResponseOfCustomerPointsHistoryDto copy(List<CustomerPointsHistoryDto> list, Integer num) {
        return new ListResponseOfCustomerPointsHistoryDto(list, num);
    }

    public final Integer getCount() {
        return this.count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListResponseOfCustomerPointsHistoryDto)) {
            return false;
        }
        ListResponseOfCustomerPointsHistoryDto listResponseOfCustomerPointsHistoryDto = (ListResponseOfCustomerPointsHistoryDto) obj;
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
     * Either field being null contributes 0, so two empty wrappers hash to 0 and are equal.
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

    public ListResponseOfCustomerPointsHistoryDto(List<CustomerPointsHistoryDto> list, Integer num) {
        this.results = list;
        this.count = num;
    }

    /** getResults under the name the home screen's points history uses. */
    public final List<CustomerPointsHistoryDto> getResults2() {
        return getResults();
    }
}
