/*
 * Process-wide holder of the flag registry and flag state.
 */
package app.flags;

/** Holds information about flag definitions. */
public final class GlobalFlags {

    private static GlobalFlags instance;

    private final FlagRegistry registry;

    private final FlagState flagCache;

    private GlobalFlags() {
        this.registry = new FlagRegistry();
        this.flagCache = new FlagState();
    }

    /**
     * Returns the registry, not the GlobalFlags object; FlagDefinition registers through this.
     */
    public static FlagRegistry getInstance() {
        return getInstanceSync().registry;
    }

    /**
     * Returns the singleton instance of {@link GlobalFlags}.
     */
    private static GlobalFlags getInstanceSync() {
        synchronized (GlobalFlags.class) {
            return instance;
        }
    }

    static {
        // The static block runs before any static method, so instance is set by the time
        // getInstanceSync reads it under the same lock.
        GlobalFlags created = new GlobalFlags();
        synchronized (GlobalFlags.class) {
            instance = created;
        }
    }
}
