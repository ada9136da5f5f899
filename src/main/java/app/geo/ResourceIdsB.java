/*
 * Holds one dimension resource ID as a constant assigned in a static block.
 */
package app.geo;

public abstract class ResourceIdsB {

    public static final int DIMEN_RESOURCE_ID;

    static {
        DIMEN_RESOURCE_ID = 2131361895;
    }
}
