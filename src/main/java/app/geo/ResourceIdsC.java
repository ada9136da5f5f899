/*
 * Holds one color resource ID as a constant assigned in a static block.
 */
package app.geo;

public abstract class ResourceIdsC {

    public static final int COLOR_RESOURCE_ID;

    static {
        COLOR_RESOURCE_ID = 2131558436;
    }
}
