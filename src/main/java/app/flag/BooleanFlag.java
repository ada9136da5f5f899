/*
 * Immutable, serializable boolean holder with shared true and false instances; DEFAULT_VALUE is
 * the false one, and the public constructor still allows new instances.
 */
package app.flag;

import java.io.Serializable;

public class BooleanFlag implements Serializable {

    private static final BooleanFlag FALSE_VALUE = new BooleanFlag(false);
    private static final BooleanFlag TRUE_VALUE = new BooleanFlag(true);
    public static final BooleanFlag DEFAULT_VALUE = FALSE_VALUE;
    private final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
