package app.mlkit;

/**
 * Keeps a delegate; no methods are shown.
 */
public class ProxyHolder {
    private final b6.b_2 delegate;

    public ProxyHolder(b6.b_2 delegate) {
        this.delegate = delegate;
    }
}
