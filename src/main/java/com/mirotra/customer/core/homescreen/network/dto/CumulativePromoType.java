/*
 * Cumulative-promo display styles, each tied to an integer. Gson maps the serialized values "1" to
 * "3" onto the constants, and fromValue maps an int back by a linear search.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public enum CumulativePromoType {
    @SerializedName("1") WITH_ITEMS_ICONS(1),
    @SerializedName("2") WITHOUT_ITEMS_ICONS(2),
    @SerializedName("3") TEXT_WITH_IMAGE(3);

    private final int value;

    CumulativePromoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CumulativePromoType fromValue(int value) {
        for (CumulativePromoType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // Any int other than 1, 2 or 3 throws instead of returning null.
        throw new IllegalArgumentException("Unknown value: " + value);
    }
}
