/*
 * Describes one flag by id, name and default value. Constructing a definition registers it in the
 * global flag registry.
 */
package app.flags;

/**
 * Holds information about flags.
 */
public abstract class FlagDefinition {

    private final int flagId;

    private final String name;

    private final Object defaultValue;

    /**
     * The private constructor is reachable only from the nested Definition class, so every
     * definition goes through it and is registered.
     */
    private FlagDefinition(int flagId, String name, Object defaultValue) {
        this.flagId = flagId;
        this.name = name;
        this.defaultValue = defaultValue;

        // Register this flag definition.
        GlobalFlags.getInstance().register(this);
    }

    /**
     * Each call registers a new definition; calling twice with the same id adds two entries.
     */
    public static Definition create(int flagId, String name, final Boolean defaultValue) {
        return new Definition(flagId, name, defaultValue);
    }

    public static class Definition extends FlagDefinition {

        public Definition(int flagId, String name, final Boolean defaultValue) {
            super(flagId, name, defaultValue);
        }
    }
}
