/*
 * Holds two style resource IDs as constants assigned in a static block.
 */
package app.geo;

public abstract class ResourceIdsD {

    public static final int STYLE_RESOURCE_ID_1;
    public static final int STYLE_RESOURCE_ID_2;

    static {

        STYLE_RESOURCE_ID_1 = 2132018491;
        STYLE_RESOURCE_ID_2 = 2132018492;
    }
}
