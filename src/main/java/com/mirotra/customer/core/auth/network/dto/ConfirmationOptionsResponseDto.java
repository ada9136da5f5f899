/*
 * Immutable response body holding a list of confirmation channels and a count, with value-based
 * equals, hashCode and toString over both. Nothing here ties count to results.size(), so each is
 * read as sent.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationOptionsResponseDto {
    @SerializedName("results")
    private final List<ConfirmationTypeItem> results;

    @SerializedName("count")
    private final int count;

    public ConfirmationOptionsResponseDto(List<ConfirmationTypeItem> results, int count) {
        this.results = results;
        this.count = count;
    }

    public final List<ConfirmationTypeItem> component1() {
        return results;
    }

    public final int component2() {
        return count;
    }

    public final ConfirmationOptionsResponseDto copy(List<ConfirmationTypeItem> results, int count) {
        return new ConfirmationOptionsResponseDto(results, count);
    }

    public final int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationOptionsResponseDto)) {
            return false;
        }
        ConfirmationOptionsResponseDto dto = (ConfirmationOptionsResponseDto) o;
        // Lists compare element by element in order, so the same channels in a different order are
        // not equal.
        if (!Intrinsics.areEqual(results, dto.results)) {
            return false;
        }
        return count == dto.count;
    }

    public final List<ConfirmationTypeItem> getResults() {
        return results;
    }

    @Override
    public int hashCode() {
        // By the List contract an empty list hashes to 1, so an empty result with count 0 gives 1
        // * 31 + 0 = 31; results must be non-null here.
        return results.hashCode() * 31 + Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "ConfirmationOptionsResponseDto(results=" + results + ", count=" + count + ")";
    }
}
