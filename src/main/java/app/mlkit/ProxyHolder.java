/*
 * Keeps a Firebase Provider delegate in a final field.
 */
package app.mlkit;

public class ProxyHolder {
    private final com.google.firebase.inject.Provider delegate;

    public ProxyHolder(com.google.firebase.inject.Provider delegate) {
        this.delegate = delegate;
    }
}
