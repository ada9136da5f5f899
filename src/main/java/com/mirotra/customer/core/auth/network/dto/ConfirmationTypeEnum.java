package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public enum ConfirmationTypeEnum {
    @SerializedName("1")
    FLASH_CALL_THEN_SMS(1, "Flash Call then SMS"),
    @SerializedName("2")
    TELEGRAM(2, "Telegram"),
    @SerializedName("3")
    SMS(3, "SMS"),
    @SerializedName("4")
    EMAIL(4, "Email");

    private static final EnumEntries<ConfirmationTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private static final Map<Integer, ConfirmationTypeEnum> map;

    private final int value;
    private final String description;

    // lookup table from the wire value to the constant
    static {
        Iterable<ConfirmationTypeEnum> entries = getEntries();
        // With four constants this stays at the 16 floor.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
        Map<Integer, ConfirmationTypeEnum> byValue = new LinkedHashMap<>(capacity);
        for (ConfirmationTypeEnum type : entries) {
            byValue.put(type.value, type);
        }
        map = byValue;
    }

    ConfirmationTypeEnum(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static EnumEntries<ConfirmationTypeEnum> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return description;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        // fallback value in case we don't know this item
        public final ConfirmationTypeEnum fromValue(int value) {
            ConfirmationTypeEnum type = ConfirmationTypeEnum.map.get(value);
            return type == null ? ConfirmationTypeEnum.TELEGRAM : type;
        }
    }
}
