/*
 * Holds an initialized flag, false at start, and a FlagProvider reference, null at start.
 */
package app.flags;

public final class FlagState {

    private boolean initialized = false;

    private FlagProvider provider = null;

}
