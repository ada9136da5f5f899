/*
 * Converts between kilometers, meters and miles and formats a distance given in meters for
 * display. The unit system is metric unless the default locale equals Locale.US exactly. The
 * conversions return 0 for null or 0, and the formatters clamp to a 10-unit floor and a +999
 * ceiling.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;

import com.mirotra.customer.R;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Objects;

public class DistanceUtils {
    /**
     * Shared pattern with at most one decimal that drops a zero fraction: 2.0 prints "2", and
     * 1.549 prints "1.5".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public static boolean isMetric() {
        // Only en_US counts as imperial; every other locale, including other US-region ones,
        // formats in metric.
        return !Objects.equals(Locale.getDefault(), Locale.US);
    }

    public static float kilometersToMeters(Float km) {
        // The null check comes before arithmetic because unboxing null would throw.
        return km == null || km == 0 ? 0 : km * 1000;
    }

    public static float metersToMiles(Float meters) {
        // 1609.344 m per international mile, so 3218.688 m gives 2 mi.
        return meters == null || meters == 0 ? 0 : meters / 1609.344f;
    }

    public static float milesToMeters(Float mi) {
        return mi == null || mi == 0 ? 0 : mi * 1609.344f;
    }

    public static String formatDistance(Float meters, Context context) {
        if (isMetric()) {
            return formatMetricDistance(meters, context);
        } else {
            return formatImperialDistance(metersToMiles(meters), context);
        }
    }

    public static String formatMetricDistance(Float meters, Context context) {
        if (meters == null) {
            meters = 0f;
        }
        // Unit labels come from string resources when a context is given, otherwise from plain
        // "km" and "m"; the leading space separates the number from the unit.
        String km = String.format(" %s", context != null ? context.getString(R.string.unit_kilometers) : "km");
        String m = String.format(" %s", context != null ? context.getString(R.string.unit_meters) : "m");
        // Below 10 m the text is fixed at "10 m"; a null input became 0 above and lands here too.
        if (meters < 10f) {
            return "10" + m;
        } else if (meters < 1000f) {
            return Math.round(meters) + m;
        } else if (meters < 999000f) {
            // From 1000 m up to just under 999 km the value is shown in kilometers: 12345 m
            // becomes 12.345, printed as "12.3 km".
            return decimalFormat.format(meters / 1000) + km;
        } else {
            return "+999" + km;
        }
    }

    public static String formatImperialDistance(Float miles, Context context) {
        if (miles == null) {
            miles = 0f;
        }
        String mi = String.format(" %s", context != null ? context.getString(R.string.unit_miles) : "mi");
        String ft = String.format(" %s", context != null ? context.getString(R.string.unit_foot) : "ft");
        // Below 0.001 mi (about 5 ft) the text is fixed at "10 ft".
        if (miles < 0.001) {
            return "10" + ft;
        } else if (miles < 1) {
            // 5280 ft per mile, rounded, so 0.25 mi gives "1320 ft".
            return Math.round(miles * 5280.0) + ft;
        } else if (miles < 999) {
            return  decimalFormat.format(miles) + mi;
        } else {
            return "+999" + mi;
        }
    }
}
