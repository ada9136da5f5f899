/*
 * Lists the car colours a customer can pick, each tied to a string resource so the label shown
 * comes from the app's localized strings. The shared lookup object, exposed as Companion, maps
 * back to a constant either from its name or from its localized label, and returns null when
 * nothing matches. Label lookup needs a Context, since each candidate's label is resolved through
 * getDisplayName before comparing.
 */
package com.mirotra.customer.core.profile.network.dtos;

import android.content.Context;

import com.mirotra.customer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum CarColor {
    WHITE(R.string.car_color_white),
    GRAY(R.string.car_color_gray),
    BLACK(R.string.car_color_black),
    SILVER(R.string.car_color_silver),
    BLUE(R.string.car_color_blue),
    RED(R.string.car_color_red),
    GREEN(R.string.car_color_green),
    BROWN(R.string.car_color_brown),
    ORANGE(R.string.car_color_orange),
    YELLOW(R.string.car_color_yellow),
    GOLD(R.string.car_color_gold),
    PURPLE(R.string.car_color_purple),
    OTHER(R.string.car_color_other);

    private final int stringResId;

    CarColor(int stringResId) {
        this.stringResId = stringResId;
    }

    public final String getDisplayName(Context context) {
        return context.getString(stringResId);
    }

    public final int getStringResId() {
        return stringResId;
    }

    public static final class CarColorLookup {
        private CarColorLookup() {}

        /**
         * Compares constant names ignoring case, so "white", "WHITE" and "White" all give WHITE. A
         * key that matches no name gives null.
         */
        public final CarColor findByKey(String key) {
            for(CarColor it : CarColor.values()) {
                if (StringsKt.equals(it.name(), key, true)) {
                    return it;
                }
            }

            return null;
        }

        /**
         * Resolves every label in the Context's current locale and compares exactly, case
         * included. A label saved under another locale therefore finds nothing and gives null. If
         * two labels are equal, the first constant in declaration order wins.
         */
        public final CarColor findByDisplayName(Context context, String displayName) {
            for (CarColor it : CarColor.values()) {
                if (Intrinsics.areEqual(it.getDisplayName(context), displayName)) {
                    return it;
                }
            }

            return null;
        }

        /** findByDisplayName under the name the new-car form uses. */
        public final CarColor fromDisplayName(Context context, String displayName) {
            return findByDisplayName(context, displayName);
        }
    }

    public static final CarColorLookup Companion = new CarColorLookup();
    /**
     * Built once from values(), so it keeps declaration order from WHITE through OTHER.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(CarColor.values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
