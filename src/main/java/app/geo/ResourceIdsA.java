/*
 * Holds two layout resource IDs as constants assigned in a static block.
 */
package app.geo;

public abstract class ResourceIdsA {

    public static final int LAYOUT_RESOURCE_ID_1;
    public static final int LAYOUT_RESOURCE_ID_2;

    static {

        LAYOUT_RESOURCE_ID_1 = 2131230852;
        LAYOUT_RESOURCE_ID_2 = 2131230853;
    }
}
