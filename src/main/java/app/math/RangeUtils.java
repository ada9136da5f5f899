/*
 * Clamps an int into the closed range [min, max]. For example, clamp(15, 0, 10) gives 10.
 */
package app.math;

import com.google.common.base.Preconditions;

public abstract class RangeUtils extends RangeBase {
    public static int clamp(int value, int min, int max) {
        // If min is greater than max, Guava throws IllegalArgumentException before any clamping
        // happens.
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}
