/*
 * Holds a volatile Provider, starting as a shared PlaceholderProvider, and returns it.
 */
package app.sdk;

public abstract class InstanceHolder {
    private static final Provider DEFAULT = new PlaceholderProvider(null);
    private static volatile Provider instance = DEFAULT;

    public static Provider getInstance() {
        return instance;
    }
}
