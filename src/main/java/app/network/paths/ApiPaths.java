package app.network.paths;

/**
 * Marks a request that TokenRefreshInterceptor already resent with a refreshed token.
 */
public final class ApiPaths {
    public static final String RETRY_MARKER = "token-refresh-retry";

    /**
     * Private constructor: this class only holds a constant and is never instantiated.
     */
    private ApiPaths() {
    }
}
