package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

/**
 * How a started confirmation is finished: with a code the user types, or without one.
 */
public enum ConfirmationCheckType {
    @SerializedName("1")
    CODE(1),
    @SerializedName("2")
    NO_CODE(2);

    private static final EnumEntries<ConfirmationCheckType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private static final Map<Integer, ConfirmationCheckType> map;

    private final int value;

    // lookup table from the wire value to the constant
    static {
        Iterable<ConfirmationCheckType> entries = getEntries();
        // Sizes the map for the number of constants, with a floor of 16, so building it never
        // resizes.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
        Map<Integer, ConfirmationCheckType> byValue = new LinkedHashMap<>(capacity);
        for (ConfirmationCheckType type : entries) {
            byValue.put(type.value, type);
        }
        map = byValue;
    }

    ConfirmationCheckType(int value) {
        this.value = value;
    }

    public static EnumEntries<ConfirmationCheckType> getEntries() {
        return $ENTRIES;
    }

    public int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns null for a value with no constant, unlike ConfirmationTypeEnum, which falls back
         * to a default.
         */
        public final ConfirmationCheckType fromValue(int value) {
            return ConfirmationCheckType.map.get(value);
        }
    }
}
